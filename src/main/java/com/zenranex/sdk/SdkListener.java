/*
 * Declares one callback that reports an event as an integer flag plus a message, with the flag
 * values defined as constants on the interface.
 */
package com.zenranex.sdk;

public interface SdkListener {
	// 回调
	public int RET_INIT_SUCCESS = 0;
	public int RET_INIT_FAIL = 1;
	public int RET_LOGIN_SUCCESS = 2;
	public int RET_LOGIN_NO_NEED = 3;
	public int RET_LOGIN_FAIL = 4;
	public int RET_LOGOUT_SUCCESS = 5;
	public int RET_LOGOUT_FAIL = 6;

	public int RET_ACCOUNTSWITCH_SUCCESS = 7;
	public int RET_ACCOUNTSWITCH_FAIL = 8;

	public int RET_PAY_SUCCESS = 9;
	public int RET_PAY_FAIL = 10;

	public int RET_EXIT = 11;
	public int RET_USERCENTER = 12;
	public int RET_NO_USERCENTER = 13; //无用户中心
    public int PAY_ORDER = 14; //支付回调
    public int LOGIN_SESSION = 15; //登录返回session
	public int REAL_NAME_NONAGE = 16; //实名认证 - 未满18岁
	public int REAL_NAME_FAIL = 17; //实名认证 - 认证失败
	public int REAL_NAME_ADULT = 18; //实名认证 - 成年人

	// 应用宝回调
	public int RET_LOGIN_SUCCESS_YYB =22;   // 登录成功
	public int RET_LOGIN_FAIL_YYB = 23;
	public int RET_PAY_SUCCESS_YYB = 33;

	/**
	 * Flag values are not contiguous (0–18, then 22, 23 and 33), so dispatch on eFlag with a
	 * switch rather than indexing an array by it.
	 */
	public void onCallBack(int eFlag, String strMsg);
}
