/*
 * Drives rc through a whole launch and shutdown under Robolectric so its log output can be read;
 * it checks nothing.
 */
package com.android.rc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: runs the game as Android's launcher would, under Robolectric (the Android host here),
 * with the app's log lines on stdout. Not part of the normal test run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() {
		ActivityController<rc> game = Robolectric.buildActivity(rc.class).setup();
		game.pause().stop().destroy();
	}
}
