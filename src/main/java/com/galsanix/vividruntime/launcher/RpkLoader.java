package com.galsanix.vividruntime.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs the RPK, the assets under the app id, into the root directory.
 *
 */
final class RpkLoader implements Runnable {

	/** Launcher */
	final Context context;

	/** Launcher whose handler is told when the install ends */
	private final Launcher launcher;

	/** Recorded RPK versions */
	private final SharedPreferences preferences;

	/**
	 * Creates the loader.
	 * @param launcher Launcher
	 */
	RpkLoader(Launcher launcher) {
		this.context = launcher;
		this.launcher = launcher;
		this.preferences = launcher.getSharedPreferences("rpk", Context.MODE_PRIVATE);
	}

	/**
	 * Returns the package's version code.
	 * @return version code
	 * @throws Exception when the package is unknown
	 */
	private int versionCode() throws Exception {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	}

	/**
	 * Tells whether an older RPK is recorded.
	 * @return true when an older version is recorded
	 */
	final boolean isOutdated() {
		try {
			int recorded = preferences.getInt("version", 0);
			return recorded != 0 && recorded < versionCode();
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Installs the RPK when its recorded version differs, then sends message 1.
	 */
	public final void run() {
		try {
			int version = versionCode();
			if (preferences.getInt("version", 0) != version) {
				boolean outdated = isOutdated();
				copy(launcher.appId);
				preferences.edit().putInt("version", version).commit();
				if (outdated) {
					launcher.handler.post(new RpkVersionUpToast(this));
				}
			}
		} catch (Exception e) {
		}
		launcher.handler.sendEmptyMessage(1);
	}

	/**
	 * Copies an asset file or folder into the root directory.
	 * @param path asset path
	 * @throws Exception when it cannot be read or written
	 */
	private void copy(String path) throws Exception {
		String[] names = context.getAssets().list(path);
		if (names.length > 0) {
			for (String name : names) {
				copy(path + "/" + name);
			}
			return;
		}
		File file = new File(Launcher.getRootDirectory(), path);
		file.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(path); OutputStream out = new FileOutputStream(file)) {
			in.transferTo(out);
		}
	}
}
