/* Stand-in for a stereo 3D device's depth setting: a plain value. */
package jp.co.sharp.android.stereo3d;

/** Stereo 3D depth setting of the device. */
public class Parallax {

	/**
	 * Returns the 3D depth setting.
	 * @return depth
	 */
	public float get3dDepthSettingsFl() {
		return 0.5F;
	}
}
