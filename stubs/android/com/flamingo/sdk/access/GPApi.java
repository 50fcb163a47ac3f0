// Stand-in for the channel SDK (com.flamingo.sdk.access, a sign-in and billing service that is not rebuilt here):
// it signs in local accounts, the player always confirms the exit, and billing answers unpaid.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.UUID;

class GPApi implements IGPApi {
	static final String TAG = "GPApi";
	static boolean sPays = false;
	private static int sAccounts = 0;
	private IGPSDKInnerEventObserver mObserver;
	private String mUin = "";
	private String mToken = "";

	public void setLogOpen(boolean open) {
	}

	public void onCreate(Activity activity) {
	}

	public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
		mObserver = observer;
	}

	public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
		Log.d(TAG, "initSdk appId=" + appId);
		obsv.onInitFinish(new GPSDKInitResult());
	}

	public void login(Application application, IGPUserObsv obsv) {
		signIn();
		obsv.onFinish(new GPUserResult());
	}

	public void reLogin(Application application, IGPUserObsv obsv) {
		signIn();
		mObserver.onSdkSwitchAccount();
		obsv.onFinish(new GPUserResult());
	}

	private void signIn() {
		mUin = "gp" + (++sAccounts);
		mToken = UUID.randomUUID().toString();
		Log.d(TAG, "signed in " + mUin);
	}

	public String getLoginUin() {
		return mUin;
	}

	public String getLoginToken() {
		return mToken;
	}

	public void logout() {
		Log.d(TAG, "signed out " + mUin);
		mUin = "";
		mToken = "";
		mObserver.onSdkLogout();
	}

	public void exit(IGPExitObsv obsv) {
		GPExitResult result = new GPExitResult();
		result.mResultCode = 1;
		obsv.onExitFinish(result);
	}

	public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
		Log.d(TAG, "buy serial=" + payment.mSerialNumber + " item=" + payment.mItemId + " price=" + payment.mItemPrice
				+ " count=" + payment.mItemCount + " player=" + payment.mPlayerId);
		GPPayResult result = new GPPayResult();
		result.mErrCode = sPays ? 0 : 4;
		obsv.onPayFinish(result);
	}

	public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
		report(info, obsv);
	}

	public void createPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
		report(info, obsv);
	}

	private void report(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
		Log.d(TAG, "player info type=" + info.mType + " id=" + info.mPlayerId + " name=" + info.mPlayerNickName
				+ " level=" + info.mGameLevel + " server=" + info.mServerId + " serverName=" + info.mServerName);
		obsv.onUploadFinish(new GPUploadPlayerInfoResult());
	}
}
