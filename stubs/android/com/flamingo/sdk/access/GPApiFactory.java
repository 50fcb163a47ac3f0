// Stand-in for the channel SDK (com.flamingo.sdk.access, a sign-in and billing service that is not rebuilt here).
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPApiFactory {
	public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
		callback.onCallBack(new GPApi());
	}

	/** Billing answers unpaid; only a test's own call may set it to pay. */
	public static void setBillingPaysForTest(boolean pays) {
		GPApi.sPays = pays;
	}
}
