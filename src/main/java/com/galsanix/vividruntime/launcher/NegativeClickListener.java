package com.galsanix.vividruntime.launcher;

import android.content.DialogInterface;

/**
 * No of the version up dialog: starts the installed RPK.
 *
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {

	/** LauncherHandler */
	private final LauncherHandler handler;

	/**
	 * Creates the listener.
	 * @param handler LauncherHandler
	 */
	NegativeClickListener(LauncherHandler handler) {
		this.handler = handler;
	}

	/**
	 * Sends message 1.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		handler.sendEmptyMessage(1);
	}
}
