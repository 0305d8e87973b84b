package com.galsanix.vividruntime.launcher;

import android.widget.Toast;

import com.ggee.vividruntime.gg_1327.R;

/**
 * Shows the C2DM check toast.
 *
 */
final class C2DMCheckToast implements Runnable {

	/** C2DMReceiverService */
	private C2DMReceiverService service;

	/**
	 * Creates the toast task.
	 * @param service C2DMReceiverService
	 */
	C2DMCheckToast(C2DMReceiverService service) {
		this.service = service;
	}

	/**
	 * Shows the toast.
	 */
	public final void run() {
		Toast.makeText(service.getApplicationContext(),
				service.getApplicationContext().getString(R.string.c2dm_check_message,
						service.getApplicationContext().getString(R.string.service_name)),
				Toast.LENGTH_SHORT).show();
	}
}
