package com.galsanix.vividruntime.launcher;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener of the end splash animation: the splash goes and the jacket shows.
 *
 */
final class EndSplashListener implements Animation.AnimationListener {

	/** EndSplashAnimator */
	private final EndSplashAnimator host;

	/**
	 * Creates the listener.
	 * @param host EndSplashAnimator
	 */
	EndSplashListener(EndSplashAnimator host) {
		this.host = host;
	}

	/** Does nothing. */
	public void onAnimationStart(Animation animation) {
	}

	/** Does nothing. */
	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Removes the splash and shows the launcher's jacket.
	 */
	public void onAnimationEnd(Animation animation) {
		host.host.view.setVisibility(View.GONE);
		((Launcher) host.host.view.getContext()).jacket.show();
	}
}
