package com.galsanix.vividruntime.launcher;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener of the jacket's hide animation.
 *
 */
final class JacketWebViewListener implements Animation.AnimationListener {

	/** JacketWebView */
	private final JacketWebView webView;

	/** View hidden */
	private final View view;

	/**
	 * Creates the listener.
	 * @param webView JacketWebView
	 * @param view view hidden
	 */
	JacketWebViewListener(JacketWebView webView, View view) {
		this.webView = webView;
		this.view = view;
	}

	/** Does nothing. */
	public void onAnimationStart(Animation animation) {
	}

	/** Does nothing. */
	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Removes the view and ends the launcher's busy state.
	 */
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
		((Launcher) webView.getContext()).endBusy();
	}
}
