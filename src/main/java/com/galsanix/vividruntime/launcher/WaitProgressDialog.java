package com.galsanix.vividruntime.launcher;

import android.app.ProgressDialog;

/**
 * Progress dialog shown while the RPK installs.
 *
 */
final class WaitProgressDialog extends ProgressDialog {

	/** Launcher */
	private final Launcher launcher;

	/**
	 * Creates the dialog.
	 * @param handler LauncherHandler
	 * @param launcher Launcher
	 */
	WaitProgressDialog(LauncherHandler handler, Launcher launcher) {
		super(launcher);
		this.launcher = launcher;
	}

	/**
	 * Starts the RPK install on a new thread.
	 */
	@Override
	public void onStart() {
		super.onStart();
		new Thread(new RpkLoader(launcher)).start();
	}
}
