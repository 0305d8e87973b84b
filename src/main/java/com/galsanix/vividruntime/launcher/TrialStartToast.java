package com.galsanix.vividruntime.launcher;

import android.widget.Toast;

import com.ggee.vividruntime.gg_1327.R;

/**
 * Shows a toast announcing the start of the trial and its length.
 *
 */
final class TrialStartToast implements Runnable {

	/** TrialStatusHost */
	private TrialStatusHost host;

	/**
	 * Creates the toast task.
	 * @param host TrialStatusHost
	 */
	TrialStartToast(TrialStatusHost host) {
		this.host = host;
	}

	/**
	 * Shows the toast.
	 */
	public final void run() {

		String trialTimeMinute = "";
		if ((host.trialSeconds / 60) > 0) {
			trialTimeMinute = host.context.getString(R.string.trial_time_minute, (host.trialSeconds / 60));
		}
		String trialTimeSecond = "";
		if ((host.trialSeconds % 60) != 0) {
			trialTimeSecond = host.context.getString(R.string.trial_time_second, (host.trialSeconds % 60));
		}

		Toast.makeText(host.context,
				host.context.getString(R.string.trial_start_loader,
						trialTimeMinute + trialTimeSecond),
				Toast.LENGTH_LONG).show();
	}
}
