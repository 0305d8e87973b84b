package com.galsanix.vividruntime.launcher;

import android.view.animation.Animation;

/**
 * Listener of the second logo's animation: then the splash fades out.
 *
 */
final class EndSplashView implements Animation.AnimationListener {

	/** SplashLayout */
	final SplashLayout view;

	/**
	 * Creates the listener.
	 * @param view SplashLayout
	 */
	EndSplashView(SplashLayout view) {
		this.view = view;
	}

	/** Does nothing. */
	public void onAnimationStart(Animation animation) {
	}

	/** Does nothing. */
	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Posts the end splash animation.
	 */
	public void onAnimationEnd(Animation animation) {
		view.post(new EndSplashAnimator(this));
	}
}
