/* Stand-in for the game runtime's entry activity (an engine, not rebuilt): a plain Activity. */
package com.galsanix.vividruntime.launcher;

import android.app.Activity;

/** Entry activity of the game runtime. */
public class IntentReceiverActivity extends Activity {
}
