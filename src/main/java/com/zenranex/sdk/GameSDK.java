/*
 * Static bridge from the game activity to the channel SDK: every method goes through getSdk, so
 * all calls share the one ZenranexSDK held in LdSdk.ldSdk. init installs a listener that logs
 * every callback and finishes the current activity on RET_EXIT, then starts the SDK; the other
 * methods pass activity lifecycle events on as they come.
 */
package com.zenranex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

// 游戏Activity通过这里调用渠道SDK
public class GameSDK {

	// 程序唯一的SDK实例，LdSdk.getInstance()返回的也是它
	private static ZenranexSDK getSdk() {
		// A null slot or an LdSdk of another kind is replaced, so the first call of any method
		// here creates the instance.
		if (!(LdSdk.ldSdk instanceof ZenranexSDK)) {
			LdSdk.ldSdk = new ZenranexSDK();
		}
		return (ZenranexSDK) LdSdk.ldSdk;
	}

	public static void setCurrentActivity(Activity activity) {
		getSdk().setCurrentActivity(activity);
	}

	public static void init() {
		final ZenranexSDK sdk = getSdk();
		sdk.setSdkListener(new SdkListener() {
			@Override
			public void onCallBack(int eFlag, String strMsg) {
				Log.d(LdSdk.TAG, "GameSDK onCallBack: " + eFlag + " " + strMsg);
				if (eFlag == RET_EXIT) {
					sdk.mCurrActivity.finish();
				}
			}
		});
		sdk.init();
	}

	public static void exit() {
		getSdk().exit();
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		getSdk().onActivityResult(requestCode, resultCode, data);
	}

	public static void onNewIntent(Intent intent) {
		getSdk().onNewIntent(intent);
	}

	public static void onWindowFocusChanged(boolean hasFocus) {
		getSdk().onWindowFocusChanged(hasFocus);
	}

	public static void onResume() {
		getSdk().onResume();
	}

	public static void onPause() {
		getSdk().onPause();
	}

	public static void onStart() {
		getSdk().onStart();
	}

	public static void onStop() {
		getSdk().onStop();
	}

	public static void onRestart() {
		getSdk().onRestart();
	}

	public static void onDestroy() {
		getSdk().onDestroy();
	}
}
