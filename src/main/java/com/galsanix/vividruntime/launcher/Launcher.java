package com.galsanix.vividruntime.launcher;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.Toast;

import com.ggee.vividruntime.gg_1327.R;

import java.io.File;

/**
 * The launcher: checks and installs the RPK, shows the splash and the jacket, then starts the runtime.
 *
 */
public class Launcher extends Activity {

	/** Root directory of the installed RPKs */
	private static String rootDirectory;

	/** Handler of the launcher's messages */
	final LauncherHandler handler = new LauncherHandler(this);

	/** Progress dialog on screen */
	ProgressDialog progressDialog;

	/** True while the splash or the jacket is on screen */
	boolean busy = true;

	/** True when the runtime's start waits for the busy state to end */
	boolean startDelayed;

	/** Fallback URL (extra fallbackurl) */
	String fallbackUrl;

	/** Package and class to start, space separated (extra component) */
	String componentSpec;

	/** Media player */
	MediaPlayer player;

	/** Surface view */
	SurfaceView surfaceView;

	/** Application id */
	String appId;

	/** Jacket */
	Jacket jacket;

	/**
	 * Returns the root directory of the installed RPKs.
	 * @return the app's files directory
	 */
	static String getRootDirectory() {
		return rootDirectory;
	}

	/**
	 * Sets up the screen and starts the version check.
	 * @param savedInstanceState saved state
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootDirectory = getFilesDir().getPath();
		appId = getPackageName().substring(getPackageName().indexOf("gg_") + 3);
		fallbackUrl = getIntent().getStringExtra("fallbackurl");
		componentSpec = getIntent().getStringExtra("component");
		setContentView(R.layout.launcher);
		surfaceView = findViewById(R.id.surface_view);
		StereoController stereo = new StereoController(this);
		stereo.setStereoViewEnabled(stereo.get3dDepth() > 0F);
		jacket = new Jacket(this);
		int trialTime = getIntent().getIntExtra("trialtime", 0);
		if (trialTime > 0) {
			handler.post(new TrialStartToast(new TrialStatusHost(this, trialTime)));
		}
		startService(new Intent(this, C2DMReceiverService.class));
		handler.sendEmptyMessage(4);
	}

	/**
	 * Tells whether the RPK is installed.
	 * @return true when its config.xml exists
	 */
	final boolean isReady() {
		return new File(rootDirectory + "/" + appId + "/config.xml").exists();
	}

	/**
	 * Tells that the application could not be prepared and finishes.
	 */
	final void reportFailure() {
		Toast.makeText(this, R.string.Main_prepare_failed, Toast.LENGTH_LONG).show();
		finish();
	}

	/**
	 * Stops and releases the media player.
	 */
	final void releaseResources() {
		if (player != null) {
			player.stop();
			player.release();
		}
	}

	/**
	 * Ends the busy state, and starts the runtime when its start was held back.
	 */
	final void endBusy() {
		busy = false;
		if (startDelayed) {
			handler.sendMessage(handler.obtainMessage(2, appId));
		}
	}
}
