/*
 * Robolectric tests that launch rc as the launcher would and judge the app mostly by its log
 * lines, collected per tag through logs. They cover the defines handed to the engine, SDK
 * start-up, permission requests, exit by the back key, lifecycle forwarding, role reports and
 * supported functions. OtherChannelAsset with assetsWith lets a launch read a made-up channel
 * asset.
 */
package com.zenranex.sdk;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;

import com.android.gbox3.GBox3;
import com.android.rc.R;
import com.android.rc.rc;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1, 2, 3, 4, 9 and 10, run from rc as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * LdSdk.ldSdk is static and survives between tests in one JVM; left set, getSdk would reuse
	 * the old SDK and its current activity.
	 */
	@Before
	public void newProgram() {
		LdSdk.ldSdk = null;
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startDefinesEngineInitsSdkAndAsksPermissions() {
		rc game = Robolectric.buildActivity(rc.class).setup().get();

		assertTrue(game.getApplication() instanceof ZenranexApplication);
		assertEquals(R.drawable.ch1, GBox3.s_pticon);
		// Exactly one defineEve call is expected, with APKSRC and CHALSRC taken from the bundled
		// channel asset and the package version and SDK channel fixed.
		assertEquals(List.of("defineEve:_APKPACKVERSION=3205;APKSRC=zr_official;CHALSRC=xxguopan;_SDKCHANNEL=zenranex;"),
				logs("GBox3Lib"));
		// Code 0 with success is the SDK's init result as seen through GameSDK's logging listener.
		assertTrue(logs(LdSdk.TAG).contains("GameSDK onCallBack: 0 success"));
		PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
		assertEquals(100, request.requestCode);
		assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE, CAMERA}, request.requestedPermissions);
	}

	/** rc with a package whose assets are the real ljsdk.cfg and the given src.cfg (none when null). */
	public static class OtherChannelAsset extends rc {
		/**
		 * Static because Robolectric creates the activity itself; set it before each buildActivity
		 * to choose the assets that launch sees.
		 */
		static AssetManager assets;

		@Override
		public AssetManager getAssets() {
			return assets;
		}
	}

	/**
	 * Writes a temporary zip holding the project's ljsdk.cfg and, when channel is not null, a
	 * src.cfg with that text, then opens it as an asset path, so a launch reads other channel
	 * values without touching src/main/assets.
	 */
	private static AssetManager assetsWith(String channel) throws Exception {
		File apk = File.createTempFile("assets", ".zip");
		apk.deleteOnExit();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/ljsdk.cfg"));
			zip.write(Files.readAllBytes(Paths.get("src/main/assets/ljsdk.cfg")));
			if (channel != null) {
				zip.putNextEntry(new ZipEntry("assets/src.cfg"));
				zip.write(channel.getBytes("UTF-8"));
			}
		}
		AssetManager assets = new AssetManager();
		assets.addAssetPath(apk.getPath());
		return assets;
	}

	@Test
	public void startTakesShortOrMissingChannelAsset() throws Exception {
		// Three comma fields x,a,b give APKSRC=a and CHALSRC=b; with no src.cfg APKSRC is empty
		// and CHALSRC is left out, as the assertion below shows.
		OtherChannelAsset.assets = assetsWith("x,a,b");
		Robolectric.buildActivity(OtherChannelAsset.class).setup();
		OtherChannelAsset.assets = assetsWith(null);
		Robolectric.buildActivity(OtherChannelAsset.class).setup();
		assertEquals(List.of("defineEve:_APKPACKVERSION=3205;APKSRC=a;CHALSRC=b;_SDKCHANNEL=zenranex;",
				"defineEve:_APKPACKVERSION=3205;APKSRC=;_SDKCHANNEL=zenranex;"), logs("GBox3Lib"));
	}

	@Test
	public void storageDeniedLeavesCameraDeniedStays() {
		rc denied = Robolectric.buildActivity(rc.class).setup().get();
		// With storage denied the game finishes.
		denied.onRequestPermissionsResult(100, new String[] {WRITE_EXTERNAL_STORAGE, CAMERA},
				new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
		assertTrue(denied.isFinishing());

		// With storage already granted the next launch asks for the camera alone, and a camera
		// denial leaves the game running.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
		rc cameraDenied = Robolectric.buildActivity(rc.class).setup().get();
		assertArrayEquals(new String[] {CAMERA}, shadowOf(cameraDenied).getLastRequestedPermission().requestedPermissions);
		cameraDenied.onRequestPermissionsResult(100, new String[] {CAMERA}, new int[] {PERMISSION_DENIED});
		assertFalse(cameraDenied.isFinishing());
	}

	@Test
	public void backKeyLeavesThroughChannelExit() {
		rc game = Robolectric.buildActivity(rc.class).setup().get();
		// Back goes through the channel exit, which confirms, so GameSDK's listener gets code 11
		// with success and finishes the activity.
		game.onBackPressed();
		assertTrue(logs(LdSdk.TAG).contains("GameSDK onCallBack: 11 success"));
		assertTrue(game.isFinishing());
	}

	@Test
	public void lifecycleReachesSdkAndResumeRegistersActivity() {
		ActivityController<rc> first = Robolectric.buildActivity(rc.class).setup();
		rc second = Robolectric.buildActivity(rc.class).setup().get();
		assertSame(second, LdSdk.getInstance().mCurrActivity);

		((ZenranexSDK) LdSdk.getInstance()).mRepeatCreate = true;
		first.pause().stop().restart().start().resume().newIntent(new Intent());
		assertSame(first.get(), LdSdk.getInstance().mCurrActivity);
		assertTrue(logs(LdSdk.TAG).containsAll(List.of("AppActivity:onPause is repeat activity!",
				"onStop is repeat activity!", "onRestart is repeat activity!", "onStart is repeat activity!",
				"onNewIntent is repeat activity!")));
		assertEquals(List.of("is repeat activity!"), logs("onResume"));
	}

	@Test
	public void roleReportsReachChannelWithTheirType() {
		Robolectric.buildActivity(rc.class).setup();
		Map<String, String> role = Map.of(LdSdk.ROLE_ID, "r7", LdSdk.ROLE_NAME, "Ann", LdSdk.ROLE_LEVEL, "12",
				LdSdk.SERVER_ID, "s1", LdSdk.SERVER_NAME, "One");
		LdSdk sdk = LdSdk.getInstance();
		sdk.createRole(role);
		sdk.enterGame(role);
		sdk.recordRoleInf(role);
		sdk.exitRoleInf(role);

		List<String> expected = new ArrayList<String>();
		// Types follow call order: 102 for createRole, 100 for enterGame, 101 for recordRoleInf
		// and 103 for exitRoleInf.
		for (int type : new int[] {102, 100, 101, 103}) {
			expected.add("player info type=" + type + " id=r7 name=Ann level=12 server=s1 serverName=One");
		}
		List<String> reported = logs("GPApi");
		reported.removeIf(message -> !message.startsWith("player info"));
		assertEquals(expected, reported);
	}

	@Test
	public void supportedFunctionsAreThoseZenranexSdkDeclares() {
		Robolectric.buildActivity(rc.class).setup();
		// The answers come from the function list that ZenranexSDK declares: login is in it,
		// enterPlatform is not.
		assertTrue(LdSdk.getInstance().isFunctionSupported("login"));
		assertFalse(LdSdk.getInstance().isFunctionSupported("enterPlatform"));
	}
}
