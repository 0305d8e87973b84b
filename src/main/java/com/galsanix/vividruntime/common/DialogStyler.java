package com.galsanix.vividruntime.common;

import android.app.AlertDialog;

import com.ggee.vividruntime.gg_1327.R;

/**
 * Gives dialogs the app's icon and name.
 *
 */
public final class DialogStyler {

	/**
	 * Sets the app's icon and name as the dialog's icon and title.
	 * @param builder dialog builder
	 */
	public static void apply(AlertDialog.Builder builder) {
		builder.setIcon(R.drawable.apk_icon).setTitle(R.string.application_name);
	}
}
