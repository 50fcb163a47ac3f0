/*
 * Provides a base game-SDK singleton that reads server settings from a bundled asset, holds
 * account and order state, and talks to a login and order server over HTTP GET. The host must call
 * setCurrentActivity before init, because init builds the Volley queue and reads the config
 * through that activity, and doGet needs that queue. Login, switch-account and order requests all
 * go through doGet. It picks a URL and a JSON payload builder by request type, signs the payload,
 * and passes the asynchronous reply to the matching on*Response handler, which updates mUserID,
 * mSession or mOrder. Most platform and lifecycle methods are empty or only log.
 */
package com.zenranex.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.android.third.SysUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared SDK object; getInstance creates it lazily and stores it in the public static ldSdk
 * field.
 */
@SuppressLint("NewApi")
public class LdSdk {

	/**
	 * Request types passed to doGet; they choose the URL, the payload builder and the response
	 * handler, and values other than these three send no payload.
	 */
	public static final int GET_TYPE_LOGIN = 1;
	public static final int GET_TYPE_ORDER = 2;
	public static final int GET_TYPE_SWITCHACCOUNT = 3;
	/**
	 * Filled on the first getInstance call; every later call returns this same object.
	 */
	public static LdSdk ldSdk = null;
	public static final String TAG = "ZenraNexSdk";
	protected SdkListener mListener = null;
	protected Activity mCurrActivity = null;
	protected String mVersion = "";
	protected String mGameId = "";
	protected String mGamekey = "";
	protected String mLoginUrl = "";
	protected String mOrderUrl = "";
	protected String mNotifyUrl = "";
	protected String mActiveCodeUrl = "";
	protected String mChannel = "";
	protected String channelName = "";
	protected String appId = "";
	protected String platform_name = "";
	protected String openId = "";
	protected String openKey = "";
	protected String accessToken = "";
	protected String payToken = "";
	/**
	 * Defaults to "1" and is not reassigned anywhere in this class.
	 */
	protected String zoneid = "1";
	protected String pf = "";
	protected String pfKey = "";
	protected String mSession = "";
	protected String mUserID = "";
	protected String mUserName = "";
	protected String mUserNick = "";
	/**
	 * Order id from the last order reply; set to null whenever the order request fails, returns
	 * empty or cannot be parsed, so null means the last attempt failed.
	 */
	protected String mOrder = "";
	protected String mSign = "";
	protected RequestQueue mQueue = null;
	
	protected String mRequestActiveCodeUrl = "";
	/**
	 * Returned by onKeyDown, so while true every key press is reported as handled.
	 */
	protected Boolean mNeedActiveCode = false;

	/**
	 * Reused by each doGet call on the normal path to build the query string.
	 */
	private StringBuilder builder;


	public static final String ROLE_ID = "Role_Id"; // 角色ID
	public static final String ROLE_NAME = "Role_Name"; // 角色名称
	public static final String ROLE_LEVEL = "Role_Level"; // 角色等级
	public static final String ROLE_GRADE = "Role_Grade"; // 玩家等级
	public static final String ROLE_BALANCE = "Role_Balance"; // 角色虚拟币
	public static final String ROLE_TIME = "Role_Time"; // 角色创建时间

	public static final String SERVER_ID = "Server_Id"; // 服务器ID
	public static final String SERVER_NAME = "Server_Name"; // 服务器名称

	public static final String PRODUCT_ID = "Product_Id"; // 商品ID
	public static final String PRODUCT_NAME = "Product_Name"; // 商品名称
	public static final String PRODUCT_PRICE = "Product_Price"; // 商品金额
	public static final String PRODUCT_DESC = "Product_Description"; // 商品描述
	public static final String PRODUCT_COUNT = "Product_Count"; // 商品数量
	public static final String PRODUCT_CURRENCY = "Product_Currency"; // 货币类型
	public static final String PRODUCT_RATE = "Product_Rate"; // 货币比例

	public static final String EXT = "EXT"; // 透传参数

	/**
	 * Creates the instance on the first call and returns the same object on every call after that.
	 */
	public static LdSdk getInstance() {
		if (ldSdk == null) {
			ldSdk = new LdSdk();
		}
		Log.d(TAG, "LdSdk#= " + ldSdk);
		return ldSdk;
	}

	public void setSdkListener(SdkListener wrapper) {
		mListener = wrapper;
		getSdkListener();
	}

	public SdkListener getSdkListener() {
		Log.d(TAG, "mListener#= " + mListener);
		return mListener;
	}

	public String getActiveCodeUrl() {
		return mActiveCodeUrl;
	}

	public String getPlatformName() {
		Log.d(TAG, "PlatformName #= " + platform_name);
		return platform_name;
	}

	public String getOpenId() {
		Log.d(TAG, "OpenID #= " + openId);
		return openId;
	}

	public String getOpenKey() {
		Log.d(TAG, "OpenKey #= " + openKey);
		return openKey;
	}

	/**
	 * For platform "wx" this clears the stored payToken before returning it, so later calls also
	 * get "" until something sets it again.
	 */
	public String getpayToken(String platform_name) {
		if ("wx".equals(platform_name)) {
			payToken = "";
		}

		Log.d(TAG, "PayToken #= " + payToken);
		return payToken;
	}

	public String getpf() {
		Log.d(TAG, "Pf #= " + pf);
		return pf;
	}

	public String getpfKey() {
		Log.d(TAG, "PfKey #= " + pfKey);
		return pfKey;
	}

	public String getZoneid() {
		Log.d(TAG, "Zoneid #= " + zoneid);
		return zoneid;
	}

	public void setCurrentActivity(Activity activity) {
		mCurrActivity = activity;
		Log.d(TAG, "CurrActivity#= " + mCurrActivity);
	}

	public String getChannel() {
		Log.d(TAG, "mChannel#= " + mChannel);
		return mChannel;
	}

	public String getUserID() {
		Log.d(TAG, "mUserID#= " + mUserID);
		return mUserID;
	}

	public String getUserName() {
		Log.d(TAG, "UserName#= " + mUserName);
		return mUserName;
	}

	public String getUserNick() {
		Log.d(TAG, "UserNick#= " + mUserNick);
		return mUserNick;
	}

	public String getSession() {
		Log.d(TAG, "mSession#= " + mSession);
		return mSession;
	}

	public String getOrder() {
		Log.d(TAG, "Order#= " + mOrder);
		return mOrder;
	}

	/**
	 * Puts the login fields into a local JSONObject; mUserID must already hold the platform user
	 * id, since it is read as "platformid".
	 */
	protected void createSession(String channelName, String appId,
			String logintime, String sign) {
		try {
			JSONObject tmpObj = new JSONObject();
			tmpObj.put("channel", channelName);
			tmpObj.put("appid", appId);
			Log.d(TAG, "LdSdk createSession mUserID#= " + mUserID);
			tmpObj.put("platformid", mUserID);
			tmpObj.put("name", "");
			tmpObj.put("avatar", "");
			tmpObj.put("sex", "");
			tmpObj.put("area", "");
			tmpObj.put("nick", "");
			tmpObj.put("logintime", logintime);
			tmpObj.put("cpinfo", "");
			tmpObj.put("sign", sign);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs mCurrActivity set first. The queue is created before the config is read, so it exists
	 * even if parsing fails. If the asset is empty or missing, or any key is absent, getString
	 * throws and the catch leaves that field and every later field at "". Fields assigned before
	 * the failure keep their values.
	 */
	public void init() {
		try {
			mQueue = Volley.newRequestQueue(mCurrActivity);
			String conf = readConf();
			JSONObject cfg = new JSONObject(conf);
			mVersion = cfg.getString("version");
			mGameId = cfg.getString("ld_game_id");
			mGamekey = cfg.getString("ld_game_key");
			mChannel = cfg.getString("channel");
			mLoginUrl = cfg.getString("login_verify_url");
			mOrderUrl = cfg.getString("pay_request_url");
			mActiveCodeUrl = cfg.getString("active_code_url");
			mRequestActiveCodeUrl = cfg.getString("request_active_code_url");
			mNotifyUrl = cfg.getString("pay_notify_url");
			Log.d(TAG, "Version = " + mVersion + "\n" + "GameId = " + mGameId
					+ "\n" + "Channel = "
					+ mChannel + "\n" + "LoginUrl = " + mLoginUrl + "\n"
					+ "OrderUrl = " + mOrderUrl + "\n" + "NotifyUrl = "
					+ mNotifyUrl);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The account, platform and toolbar entry points below are empty in this class and do nothing
	 * unless overridden.
	 */
	public void login() {}

	public void wxLogin() {}

	public void logout() {}

	public void switchAccount() {}

	public void exit() {}
	// 进入渠道平台中心
	public void enterPlatform() {
		
	}

	// 官方充值
	public void prepaidAccount(String account) {
		
	}
	// 讨论区
	public void enterBBS() {
		
	}
	// 实名认证
	public void RealNameAuthentication(){
		
	}
	
	//显示/隐藏工具条
	public void showToolBar(int place){
		
	}
	public void hideToolBar(){
		
	}

	public void destroy() {}

	/**
	 * @注解 创建角色--@param <String, String>
	 *
	 *     要求游戏传以下数据： "Role_Id" 角色ID "Role_Name" 角色名称 "Role_Level" 角色等级
	 *     "Server_Id" 服务器ID "Server_Name" 服务器名称 "Role_Time" 角色创建时间
	 */
	public void createRole(Map<String, String> params) {
		// The role methods below only log the map's values; params must be non-null, and missing
		// keys print as null.
		Log.d(TAG, "游戏客户端传参 CreateRole ");
		Log.d(TAG, "角色ID：" + params.get(ROLE_ID) + "\n" + "角色名称："
				+ params.get(ROLE_NAME) + "\n" + "角色等级："
				+ params.get(ROLE_LEVEL) + "\n" + "服务器ID："
				+ params.get(SERVER_ID) + "\n" + "服务器名称："
				+ params.get(SERVER_NAME) + "\n" + "角色创建时间："
				+ params.get(ROLE_TIME) + "\n");
	}

	/**
	 * @注解 进入游戏--@param <String, String>
	 *
	 *     要求游戏传以下数据： "Role_Id" 角色ID "Role_Name" 角色名称 "Role_Level" 角色等级
	 *     "Server_Id" 服务器ID "Server_Name" 服务器名称 "Role_Time" 角色创建时间
	 */
	public void enterGame(Map<String, String> params) {
		Log.d(TAG, "游戏客户端传参 EnterGame ");
		Log.d(TAG, "角色ID：" + params.get(ROLE_ID) + "\n" + "角色名称："
				+ params.get(ROLE_NAME) + "\n" + "角色等级："
				+ params.get(ROLE_LEVEL) + "\n" + "服务器ID："
				+ params.get(SERVER_ID) + "\n" + "服务器名称："
				+ params.get(SERVER_NAME) + "\n" + "角色创建时间："
				+ params.get(ROLE_TIME) + "\n");
	}

	/**
	 * @注解 记录角色信息--@param <String, String>
	 *
	 *     要求游戏传以下数据： "Role_Id" 角色ID "Role_Name" 角色名称 "Role_Level" 角色等级
	 *     "Server_Id" 服务器ID "Server_Name" 服务器名称 "Role_Time" 角色创建时间
	 */
	public void recordRoleInf(Map<String, String> params) {
		Log.d(TAG, "游戏客户端传参 RecordRoleInf ");
		Log.d(TAG, "角色ID：" + params.get("Role_Id") + "\n" + "角色名称："
				+ params.get(ROLE_NAME) + "\n" + "角色等级："
				+ params.get(ROLE_LEVEL) + "\n" + "服务器ID："
				+ params.get(SERVER_ID) + "\n" + "服务器名称："
				+ params.get(SERVER_NAME) + "\n" + "角色创建时间："
				+ params.get(ROLE_TIME) + "\n");
	}

	/**
	 * @注解 退出角色--@param <String, String>
	 *
	 *     要求游戏传以下数据： "Role_Id" 角色ID "Role_Name" 角色名称 "Role_Level" 角色等级
	 *     "Server_Id" 服务器ID "Server_Name" 服务器名称 "Role_Time" 角色创建时间
	 */
	public void exitRoleInf(Map<String, String> params) {
		Log.d(TAG, "游戏客户端传参 RecordRoleInf ");
		Log.d(TAG, "角色ID：" + params.get(ROLE_ID) + "\n" + "角色名称："
				+ params.get(ROLE_NAME) + "\n" + "角色等级："
				+ params.get(ROLE_LEVEL) + "\n" + "服务器ID："
				+ params.get(SERVER_ID) + "\n" + "服务器名称："
				+ params.get(SERVER_NAME) + "\n" + "角色创建时间："
				+ params.get(ROLE_TIME) + "\n");
	}

	/**
	 * @注解 防沉迷调用
	 */
	public void antiAddiction() {
		Log.d(TAG, "防沉迷调用");
	}

	/**
	 * @注解 充值调用
	 * @param params 充值数据
	 */
	public void pay(Map<String, String> params) {
		// Only logs the order fields; doGet with GET_TYPE_ORDER is what turns the same keys into a
		// request.
		Log.d(TAG, "游戏客户端传参 Pay");
		Log.d(TAG, "商品ID：" + params.get(PRODUCT_ID) + "\n" + "商品名称："
				+ params.get(PRODUCT_NAME) + "\n" + "商品描述："
				+ params.get(PRODUCT_DESC) + "\n" + "商品金额："
				+ params.get(PRODUCT_PRICE) + "\n" + "商品数量："
				+ params.get(PRODUCT_COUNT) + "\n" + "商品比例："
				+ params.get(PRODUCT_RATE) + "\n" + "角色ID："
				+ params.get(ROLE_ID) + "\n" + "角色名称："
				+ params.get(ROLE_NAME) + "\n" + "角色等级："
				+ params.get(ROLE_GRADE) + "\n" + "角色虚拟币："
				+ params.get(ROLE_BALANCE) + "\n" + "服务器ID："
				+ params.get(SERVER_ID) + "\n" + "服务器名称："
				+ params.get(SERVER_NAME) + "\n" + "游戏自定义："
				+ params.get(EXT) + "\n");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onWindowFocusChanged(boolean hasFocus) {
	}

	public void onSaveInstanceState(Bundle bundle) {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onRestart() {
	}

	public void onDestroy() {
	}

	/**
	 * Returns mNeedActiveCode, so key events are consumed only while that flag is true.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mNeedActiveCode;
	}

	public boolean isEnterPlatform() {
		return false;
	}

	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
	}

	public void onBackPressed() {
	}

	/**
	 * Looks up com.zenranex.sdk.ZenranexSDK by reflection and returns true if it declares a method
	 * with exactly this name, ignoring parameters and inherited methods. If the class is not
	 * found, the exception is caught and the result stays false.
	 */
	public boolean isFunctionSupported(String func) {

		boolean flag = false;
		try {
			Class<?> cname = Class.forName("com.zenranex.sdk.ZenranexSDK");
			if(cname == null){
				return flag;
			}
			Method[]  methods = cname.getDeclaredMethods(); 
			for(Method me : methods){  
				if(me.getName().equals(func))
				{
					flag = true;
					break;
				}
			}   
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	/**
	 * Updates mUserID and mSession only when the reply's "code" is the string "1". A missing key
	 * or bad JSON is caught and leaves both values unchanged.
	 */
	protected void onLoginResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getString("code").equals("1")) {
				mUserID = json.getString("uid");
				mSession = json.getString("session");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onLoginErrorResponse() {
	}

	/**
	 * Like onLoginResponse, but only mUserID is refreshed; the session is kept.
	 */
	protected void onSwitchaccountResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getString("code").equals("1")) {
				mUserID = json.getString("uid");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onSwitchaccountErrorResponse() {
	}

	/**
	 * mOrder is assigned before "code" and "message" are read, so if either is missing the catch
	 * sets mOrder back to null even though an order id arrived. mSign changes only when the reply
	 * carries "sign".
	 */
	protected void onOrderResponse(String response) {
		try {
			JSONObject obj = new JSONObject(response);
			mOrder = obj.getString("order");
			if (obj.has("sign")) {
				mSign = obj.getString("sign");
				Log.d(TAG, "Pay mSign : " + obj.getString("sign"));
			}
			Log.d(TAG, "Pay code : " + obj.getString("code"));
			Log.d(TAG, "Pay message : " + obj.getString("message"));
		} catch (Exception e) {
			mOrder = null;
			e.printStackTrace();
		}
	}

	protected void onOrderErrorResponse() {
	}

	/**
	 * Sizes the buffer from available() and decodes with the platform default charset. A missing
	 * or empty asset yields "", which init then fails to parse.
	 */
	protected String readConf() {
		String cont = "";
		try {
			InputStream ins = mCurrActivity.getAssets().open("ljsdk.cfg");
			if (ins.available() > 0) {
				byte[] buffer = new byte[ins.available()];
				ins.read(buffer, 0, ins.available());
				ins.close();

				cont = new String(buffer);
			}
			ins.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cont;
	}

	/**
	 * Builds the method "201" login payload and, as a side effect, stores channelName and appId,
	 * which getJsonObject_PayOrder later sends. So a login or switch-account request must be built
	 * before an order.
	 */
	protected String getJsonObject_Login(Map<String, String> params) {
		JSONObject jsonObject = new JSONObject();
		String strJsonString = "";
		try {
			String uid = params.get("uid");
			String session = params.get("session");
			channelName = params.get("channel");
			appId = params.get("appid");

			jsonObject.put("version", mVersion);
			jsonObject.put("method", "201");
			jsonObject.put("channel", channelName);
			jsonObject.put("appid", appId);
			jsonObject.put("uid", uid);
			jsonObject.put("session", session);
			// extra is the MD5 of channel + appid + game id + game key, concatenated in that
			// order.
			jsonObject.put("extra",
					SysUtils.getMD5(channelName + appId + mGameId + mGamekey));
			jsonObject.put("log", "");
			
			// Channel-specific keys follow. With org.json, putting a null value removes the key,
			// so params that are absent are left out of the payload.
			if("huawei".equals(channelName)){
				Log.d(TAG, "华为特殊参数");
				jsonObject.put("ssign", params.get("ssign"));
				jsonObject.put("level", params.get("level"));
				jsonObject.put("ts", params.get("ts"));

			}
			if("yingyongbao".equals(channelName)){
				Log.d(TAG, "应用宝特殊参数");
				// For this channel, openid repeats uid and openkey repeats session.
				jsonObject.put("openid", uid);//就是uid
				jsonObject.put("accounttype", params.get("platform_name"));
				jsonObject.put("openkey", session);//就是session令牌

			}
			if("leqi".equals(channelName)){
				Log.d(TAG, "乐七特殊参数");
				jsonObject.put("isadult", params.get("isadult"));
				jsonObject.put("timestamp", params.get("timestamp"));
				jsonObject.put("sign", params.get("sign"));
				
			}
			
			if("quick".equals(channelName)){
				Log.d(TAG, "quick特殊参数");
				jsonObject.put("product_code", params.get("product_code"));
			}

			strJsonString = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return strJsonString;
	}

	/**
	 * Builds the method "202" order payload from params plus stored state: uid from the last login
	 * reply and channel from the last login payload.
	 */
	protected String getJsonObject_PayOrder(Map<String, String> params) {
		JSONObject jsonObject = new JSONObject();
		String strJsonString = "";
		try {

			jsonObject.put("version", mVersion);
			jsonObject.put("method", "202");
			jsonObject.put("plattype", "2");
			jsonObject.put("channel", channelName);
			jsonObject.put("uid", mUserID);
			jsonObject.put("product", params.get(PRODUCT_ID));
			jsonObject.put("count", params.get(PRODUCT_COUNT));
			Log.d(TAG, "平台比例价格111：" + params.get(PRODUCT_PRICE));
			// PRODUCT_PRICE is taken as hundredths: "600" becomes 6.00, then "6" after stripping
			// zeros, and "650" becomes "6.5". A missing or non-numeric price throws
			// NullPointerException or NumberFormatException out of this method, because only
			// JSONException is caught.
			String amount = new BigDecimal(params.get(PRODUCT_PRICE)).movePointLeft(2).stripTrailingZeros().toPlainString();
			Log.d(TAG, "平台比例价格：" + amount);

			jsonObject.put("amount", amount);
			jsonObject.put("serverid", params.get(SERVER_ID));
			jsonObject.put("roleid", params.get(ROLE_ID));
			jsonObject.put("channelid", mChannel);
			jsonObject.put("level", params.get(ROLE_GRADE));
			jsonObject.put("viplevel", "0");
			jsonObject.put("cpinfo", SysUtils.getBase64Encode(params.get(EXT)));
			// Sends the hardware address of the interface owning the first non-loopback IP, or ""
			// if it cannot be found.
			jsonObject.put("mac", getLocalMacAddressFromIp(mCurrActivity));
			jsonObject.put("log", "0");

			if("uc".equals(channelName)){
				jsonObject.put("ucOrderSign", params.get("ucOrderSign"));
			}

			if("jinli".equals(channelName)){
				Log.d(TAG, "金立特殊参数");
				jsonObject.put("playerId", params.get("playerId"));
				jsonObject.put("extra", params.get("extra"));
			}
			if("xiongmaowan".equals(channelName)){
				Log.d(TAG, "XMW特殊参数");
				jsonObject.put("access_token", params.get("access_token"));
			}
			if("leqi".equals(channelName)){
				Log.d(TAG, "leqi特殊参数");
				jsonObject.put("productName", params.get("productName"));
			}
			if("vivo".equals(channelName)){
				Log.d(TAG, "vivo特殊参数");
				// For vivo, this overwrites the config version set at the top with the value from
				// params.
				jsonObject.put("version", params.get("version"));
				jsonObject.put("productDesc", params.get("productDesc"));
				jsonObject.put("productName", params.get("productName"));
			}
			if("233".equals(channelName)){
				Log.d(TAG, "233特殊参数");
				jsonObject.put("session", params.get("session"));
				jsonObject.put("pName", params.get("pName"));
				jsonObject.put("pType", params.get("pType"));
				jsonObject.put("voucherId", params.get("voucherId"));
				
			}
			if("x7sy".equals(channelName)){
				Log.d(TAG, "xiaoqi特殊参数");
				jsonObject.put("subject", params.get("subject"));
			}

			strJsonString = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return strJsonString;
	}

	/**
	 * Builds the payload for the given type, wraps it as appid, data and sign (MD5 of game key +
	 * game id + payload), and issues an asynchronous GET. The callbacks run later, so mOrder and
	 * mUserID keep their old values until the reply arrives.
	 */
	protected void doGet(Map<String, String> paramsFore, final int type) {

		Log.d(TAG, "LdSdk LoginUrl#= " + mLoginUrl);
		Log.d(TAG, "LdSdk OrderUrl#= " + mOrderUrl);

		String url = "";
		String strJsonString = "";
		if (type == GET_TYPE_ORDER) {
			url = mOrderUrl;
			strJsonString = getJsonObject_PayOrder(paramsFore);
		}else if(type == GET_TYPE_LOGIN || type == GET_TYPE_SWITCHACCOUNT){
			url = mLoginUrl;
			strJsonString = getJsonObject_Login(paramsFore);
		}

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", mGameId);
		params.put("data", strJsonString);
		Log.d(TAG,
				"----拼接的Sign : " + mGameId + strJsonString);
		params.put(
				"sign",
				SysUtils.getMD5(mGamekey
						+ mGameId + strJsonString));

		// The map built just above has only the appid, data and sign keys, and this branch joins
		// them unencoded as ?k=v&k=v.
		if("a".equals(params.get("channel"))){
			Log.d(TAG,"特殊渠道_GET_");
			Iterator<String> it = params.keySet().iterator();

			// 遍历
			StringBuffer sb = null;
			while (it.hasNext()) {
				String key = it.next();
				String value = params.get(key);
				if (sb == null) {
					sb = new StringBuffer();
					sb.append("?");
				} else {
					sb.append("&");
				}
				sb.append(key);
				sb.append("=");
				sb.append(value);
			}

			url += sb.toString();
			Log.d(TAG, "huaweiv7 URL = " + url);

		}else{
			Log.d(TAG, "普通拼接URL");
			// Each value is URL-encoded and followed by "&", and the final "&" is then removed.
			// For example, base becomes base?appid=…&data=…&sign=…, with keys in HashMap iteration
			// order.
			builder = new StringBuilder(url);
			builder.append("?");
			Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, String> entry = iter.next();
				String key = entry.getKey();
				String value = entry.getValue();

				builder.append(key).append("=")
				.append(SysUtils.getURLEncode(value))
				.append("&");
			}

			builder.delete(builder.length() - 1, builder.length());
			Log.d(TAG, "req: " + builder.toString());
			url = builder.toString();

		}
		Log.d(TAG, "GET url = " + url);
		StringRequest request = new StringRequest(Request.Method.GET,
				url, 
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.d(TAG, "rsp: " + response);
				if (type == GET_TYPE_LOGIN) {
					onLoginResponse(response);
				} else if (type == GET_TYPE_SWITCHACCOUNT){
					onSwitchaccountResponse(response);
				} else if (type == GET_TYPE_ORDER) {
					// An empty body counts as a failed order and nulls mOrder without calling
					// onOrderResponse.
					if ("".equals(response) || response == null) {
						mOrder = null;
					} else {
						onOrderResponse(response);
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d(TAG, "rsp: " + error.getMessage());
				if (type == GET_TYPE_LOGIN) {
					onLoginErrorResponse();
				} else if (type == GET_TYPE_SWITCHACCOUNT) {
					onSwitchaccountErrorResponse();
				} else if (type == GET_TYPE_ORDER) {
					mOrder = null;
					onOrderErrorResponse();

				}
			}
		});
		// 30-second timeout, one retry, and a backoff multiplier of 1.0, so the retry also waits
		// 30 seconds.
		request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
		mQueue.add(request);
	}
	
	/**
	 * 根据IP地址获取MAC地址
	 */
	public static String getLocalMacAddressFromIp(Context context) { 
        // Any failure, including no interface found for the address, is caught and leaves the
        // result as "".
        String mac_s = ""; 
		try {
			byte[] mac;
			// getLocalIpAddress may return null when no non-loopback address exists.
			NetworkInterface ne = NetworkInterface.getByInetAddress(InetAddress.getByName(getLocalIpAddress()));
			mac = ne.getHardwareAddress();
			mac_s = byte2hex(mac);
		} catch (Exception e) {
			e.printStackTrace();
		}
        Log.d(TAG,"Mac地址："+mac_s);
        return mac_s; 
    }  
  
    /**
     * Writes each byte as two lowercase hex digits with no separators; for example, bytes 0x0A and
     * 0xFF give "0aff". Masking with 0xFF stops negative bytes from widening to "ffffffff".
     */
    public static String byte2hex(byte[] b) { 
        StringBuffer hs = new StringBuffer(b.length); 
        String stmp = ""; 
        int len = b.length; 
        for (int n = 0; n < len; n++) { 
            stmp = Integer.toHexString(b[n] & 0xFF); 
            // Single-digit values get a leading 0 so every byte takes exactly two characters.
            if (stmp.length() == 1) 
                hs = hs.append("0").append(stmp); 
            else 
                hs = hs.append(stmp); 
        } 
        return String.valueOf(hs); 
    } 
  
    /**
     * Returns the first non-loopback address in interface enumeration order, which may be IPv4 or
     * IPv6, or null if there is none or enumeration fails.
     */
    public static String getLocalIpAddress() { 
        try { 
            Enumeration<NetworkInterface> en = NetworkInterface 
                    .getNetworkInterfaces(); 
            while (en.hasMoreElements()) { 
                NetworkInterface intf = en.nextElement(); 
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); 
                while (enumIpAddr.hasMoreElements()) { 
                    InetAddress inetAddress = enumIpAddr.nextElement(); 
                    if (!inetAddress.isLoopbackAddress()) { 
                        return inetAddress.getHostAddress(); 
                    } 
                } 
            } 
        } catch (SocketException ex) { 
            Log.e("WifiPreference IpAddress", ex.toString()); 
        } 
        return null; 
    } 

}
