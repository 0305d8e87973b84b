package com.galsanix.vividruntime.launcher;

import android.content.DialogInterface;

/**
 * Yes of the version up dialog: installs the new RPK.
 *
 */
final class PositiveClickListener implements DialogInterface.OnClickListener {

	/** LauncherHandler */
	private final LauncherHandler handler;

	/**
	 * Creates the listener.
	 * @param handler LauncherHandler
	 */
	PositiveClickListener(LauncherHandler handler) {
		this.handler = handler;
	}

	/**
	 * Sends message 0.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		handler.sendEmptyMessage(0);
	}
}
