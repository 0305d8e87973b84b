package com.galsanix.vividruntime.launcher;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ggee.vividruntime.gg_1327.R;

/**
 * Splash logo animation.
 *
 */
final class SplashLogoAnimator implements Runnable {

	/** SplashView */
	private SplashView host;


	/**
	 * Creates the splash logo animation task.
	 * @param host SplashView
	 */
	SplashLogoAnimator( SplashView host) {
		this.host = host;
	}


	/**
	 * Shows the second logo and starts its animation.
	 */
	public final void run() {

		ImageView im = host.owner.findViewById( R.id.game_menu_image_splash_logo2);
		im.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation( host.owner.getContext(), R.anim.splash);
		animation.setAnimationListener( host.owner.endSplashListener);
		im.startAnimation( animation);
	}
}
