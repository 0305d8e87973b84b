package com.galsanix.vividruntime.launcher;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * Web view of the jacket, shown and hidden with animations.
 * 
 *
 */
public class JacketWebView extends WebView {

	/** Jacket */
	private Jacket jacket;

	/** URL */
	private String url;

	/** Show animation */
	private Animation showAnimation = null;

	/** Hide animation */
	private Animation hideAnimation = null;

	
	/**
	 * Creates the jacket web view.
	 * 
	 * @param jacket jacket
	 * @param context context
	 * @param url URL
	 */
	public JacketWebView(Jacket jacket, Context context, String url) {
		super(context);

		this.jacket = jacket;
		this.url = url;

		// No scroll bars
		this.setHorizontalScrollBarEnabled(false);
		this.setVerticalScrollBarEnabled(false);

		WebSettings settings = this.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);
		settings.setAppCacheEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// Page scripts reach the jacket as "vividruntime", on platforms that show only its marked methods
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			this.addJavascriptInterface(new Jacket.JI(jacket), "vividruntime");
		}

		// Software layer, looked up by reflection for older platforms
		try{
			Method setLayerType = View.class.getMethod("setLayerType", new Class[] { int.class, Paint.class });
			setLayerType.invoke(this, new Object[] { View.LAYER_TYPE_SOFTWARE, null });
		} catch (Exception e) {
		}
	}


	/**
	 * Shows the web view with the show animation.
	 */
	public void show() {
		setVisibility(View.VISIBLE);
		loadUrl(url);
		try {
			this.startAnimation(showAnimation);
		} catch (Exception e) {
		}
	}

	
	/**
	 * Sets the show and hide animations.
	 * 
	 * @param showAnimation show animation
	 * @param hideAnimation hide animation
	 */
	public final void setAnimations(Animation showAnimation, Animation hideAnimation) {
		this.showAnimation = showAnimation;
		this.hideAnimation = hideAnimation;
	}


	/**
	 * Hides the web view with the hide animation.
	 */
	public void hide() {
		try {
			hideAnimation.setAnimationListener(
				new JacketWebViewListener( this, this));
			this.startAnimation(hideAnimation);
		} catch (Exception e) {
		}
	}
}
