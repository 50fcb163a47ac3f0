// Stand-in for the channel SDK (com.flamingo.sdk.access, a sign-in and billing service that is not rebuilt here).
package com.flamingo.sdk.access;

public class GPPayResult {
	public int mErrCode;

	@Override
	public String toString() {
		return "GPPayResult{mErrCode=" + mErrCode + "}";
	}
}
