// Stand-in for the channel SDK (com.flamingo.sdk.access, a sign-in and billing service that is not rebuilt here).
package com.flamingo.sdk.access;

import android.app.Activity;
import android.app.Application;

public interface IGPApi {
	void setLogOpen(boolean open);

	void onCreate(Activity activity);

	void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);

	void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv);

	void login(Application application, IGPUserObsv obsv);

	void reLogin(Application application, IGPUserObsv obsv);

	String getLoginUin();

	String getLoginToken();

	void logout();

	void exit(IGPExitObsv obsv);

	void buy(GPSDKGamePayment payment, IGPPayObsv obsv);

	void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv);

	void createPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv);
}
