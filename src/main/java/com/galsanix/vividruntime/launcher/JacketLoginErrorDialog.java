package com.galsanix.vividruntime.launcher;

import android.app.AlertDialog;

import com.ggee.vividruntime.gg_1327.R;

/**
 * Shows the jacket login error dialog.
 *
 */
final class JacketLoginErrorDialog implements Runnable {

	/** Jacket */
	final Jacket jacket;


	/**
	 * Creates the dialog task.
	 * 
	 * @param jacket Jacket
	 */
	JacketLoginErrorDialog(Jacket jacket) {
		this.jacket = jacket;
	}


	/**
	 * Shows the dialog and marks the popup as displayed.
	 */
	@Override
	public final void run() {

		new AlertDialog.Builder(jacket.getContext())
			.setIcon(R.drawable.apk_icon)
			.setTitle(R.string.jacket_login_error_title)
			.setMessage(R.string.jacket_login_error_message)
			.setPositiveButton(
				"OK",
				new JacketLoginDialogListener( this))
			.show();

		jacket.mIsPopupDisplayed = true;
	}
}
