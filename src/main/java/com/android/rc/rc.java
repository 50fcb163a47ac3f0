/*
 * Runs as a GBox3 activity that builds a define string for GBox3Lib.defineEve from the src.cfg
 * asset and the manifest's define meta-data, and connects GameSDK to the activity lifecycle.
 * onCreate sets the icon and notification action, calls the base onCreate, parses the channel
 * string, initialises GameSDK and then passes the defines on. Every later lifecycle callback calls
 * the base method first and then the matching GameSDK method. On Android M and later it asks for
 * storage and camera permissions with request code 100; if storage is still denied when the answer
 * arrives, onBackPressed hands control to GameSDK.exit.
 */
package com.android.rc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.android.gbox3.GBox3;
import com.android.gbox3.GBox3Lib;
import com.zenranex.sdk.GameSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class rc extends GBox3 {
	@Override
	protected void onCreate(Bundle icicle)
	{
		Log.w("gbox3Act","creating 浪漫庄园_国内\ufffd?");
		 // 设置图标
		s_pticon = R.drawable.ch1;
		s_pNotiAct = "com.leeuu.rc.notimsg";
		super.onCreate(icicle);

		//获取渠道地址
		String src = OnGetChannelStr(this);
		if (src == null)
			src = "";
		String apksrc = "";
		String chlsrc = "";
		// With commas, the second field becomes the APK source and the third the channel source;
		// "a,b,c" gives "b" and "c", any later fields are ignored, and "a,b" leaves the channel
		// source empty.
		if (src.indexOf(",") >= 0) {
			String[] fields = src.split(",");
			for (int i = 0; i < fields.length; i++) {
				if (i == 1)
					apksrc = fields[i];
				if (i == 2)
					chlsrc = fields[i];
			}
		} else {
			// Without a comma, everything after the first nine characters is the APK source;
			// shorter strings give an empty one.
			int len = src.length();
			apksrc = src.substring(Math.min(9, len), len);
		}
		src.substring(0, Math.min(9, src.length()));

		//获取需要编译的宏定义
		String stdef = GetApplicationMetaData("define");

		//初始化乐逗的sdk
		GameSDK.setCurrentActivity(this);
		GameSDK.init();

		// 记录渠道宏定义
		Log.i("gbox3Rc", "define:" + stdef);
		// CHALSRC is added only when a channel source exists; apksrc "b", chlsrc "c" and define
		// "X=1" give "_APKPACKVERSION=3205;APKSRC=b;CHALSRC=c;X=1;" minus nothing else, so stdef
		// always comes last.
		if (chlsrc.length() > 0) {
			GBox3Lib.defineEve("_APKPACKVERSION=3205;APKSRC=" + apksrc + ";CHALSRC=" + chlsrc + ";" + stdef);
		} else {
			GBox3Lib.defineEve("_APKPACKVERSION=3205;APKSRC=" + apksrc + ";" + stdef);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			final String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
			ArrayList<String> needPermissions = new ArrayList<String>();
			for (int i = 0; i < permissions.length; i++) {
				// Only permissions not yet granted are collected, and no request is made when both
				// are already held.
				if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
					needPermissions.add(permissions[i]);
				}
			}
			if (!needPermissions.isEmpty()) {
				requestPermissions(
						needPermissions.toArray(new String[needPermissions.size()]),
						100);
			}
		}

	}

	/**
	 * Returns an empty string when the package info, its meta-data or the key cannot be read.
	 */
	private String GetApplicationMetaData(String name) {
		String msg = "";
		try {
			ApplicationInfo applicationInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(),
					PackageManager.GET_META_DATA);
			msg = applicationInfo.metaData.getString(name, "");
		} catch (Exception e) {
		}
		return msg;
	}

	public static String OnGetChannelStr(Context ctx) {
		String content = null;
		try {
			AssetManager manager = ctx.getAssets();//获得assets资源管理器(assets中的文件无法直接访问，可以使用AssetManager访问)
			InputStream inputStream = manager.open("src.cfg");//使用AssetManager打开src.cfg文件的输入流
			//获取文件的字节数
			if (inputStream.available() > 0) {
				byte[] buffer = new byte[inputStream.available()];
				inputStream.read(buffer, 0, inputStream.available());
				content = new String(buffer, "utf-8");
			}
			inputStream.close();
		} catch (IOException e) {
			content = null;
			e.printStackTrace();
		}

		return content;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 100 matches the request made in onCreate; only the storage permission decides
		// whether the activity exits, so a refused camera permission is tolerated.
		if (requestCode == 100) {
			if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
				onBackPressed();
			}
		}
	}

	//乐逗的sdk接入
	@Override
	public void onBackPressed() {//在这里添加调用退出界面
		// The base onBackPressed is not called, so the back key goes only to GameSDK.exit.
		GameSDK.exit();
	}

	//乐逗的sdk接入
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GameSDK.onActivityResult(requestCode, resultCode, data);
	}

	//乐逗的sdk接入
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		GameSDK.onNewIntent(intent);
	}

	//乐逗的sdk接入
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		GameSDK.onWindowFocusChanged(hasFocus);
	}

	//乐逗的sdk接入
	@Override
	protected void onResume() {
		super.onResume();
		// The current activity is set again on resume, as in onCreate, before GameSDK.onResume
		// runs.
		GameSDK.setCurrentActivity(this);
		GameSDK.onResume();
	}

	//乐逗的sdk接入
	@Override
	protected void onPause() {
		super.onPause();
		GameSDK.onPause();
	}

	//乐逗的sdk接入
	@Override
	public void onStart() {
		super.onStart();
		GameSDK.onStart();
	}

	//乐逗的sdk接入
	@Override
	public void onStop() {
		super.onStop();
		GameSDK.onStop();
	}

	//乐逗的sdk接入
	@Override
	protected void onRestart() {
		super.onRestart();
		GameSDK.onRestart();
	}

	//乐逗的sdk接入
	@Override
	protected void onDestroy() {
		super.onDestroy();
		GameSDK.onDestroy();
	}

}
