// Stand-in for the channel SDK (com.flamingo.sdk.access, a sign-in and billing service that is not rebuilt here).
package com.flamingo.sdk.access;

public class GPUploadPlayerInfoResult {
	public int mResultCode;
}
