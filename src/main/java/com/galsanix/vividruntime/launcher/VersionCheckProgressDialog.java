package com.galsanix.vividruntime.launcher;

import android.app.ProgressDialog;

/**
 * Progress dialog of the version check.
 *
 */
final class VersionCheckProgressDialog extends ProgressDialog {

	/** LauncherHandler */
	private final LauncherHandler handler;

	/** Launcher */
	private final Launcher launcher;

	/**
	 * Creates the dialog.
	 * @param handler LauncherHandler
	 * @param launcher Launcher
	 */
	VersionCheckProgressDialog(LauncherHandler handler, Launcher launcher) {
		super(launcher);
		this.handler = handler;
		this.launcher = launcher;
	}

	/**
	 * Asks for the version up when the RPK is outdated, else installs it.
	 */
	@Override
	public void onStart() {
		super.onStart();
		handler.sendEmptyMessage(new RpkLoader(launcher).isOutdated() ? 5 : 0);
	}
}
