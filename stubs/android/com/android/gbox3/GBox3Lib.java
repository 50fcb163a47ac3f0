// Stand-in for the game engine's native library: it only logs the defines that it receives.
package com.android.gbox3;

import android.util.Log;

public class GBox3Lib {
	public static void defineEve(String defines) {
		Log.i("GBox3Lib", "defineEve:" + defines);
	}
}
