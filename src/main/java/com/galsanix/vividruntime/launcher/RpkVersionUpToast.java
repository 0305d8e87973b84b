package com.galsanix.vividruntime.launcher;

import android.widget.Toast;

import com.ggee.vividruntime.gg_1327.R;

/**
 * Shows the RPK version up toast.
 *
 */
final class RpkVersionUpToast implements Runnable {

	/** RpkLoader */
	private RpkLoader host;

	/**
	 * Creates the toast task.
	 * @param host RpkLoader
	 */
	RpkVersionUpToast(RpkLoader host) {
		this.host = host;
	}

	/**
	 * Shows the toast.
	 */
	public final void run() {
		Toast.makeText(host.context.getApplicationContext(), host.context.getApplicationContext().getString(R.string.Main_rpk_versionup_msg), Toast.LENGTH_LONG).show();
	}
}
