package com.galsanix.vividruntime.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ggee.vividruntime.gg_1327.R;

/**
 * Splash screen with two logos, animated one after the other.
 *
 */
public final class SplashLayout extends FrameLayout {

	/** First logo */
	ImageView logo;

	/** Listener of the second logo's animation */
	final EndSplashView endSplashListener = new EndSplashView(this);

	/**
	 * Creates the layout from XML.
	 * @param context context
	 * @param attrs attributes
	 */
	public SplashLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Starts the first logo's animation.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		logo = findViewById(R.id.game_menu_image_splash_logo);
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.splash);
		animation.setAnimationListener(new SplashView(this));
		logo.startAnimation(animation);
	}
}
