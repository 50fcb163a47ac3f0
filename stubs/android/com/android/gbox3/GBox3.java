// Stand-in for the game engine's base activity (the engine itself is not part of this project):
// a plain Activity that holds the static fields that rc sets before the engine starts.
package com.android.gbox3;

import android.app.Activity;

public class GBox3 extends Activity {
	public static int s_pticon;
	public static String s_pNotiAct;
}
