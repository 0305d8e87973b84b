package com.galsanix.vividruntime.launcher;

import android.view.animation.Animation;

/**
 * Listener of the first logo's animation: then the second logo animates.
 *
 */
final class SplashView implements Animation.AnimationListener {

	/** SplashLayout */
	final SplashLayout owner;

	/**
	 * Creates the listener.
	 * @param owner SplashLayout
	 */
	SplashView(SplashLayout owner) {
		this.owner = owner;
	}

	/** Does nothing. */
	public void onAnimationStart(Animation animation) {
	}

	/** Does nothing. */
	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Posts the second logo's animation.
	 */
	public void onAnimationEnd(Animation animation) {
		owner.post(new SplashLogoAnimator(this));
	}
}
