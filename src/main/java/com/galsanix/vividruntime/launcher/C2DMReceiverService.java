package com.galsanix.vividruntime.launcher;

import android.accounts.AccountManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Checks for a Google account, which C2DM needs.
 *
 */
public class C2DMReceiverService extends Service {

	/**
	 * Shows the check toast when there is no Google account, then stops.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (AccountManager.get(this).getAccountsByType("com.google").length == 0) {
			new Handler(Looper.getMainLooper()).post(new C2DMCheckToast(this));
		}
		stopSelf();
		return START_NOT_STICKY;
	}

	/**
	 * Binds nothing.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
