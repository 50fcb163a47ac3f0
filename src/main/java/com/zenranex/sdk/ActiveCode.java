/*
 * Checks with a server whether an account is activated and turns the answer into a login result on
 * a shared listener. init must run first, because doActiveCode reads the activity, game id, game
 * key, URL and listener only from the static fields that init fills, and a later init overwrites
 * them for every caller. doActiveCode signs a uid and channel JSON payload, sends it as a Volley
 * GET, and reports one success or failure callback for each request.
 */
package com.zenranex.sdk;

import android.app.Activity;
import android.util.Log;

import com.android.third.SysUtils;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

// 激活码：询问服务器该账号是否已激活
public class ActiveCode {

	private static Activity mActivity = null;
	private static String mGameId = "";
	private static String mGameKey = "";
	private static String mActiveCodeUrl = "";
	private static SdkListener mListener = null;

	public static void init(Activity activity, String channel, String gameId, String gameKey,
			String activeCodeUrl, String requestActiveCodeUrl, SdkListener listener, int type) {
		mActivity = activity;
		mGameId = gameId;
		mGameKey = gameKey;
		mActiveCodeUrl = activeCodeUrl;
		mListener = listener;
	}

	public static void doActiveCode(String uid, String channel) {
		String data = "";
		try {
			JSONObject json = new JSONObject();
			json.put("uid", uid);
			json.put("channel", channel);
			data = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The sign hashes game key, game id and the raw JSON in that order, while the URL carries
		// the encoded JSON, so a checker must decode data before hashing.
		String url = mActiveCodeUrl + "?appid=" + SysUtils.getURLEncode(mGameId)
				+ "&data=" + SysUtils.getURLEncode(data)
				+ "&sign=" + SysUtils.getMD5(mGameKey + mGameId + data);
		Log.d(LdSdk.TAG, "ActiveCode url = " + url);
		StringRequest request = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.d(LdSdk.TAG, "ActiveCode rsp: " + response);
				try {
					// Only the string "1" under code counts as activated; any other value, a
					// missing code or a body that is not JSON falls through to RET_LOGIN_FAIL.
					if ("1".equals(new JSONObject(response).getString("code"))) {
						mListener.onCallBack(SdkListener.RET_LOGIN_SUCCESS, "success");
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				mListener.onCallBack(SdkListener.RET_LOGIN_FAIL, "not activated");
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d(LdSdk.TAG, "ActiveCode rsp: " + error.getMessage());
				mListener.onCallBack(SdkListener.RET_LOGIN_FAIL, "request fail");
			}
		});
		Volley.newRequestQueue(mActivity).add(request);
	}
}
