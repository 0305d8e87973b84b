package com.galsanix.vividruntime.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;

import com.ggee.vividruntime.gg_1327.R;

/**
 * The jacket: the RPK's cover page, shown after the splash.
 *
 */
final class Jacket {

	/** Launcher */
	private final Launcher launcher;

	/** True while the login error dialog is up */
	boolean mIsPopupDisplayed = false;

	/** Web view of the page */
	final JacketWebView webView;

	/**
	 * Adds the hidden page to the launcher's content.
	 * @param launcher Launcher
	 */
	Jacket(Launcher launcher) {
		this.launcher = launcher;
		webView = new JacketWebView(this, launcher,
				"file://" + Launcher.getRootDirectory() + "/" + launcher.appId + "/jacket.html");
		webView.setVisibility(View.GONE);
		webView.setAnimations(AnimationUtils.loadAnimation(launcher, R.anim.splash),
				AnimationUtils.loadAnimation(launcher, R.anim.endsplash));
		launcher.addContentView(webView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Returns the launcher.
	 * @return Launcher
	 */
	Context getContext() {
		return launcher;
	}

	/**
	 * Shows the page in its colour when the config asks for it, else ends the launcher's busy state.
	 */
	final void show() {
		JacketConfigReader config = new JacketConfigReader(launcher.appId, Launcher.getRootDirectory());
		if ("true".equals(config.getJacketFlag())) {
			webView.setBackgroundColor((int) Long.parseLong(config.getJacketColor(), 16));
			webView.show();
		} else {
			launcher.endBusy();
		}
	}

	/**
	 * The page's "vividruntime" interface.
	 *
	 */
	static final class JI {

		/** Jacket */
		private final Jacket jacket;

		/**
		 * Creates the interface.
		 * @param jacket Jacket
		 */
		JI(Jacket jacket) {
			this.jacket = jacket;
		}

		/**
		 * Hides the page.
		 */
		@JavascriptInterface
		public void close() {
			jacket.launcher.runOnUiThread(jacket.webView::hide);
		}

		/**
		 * Shows the login error dialog unless a popup is up.
		 */
		@JavascriptInterface
		public void loginError() {
			if (!jacket.mIsPopupDisplayed) {
				jacket.launcher.handler.post(new JacketLoginErrorDialog(jacket));
			}
		}

		/**
		 * Opens a game's market page.
		 * @param gameId game id
		 */
		@JavascriptInterface
		public void market(String gameId) {
			jacket.launcher.handler.sendMessage(jacket.launcher.handler.obtainMessage(3, gameId));
		}

		/**
		 * Opens the ticket loader.
		 */
		@JavascriptInterface
		public void ticket() {
			jacket.launcher.handler.sendEmptyMessage(7);
		}
	}
}
