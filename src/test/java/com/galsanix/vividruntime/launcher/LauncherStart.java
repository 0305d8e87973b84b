/*
 * Runs one launcher start under Robolectric and prints each new toast, dialog message, started
 * service, jacket page and started activity as it appears. System properties named extra.NAME
 * become intent extras. Each step idles the main looper for 100 ms of fake time and sleeps 10 ms
 * of real time so RpkLoader's own thread can run. 600 steps give 60 s.
 */
package com.galsanix.vividruntime.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start: runs Launcher in Robolectric and prints what it shows and starts.
 * Run with mvn -q test -Dtest=LauncherStart, extras as -Dextra.NAME=VALUE.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStart {

	/**
	 * Starts Launcher and follows it until the runtime starts or 60 seconds pass.
	 */
	@Test
	public void start() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		for (String name : System.getProperties().stringPropertyNames()) {
			if (name.startsWith("extra.")) {
				// "extra." is 6 characters long, so extra.trialtime gives the key trialtime.
				String key = name.substring(6), value = System.getProperty(name);
				// trialtime goes in as an int because the launcher reads it with getIntExtra;
				// every other extra stays a string.
				if (key.equals("trialtime")) {
					intent.putExtra(key, Integer.parseInt(value));
				} else {
					intent.putExtra(key, value);
				}
			}
		}
		Launcher launcher = Robolectric.buildActivity(Launcher.class, intent).setup().get();
		Application app = RuntimeEnvironment.getApplication();
		// Counts of toasts and dialogs already printed; each inner loop prints only the ones added
		// since the last step.
		int toasts = 0, dialogs = 0;
		boolean closed = false;
		for (int step = 0; step < 600; step++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
			for (; toasts < ShadowToast.shownToastCount(); toasts++) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			for (; dialogs < shown.size(); dialogs++) {
				System.out.println("dialog: " + shadowOf((AlertDialog) shown.get(dialogs)).getMessage());
			}
			// Robolectric records started services without running them, so each is built and
			// started here; that runs C2DMReceiverService's account check.
			for (Intent service; (service = shadowOf(app).getNextStartedService()) != null;) {
				System.out.println("service: " + service.getComponent().getClassName());
				Robolectric.buildService(C2DMReceiverService.class, service).create().startCommand(0, 1);
			}
			ShadowWebView page = shadowOf(launcher.jacket.webView);
			// Once the page has loaded, its close is called once, as its start button would;
			// without it, the start held back by the busy state is never sent.
			if (!closed && page.getLastLoadedUrl() != null) {
				System.out.println("jacket: " + page.getLastLoadedUrl() + ", closed by its start button");
				((Jacket.JI) page.getJavascriptInterface("vividruntime")).close();
				closed = true;
			}
			for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null;) {
				System.out.println("activity: " + started.getComponent() + " " + started.getData() + " " + started.getExtras());
				// Stops at the runtime's entry activity; any other activity is printed and the
				// loop goes on.
				if (IntentReceiverActivity.class.getName().equals(started.getComponent().getClassName())) {
					return;
				}
			}
		}
	}
}
