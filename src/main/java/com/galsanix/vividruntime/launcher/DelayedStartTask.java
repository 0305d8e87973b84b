package com.galsanix.vividruntime.launcher;

import java.util.TimerTask;

/**
 * Starts the runtime once the launcher is no longer busy.
 *
 */
final class DelayedStartTask extends TimerTask {

	/** LauncherHandler */
	private final LauncherHandler handler;

	/**
	 * Creates the task.
	 * @param handler LauncherHandler
	 */
	DelayedStartTask(LauncherHandler handler) {
		this.handler = handler;
	}

	/**
	 * Hands the start to the handler's thread.
	 */
	@Override
	public final void run() {
		handler.post(this::start);
	}

	/**
	 * Holds the start back while the launcher is busy, else sends message 2 with the app id.
	 */
	private void start() {
		if (handler.launcher.busy) {
			handler.launcher.startDelayed = true;
		} else {
			handler.sendMessage(handler.obtainMessage(2, handler.launcher.appId));
		}
	}
}
