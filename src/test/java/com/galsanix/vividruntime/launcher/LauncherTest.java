/*
 * Checks the launcher's paths under Robolectric, from splash and jacket through the runtime's
 * start, the version up question, install failure, the page's calls and the login dialog, to the
 * config defaults, the C2DM and trial toasts and the stereo depth. Most tests start Launcher, then
 * call until, which advances the main looper while sleeping a little real time so RpkLoader's
 * thread can finish. record sets the version that RpkLoader compares with the package's, and that
 * version decides between an install, the version up question and no copy.
 */
package com.galsanix.vividruntime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.ggee.vividruntime.gg_1327.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The launcher's jobs, from its start. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	/** Application */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts Launcher with the given intent. */
	private Launcher start(Intent intent) {
		return Robolectric.buildActivity(Launcher.class, intent).setup().get();
	}

	/** Advances the clock until the condition holds. */
	private void until(BooleanSupplier done) throws Exception {
		boolean held = done.getAsBoolean();
		// At most 300 steps of 100 ms, which is 30 s of looper time; the assert fails the test
		// when the condition never held.
		for (int i = 0; i < 300 && !held; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
			held = done.getAsBoolean();
		}
		assertTrue(held);
	}

	/** Waits for the next started activity. */
	private Intent started() throws Exception {
		Intent[] next = new Intent[1];
		// The array carries the intent out of the lambda; each call takes the next started
		// activity, so calls see them in order.
		until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Records an RPK version, as an earlier install did. */
	private void record(int version) {
		// Same "rpk" preferences and key that RpkLoader reads; mode 0 is MODE_PRIVATE.
		app.getSharedPreferences("rpk", 0).edit().putInt("version", version).commit();
	}

	/** The jacket page's interface. */
	private Jacket.JI page(Launcher launcher) {
		return (Jacket.JI) shadowOf(launcher.jacket.webView).getJavascriptInterface("vividruntime");
	}

	/** Waits for the version up question and answers it. */
	private void answerVersionUp(int button) throws Exception {
		// String.valueOf turns a missing dialog into "null", so startsWith never meets null.
		until(() -> String.valueOf(dialogMessage()).startsWith("A new version"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
	}

	/** Message of the latest alert dialog. */
	private String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	@Test
	public void splashShowsLogosInTurnThenJacketInItsColour() throws Exception {
		ShadowChoreographer.setPaused(true);
		Launcher launcher = start(new Intent());
		// logo2 starts invisible and shows once SplashView posts the second logo's animation; busy
		// stays true while the jacket shows, since only endBusy clears it.
		View splash = launcher.findViewById(R.id.splash), logo2 = launcher.findViewById(R.id.game_menu_image_splash_logo2);
		assertEquals(View.INVISIBLE, logo2.getVisibility());
		until(() -> logo2.getVisibility() == View.VISIBLE);
		assertTrue(launcher.busy);
		until(() -> splash.getVisibility() == View.GONE);
		assertEquals(View.INVISIBLE, launcher.findViewById(R.id.game_menu_image_splash_logo).getVisibility());
		assertEquals(View.VISIBLE, launcher.jacket.webView.getVisibility());
		// show parses the config's colour as hex into the page's background.
		assertEquals(0xFF203050, shadowOf(launcher.jacket.webView).getBackgroundColor());
		assertTrue(shadowOf(launcher.jacket.webView).getLastLoadedUrl().endsWith("/files/1327/jacket.html"));
		assertTrue(launcher.busy);
	}

	@Test
	public void jacketCloseStartsRuntimeWithManagerExtras() throws Exception {
		Intent intent = new Intent().putExtra("playtype", "manager").putExtra("orientation", "landscape");
		Launcher launcher = start(intent);
		// startDelayed turns true once DelayedStartTask finds the launcher busy; close then hides
		// the page, the hide's end calls endBusy, and endBusy sends message 2 with the app id.
		until(() -> launcher.startDelayed);
		page(launcher).close();
		Intent runtime = started();
		assertEquals(View.GONE, launcher.jacket.webView.getVisibility());
		assertEquals(IntentReceiverActivity.class.getName(), runtime.getComponent().getClassName());
		assertEquals("1327", runtime.getStringExtra("appid"));
		assertEquals(app.getFilesDir().getPath(), runtime.getStringExtra("rootdirectory"));
		assertEquals("landscape", runtime.getStringExtra("orientation"));
	}

	@Test
	public void versionUpYesInstallsNewRpkThenStarts() throws Exception {
		// A recorded 1 below the package's version makes isOutdated true, so the check sends 5 and
		// the question shows; Yes installs, records the package's version, which is 2 here, and
		// posts the version up toast.
		record(1);
		Launcher launcher = start(new Intent());
		answerVersionUp(AlertDialog.BUTTON_POSITIVE);
		assertEquals(IntentReceiverActivity.class.getName(), started().getComponent().getClassName());
		assertEquals(launcher.getString(R.string.Main_rpk_versionup_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(2, app.getSharedPreferences("rpk", 0).getInt("version", 0));
	}

	@Test
	public void versionUpNoStartsInstalledRpkWithoutJacket() throws Exception {
		// No sends message 1 with nothing copied, so the recorded 1 stays; the written config
		// turns the jacket flag off, so show calls endBusy instead of showing the page.
		record(1);
		File config = new File(app.getFilesDir(), "1327/config.xml");
		config.getParentFile().mkdirs();
		Files.writeString(config.toPath(), "<config><ggee_jacket>false</ggee_jacket></config>");
		Launcher launcher = start(new Intent());
		answerVersionUp(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(IntentReceiverActivity.class.getName(), started().getComponent().getClassName());
		assertEquals(View.GONE, launcher.jacket.webView.getVisibility());
		assertEquals(1, app.getSharedPreferences("rpk", 0).getInt("version", 0));
	}

	@Test
	public void missingFilesReportFailure() throws Exception {
		// A recorded version equal to the package's makes RpkLoader skip the copy, so with no
		// config.xml the test expects the launcher to finish with the prepare failed toast.
		record(2);
		Launcher launcher = start(new Intent());
		until(launcher::isFinishing);
		assertEquals(launcher.getString(R.string.Main_prepare_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pageMarketTicketAndExitReachHandler() throws Exception {
		Jacket.JI page = page(start(new Intent()));
		page.market("77");
		// market sends message 3 with the game id; without a fallback URL the test expects the
		// arguments 77 and gototop, and with one, a market link to the gg_77 package.
		assertEquals("[77, gototop]", java.util.Arrays.toString(started().getStringArrayExtra("arguments")));
		page.ticket();
		assertEquals("com.galsanix.vividruntime.ticketloader.TicketLoader", started().getComponent().getClassName());
		Launcher withFallback = start(new Intent().putExtra("fallbackurl", "http://localhost/"));
		page(withFallback).market("77");
		assertEquals("market://details?id=com.ggee.vividruntime.gg_77", started().getDataString());
		ShadowProcess.clearKilledProcesses();
		withFallback.handler.sendEmptyMessage(6);
		until(() -> ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void loginErrorDialogShowsOnceUntilOk() throws Exception {
		Launcher launcher = start(new Intent());
		Jacket.JI page = page(launcher);
		page.loginError();
		until(() -> launcher.getString(R.string.jacket_login_error_message).equals(dialogMessage()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(R.drawable.apk_icon, shadowOf(dialog).getIconId());
		// The flag set while the dialog is up makes this second call post nothing, so the latest
		// dialog is still the same one; OK then clears the flag.
		page.loginError();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(launcher.jacket.mIsPopupDisplayed);
	}

	@Test
	public void configReaderDefaultsWithoutFile() {
		// With no config file the reader gives "false" and "0", so show would end the busy state
		// at once.
		JacketConfigReader reader = new JacketConfigReader("1327", "/nonexistent");
		assertEquals("false", reader.getJacketFlag());
		assertEquals("0", reader.getJacketColor());
	}

	@Test
	public void c2dmToastOnlyWithoutGoogleAccount() throws Exception {
		start(new Intent());
		Intent service = shadowOf(app).getNextStartedService();
		Robolectric.buildService(C2DMReceiverService.class, service).create().startCommand(0, 1);
		// Without a Google account the service posts one toast; after an account is added a second
		// start posts none, and the count stays 1.
		until(() -> ShadowToast.shownToastCount() == 1);
		assertEquals("Add a Google account to receive notifications.", ShadowToast.getTextOfLatestToast());
		shadowOf(AccountManager.get(app)).addAccount(new Account("player@localhost", "com.google"));
		Robolectric.buildService(C2DMReceiverService.class, service).create().startCommand(0, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void trialToastGivesMinutesAndSeconds() throws Exception {
		Launcher launcher = start(new Intent().putExtra("trialtime", 90));
		// 90 s is 1 min 30 sec; 120 s gives 2 min with the seconds part left empty, and 45 s gives
		// seconds only.
		assertEquals("Trial started: you can play for 1 min 30 sec.", ShadowToast.getTextOfLatestToast());
		new TrialStartToast(new TrialStatusHost(launcher, 120)).run();
		assertEquals("Trial started: you can play for 2 min .", ShadowToast.getTextOfLatestToast());
		new TrialStartToast(new TrialStatusHost(launcher, 45)).run();
		assertEquals("Trial started: you can play for 45 sec.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void stereoDepthComesFromDeviceOnceSurfaceIsFound() {
		// 0.5 is the depth that Parallax.get3dDepthSettingsFl returns.
		assertEquals(0.5F, new StereoController(start(new Intent())).get3dDepth(), 0F);
	}
}
