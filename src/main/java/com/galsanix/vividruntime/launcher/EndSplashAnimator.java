package com.galsanix.vividruntime.launcher;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ggee.vividruntime.gg_1327.R;

/**
 * End splash animation.
 *
 */
final class EndSplashAnimator implements Runnable {

	/** EndSplashView */
	final EndSplashView host;

	/**
	 * Creates the end splash animation task.
	 * @param host EndSplashView
	 */
	EndSplashAnimator( EndSplashView host) {
		this.host = host;
	}


	/**
	 * Starts the end splash animation and hides the logo.
	 */
	public final void run() {

		try{
			Animation animation = AnimationUtils.loadAnimation(host.view.getContext(), R.anim.endsplash);
			animation.setAnimationListener( new EndSplashListener( this));
			host.view.startAnimation(animation);
			host.view.logo.setVisibility(View.INVISIBLE);
		}catch (Exception e) {
		}
	}
}
