package com.galsanix.vividruntime.launcher;

import android.content.Context;

/**
 * The trial's length, for its start toast.
 *
 */
final class TrialStatusHost {

	/** Context */
	final Context context;

	/** Trial length in seconds */
	final int trialSeconds;

	/**
	 * Creates the host.
	 * @param context context
	 * @param trialSeconds trial length in seconds
	 */
	TrialStatusHost(Context context, int trialSeconds) {
		this.context = context;
		this.trialSeconds = trialSeconds;
	}
}
