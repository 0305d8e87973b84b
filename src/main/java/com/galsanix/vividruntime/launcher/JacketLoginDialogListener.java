package com.galsanix.vividruntime.launcher;

import android.content.DialogInterface;

/**
 * OK of the jacket login error dialog.
 *
 */
final class JacketLoginDialogListener implements DialogInterface.OnClickListener {

	/** JacketLoginErrorDialog */
	private final JacketLoginErrorDialog host;

	/**
	 * Creates the listener.
	 * @param host JacketLoginErrorDialog
	 */
	JacketLoginDialogListener(JacketLoginErrorDialog host) {
		this.host = host;
	}

	/**
	 * Clears the popup flag.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		host.jacket.mIsPopupDisplayed = false;
	}
}
