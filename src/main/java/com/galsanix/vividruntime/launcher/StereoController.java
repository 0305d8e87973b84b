package com.galsanix.vividruntime.launcher;

import android.view.SurfaceView;

import java.lang.reflect.Method;

/**
 * Stereo 3D display control, looked up by reflection.
 *
 */
final class StereoController {

	/** Launcher */
	private Launcher owner;

	/** SurfaceView.setStereoView */
	private Method stereoViewMethod;

	/** Parallax.get3dDepthSettingsFl */
	private Method depthMethod;

	/** Parallax */
	private Object parallaxObject;


	/**
	 * Looks up the stereo methods.
	 * @param owner Launcher
	 */
	StereoController( Launcher owner) {

		this.owner = owner;
		
		// setStereoView
		try{
			stereoViewMethod = SurfaceView.class.getMethod(	"setStereoView", boolean.class);
		} catch (Exception e) {
			stereoViewMethod = null;
		}

		// depth setting of the Parallax class
		try{
			Class<?> parallaxImp = Class.forName("jp.co.sharp.android.stereo3d.Parallax");
			depthMethod = parallaxImp.getMethod("get3dDepthSettingsFl",	new Class[] {});
			parallaxObject = parallaxImp.newInstance();
		} catch (Exception e) {
			stereoViewMethod = null;
			depthMethod = null;
			parallaxObject = null;
		}
	}


	/**
	 * Returns the setStereoView method.
	 * @return setStereoView method, or null
	 */
	final Object getStereoViewMethod() {
		return stereoViewMethod;
	}


	/**
	 * Turns the stereo view on or off.
	 * @param enabled true to turn the stereo view on
	 */
	final void setStereoViewEnabled( final boolean enabled) {
		if (    (owner.surfaceView != null)
			&&   (stereoViewMethod != null))
		{
			try {
				stereoViewMethod.invoke(owner.surfaceView,
					new Object[] {enabled});
			}
			catch (Exception e){
			}
		}
	}
	
	
	/**
	 * Returns the 3D depth setting.
	 * @return depth, 1.0 when unavailable
	 */
	final float get3dDepth() {

		float ret = 1.0F;
		if (    (owner.surfaceView != null)
			&&   (depthMethod != null))
		{
			try{
				ret = (Float) depthMethod.invoke(parallaxObject,
					(Object[]) null);
			}catch(Exception e){
			}
		}
		return ret;
	}
	
}
