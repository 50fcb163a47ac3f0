/*
 * Connects a game to a third-party platform SDK (IGPApi) through the LdSdk base class, and turns
 * each platform result into an SdkListener code for mListener. init reads the config JSON, obtains
 * the API through a factory callback, registers the logout and account-switch observer and starts
 * initSdk; a success code from that sets mIsInitSuc. Login hands the platform uid and token to
 * doGet for server verification, and onLoginResponse sends the final result. Payment runs pay,
 * then the order request, then onOrderResponse, which builds the purchase from the map stored by
 * pay, calls buy and has showPayResult map the result. The four role methods report player info
 * with type codes 100 to 103.
 */
package com.zenranex.sdk;

import android.content.Intent;
import android.util.Log;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ZenranexSDK extends LdSdk {
	
	/**
	 * Sent as the "channel" value in the login verification request and passed to ActiveCode.init,
	 * so both must agree with what the server expects.
	 */
	private String CHANNEL_NAME = "xxguopan";
	/**
	 * Assigned only inside the factory callback in init and null until then; logout and exit check
	 * for null, but the role, order and login paths call it directly and assume the API has
	 * arrived.
	 */
	private IGPApi mIGPApi;
	/**
	 * These six values start empty and are filled by init from the config keys app_id, server_id,
	 * cp_id, game_id, ld_game_id and app_key; mAppId and apiKey go to initSdk, and mAppId is also
	 * sent with login verification.
	 */
	private String mAppId = "";
	private String mCpId = "";
	private String mServerId = "";
	private String mGameId = "";
	private String mLJGameId = "";
	private String apiKey = "";
	/**
	 * Becomes true only when the init observer reports code 0; login and switchAccount do nothing
	 * but log until then, and it stops a repeated API callback from calling initSdk a second time.
	 */
	private boolean mIsInitSuc = false;
	/**
	 * Holds the map from the most recent pay call; it is null before the first pay, and
	 * onOrderResponse reads it to fill the purchase.
	 */
	private Map<String, String> mPayParams = null;
	/**
	 * Read only by the lifecycle overrides below, which use it to choose whether to log; nothing
	 * else depends on it.
	 */
	public boolean mRepeatCreate = false;
	private String pullupInfo; 
	
	
	private static final int CALL_QUIT = 1;
	private static final int CALL_RESUME = 2;
	
	

	@Override
	public void init() {
		
		super.init();
		
		// Any missing config key throws here and is caught below, which reports RET_INIT_FAIL.
		// The API is then never requested, so mIGPApi stays null and mIsInitSuc stays false.
		try {
		
			String cfg = readConf();
			JSONObject gameData = new JSONObject(cfg);
			
			mAppId = gameData.getString("app_id");
			mServerId = gameData.getString("server_id");
			mCpId = gameData.getString("cp_id");
			mGameId = gameData.getString("game_id");
			mLJGameId = gameData.getString("ld_game_id");
			apiKey = gameData.getString("app_key");
			
			Log.d("ZenraNexSdk", "mServerId#= " + mServerId);
		
			// The API comes back through this callback and not as a return value, so registering
			// observers and calling initSdk must happen inside onCallBack, where mIGPApi is known
			// to be set.
			GPApiFactory.getGPApiForMarshmellow(mCurrActivity, new Callback() {
	            @Override
	            public void onCallBack(IGPApi api) {
	                mIGPApi = api;
	                mIGPApi.setLogOpen(false);
	                mIGPApi.onCreate(mCurrActivity);

	                //SDK内部事件回调（登出、切换账号）
	                mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
	                    @Override
	                    public void onSdkLogout() {
	                    	Log.d("ZenraNexSdk", "sdk登出回调:登录成功");
	                    	mListener.onCallBack(SdkListener.RET_LOGOUT_SUCCESS, "seccess");
	                    }
	                    @Override
	                    public void onSdkSwitchAccount() {
	                    	Log.d("ZenraNexSdk", "sdk切换回调:登录成功");
	                        Log.d("ZenraNexSdk", "可通过getLoginUin获取用户唯一uid");
	                        Log.d("ZenraNexSdk", "可通过getLoginToken获取用户的令牌");
	                        mListener.onCallBack(SdkListener.RET_ACCOUNTSWITCH_SUCCESS, "seccess");
	                    }
	                    
	                });

	                // If the callback runs again after a successful init, only the log line runs,
	                // so the game does not get a second init result.
	                if (!mIsInitSuc) {
	                	Log.d("ZenraNexSdk", "初始化ing.......");
	                	mIGPApi.initSdk(mCurrActivity, mAppId, apiKey, mInitObsv);
	                } else {
	                	Log.d("ZenraNexSdk", "初始化已完成，请调用登录");
	                }
	            }
	        });
		} catch (Exception e) {
			e.printStackTrace();
			mListener.onCallBack(SdkListener.RET_INIT_FAIL, "fail");
		}
	}
	
    /**
     * Codes 1, 2 and 3 all report RET_INIT_FAIL, and code 0 reports success and sets mIsInitSuc.
     * Any other code sends no callback, so the caller is left with no init result at all.
     */
    private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {
        @Override
        public void onInitFinish(GPSDKInitResult initResult) {
            Log.i("ZenraNexSdk", "GPSDKInitResult mInitErrCode: " + initResult.mInitErrCode);
            switch (initResult.mInitErrCode) {
                case 1: //初始化网络错误
                    Log.d("ZenraNexSdk", "初始化回调:初始化网络错误");
                    mListener.onCallBack(SdkListener.RET_INIT_FAIL, "fail"); 
                    break;
                case 3:  //游戏需要更新
                    Log.d("ZenraNexSdk", "初始化回调:游戏需要更新");
                    mListener.onCallBack(SdkListener.RET_INIT_FAIL, "fail"); 
                    break;
                case 0: //初始化成功
                    Log.d("ZenraNexSdk", "初始化回调:初始化成功");
                    mListener.onCallBack(SdkListener.RET_INIT_SUCCESS, "success"); 
                    mIsInitSuc = true;
                    break;
                case 2: //初始化配置错误
                    Log.d("ZenraNexSdk", "初始化回调:初始化配置错误");
                    mListener.onCallBack(SdkListener.RET_INIT_FAIL, "fail"); 
                    break;
                    
                default:
                    break;
            }
        }
    };

    /**
     * Shared by login and reLogin. Code 0 does not report success yet: it sends the platform
     * identity for server verification, and the final result comes from onLoginResponse or
     * onLoginErrorResponse. Codes other than 0 and 1 send no callback.
     */
    private IGPUserObsv mUserObsv = new IGPUserObsv() {
        @Override
        public void onFinish(GPUserResult result) {
            switch (result.mErrCode) {
                case 0:       //登录成功
                {	
                	Log.d("ZenraNexSdk", "login success");
                	Log.d("ZenraNexSdk", "uid : " + mIGPApi.getLoginUin());
                    Log.d("ZenraNexSdk", "CHANNEL_NAME : " + CHANNEL_NAME);
                    Log.d("ZenraNexSdk", "appid : " + mAppId);
                    
                	// The request carries four keys, uid, session (the login token), channel and
                	// appid, and doGet sends them as a login-type request.
                	HashMap<String, String> params = new HashMap<String, String>();
                    params.put("uid", mIGPApi.getLoginUin());
                    params.put("session", mIGPApi.getLoginToken());
                    params.put("channel", CHANNEL_NAME);
                    params.put("appid", mAppId);
                    doGet(params, GET_TYPE_LOGIN);
                    break;
                }
                case 1:     //登录失败
                {	
                	Log.d("ZenraNexSdk", "登录回调:登录失败");
                	mListener.onCallBack(SdkListener.RET_LOGIN_FAIL, "fail"); 
                	break;
                }
            }
        }
    };
	
	/**
	 * Used by all four role reports. The result is only logged, on the UI thread, and mListener
	 * never hears about upload success or failure.
	 */
	private IGPUploadPlayerInfoObsv mGPUploadPlayerInfoObsv = new IGPUploadPlayerInfoObsv() {
        @Override
        public void onUploadFinish(final GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
            mCurrActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //提示上报数据的结果
                	if (gpUploadPlayerInfoResult.mResultCode == 0) {
                		Log.d("ZenraNexSdk", "上报数据回调:成功");
                	} else {
                		Log.d("ZenraNexSdk", "上报数据回调:失败");
                	}
                }
            });
        }
    };
    
	private IGPExitObsv mExitObsv = new IGPExitObsv() {
        @Override
        public void onExitFinish(GPExitResult exitResult) {
            // Only code 1 notifies the listener (RET_EXIT). Codes 6 and 7, and any others, only log.
            switch (exitResult.mResultCode) {
                case 1:
                {
                	Log.d("ZenraNexSdk", "退出回调:调用退出游戏，请执行退出逻辑 RET_EXIT ");
                	mListener.onCallBack(SdkListener.RET_EXIT, "success"); 
                    break;
                }
                case 6:
                {
                	Log.d("ZenraNexSdk", "退出回调:调用退出弹框失败");
                    break;
                }
                case 7:
                {
                	Log.d("ZenraNexSdk", "退出回调:调用关闭退出弹框");
                	break;
                }
            }
        }
    };

    /**
     * A null result is dropped with no listener callback, so the game gets no pay result for that
     * purchase.
     */
    private IGPPayObsv mPayObsv = new IGPPayObsv() {
        @Override
        public void onPayFinish(GPPayResult payResult) {
        	if(payResult!=null){
        		showPayResult(payResult);
	        }
        }

    };

    /**
     * Called from mPayObsv with each non-null purchase result.
     */
    void showPayResult(GPPayResult result) {
        // Only code 0 reports success (RET_PAY_SUCCESS). Codes 3, 6 and 7 only log and send no
        // callback. Every other code, including unknown ones, reports failure (RET_PAY_FAIL).
        switch (result.mErrCode) {
            case -1://无登陆

            	Log.d("ZenraNexSdk", "支付回调:无登陆");
            	mListener.onCallBack(SdkListener.RET_PAY_FAIL, "fail"); 
                break;
            case -2://参数错误
            	Log.d("ZenraNexSdk", "支付回调:参数错误");
            	mListener.onCallBack(SdkListener.RET_PAY_FAIL, "fail"); 
                break;
            case 0://成功
            	Log.d("ZenraNexSdk", "支付回调:购买成功");
            	mListener.onCallBack(SdkListener.RET_PAY_SUCCESS, "success"); 
                break;
            case 1://用户被限制
            	Log.d("ZenraNexSdk", "支付回调:用户被限制");
            	mListener.onCallBack(SdkListener.RET_PAY_FAIL, "fail"); 
                break;
            case 2://余额不足
            	Log.d("ZenraNexSdk", "支付回调:余额不足");
            	mListener.onCallBack(SdkListener.RET_PAY_FAIL, "fail"); 
                break;
            case 3://该订单已经完成
            	Log.d("ZenraNexSdk", "支付回调:该订单已经完成");
                break;
            case 6: //后台正在轮循购买
            	Log.d("ZenraNexSdk", "支付回调:后台正在轮循购买");
                break;
            case 7://后台购买成功
            	Log.d("ZenraNexSdk", "支付回调:后台购买成功");
                break;
            case 8://后台购买超时
            	Log.d("ZenraNexSdk", "支付回调:后台购买超时");
            	mListener.onCallBack(SdkListener.RET_PAY_FAIL, "fail"); 
                break;
            case 9://登录态失效
            	Log.d("ZenraNexSdk", "支付回调:登录态失效");
            	mListener.onCallBack(SdkListener.RET_PAY_FAIL, "fail"); 
                break;
            case 4://用户取消
            	Log.d("ZenraNexSdk", "支付回调:用户取消");
            	mListener.onCallBack(SdkListener.RET_PAY_FAIL, "fail"); 
                break;
            case 5://服务器错误
            	Log.d("ZenraNexSdk", "支付回调:服务器错误");
            	mListener.onCallBack(SdkListener.RET_PAY_FAIL, "fail"); 
                break;
			case 1000://其他错误
				Log.d("ZenraNexSdk", "支付回调:其他错误");
				mListener.onCallBack(SdkListener.RET_PAY_FAIL, "fail");
				break;
            default://其他
            	Log.d("ZenraNexSdk", "支付回调:未知错误 " + result.toString());
            	mListener.onCallBack(SdkListener.RET_PAY_FAIL, "fail"); 
                break;
        }
    }

    
	/**
	 * This and the other lifecycle overrides below only call the base method and log when
	 * mRepeatCreate is set; none of them passes the event on to mIGPApi.
	 */
	@Override
	public void onStart() {
		super.onStart();

		if(mRepeatCreate){
			Log.i("ZenraNexSdk", "onStart is repeat activity!");
		}
	}
	
	/**
	 * Like hideToolBar, this only calls the base method and logs; no platform toolbar call is made
	 * here.
	 */
	@Override
	public void showToolBar(int place) {
		super.showToolBar(place);
		
		Log.d("ZenraNexSdk", "showToolBar");
	}

	@Override
	public void hideToolBar() {
		super.hideToolBar();
		
		Log.d("ZenraNexSdk", "hideToolBar");
	}
	
	@Override
	public void onRestart() {
		super.onRestart();

		if(mRepeatCreate){
			Log.i("ZenraNexSdk", "onRestart is repeat activity!");
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();

		if(mRepeatCreate){
			Log.i("ZenraNexSdk", "onStop is repeat activity!");
		}
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(mRepeatCreate){
			Log.i("ZenraNexSdk", "onNewIntent is repeat activity!");
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if(mRepeatCreate){
			Log.i("ZenraNexSdk", "onActivityResult is repeat activity!");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if(mRepeatCreate){
			Log.i("onResume", "is repeat activity!");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if(mRepeatCreate){
			Log.i("ZenraNexSdk", "AppActivity:onPause is repeat activity!");
		}
	}
	
	@Override
	public void login() {
		super.login();
		Log.d("ZenraNexSdk", "login");
		// When init has not succeeded, the caller only gets a log line and no RET_LOGIN_FAIL
		// callback.
		if(mIsInitSuc) {
			mIGPApi.login(mCurrActivity.getApplication(),  mUserObsv);
		}else {
			Log.d("ZenraNexSdk", "请在初始化成功后再调用登录");
		}
	}
	
	@Override
	public void switchAccount() {
		super.switchAccount();
		Log.d("ZenraNexSdk", "switchAccount");
		if (mIsInitSuc) {
			// reLogin reports to the same mUserObsv as login, so a switched account also passes
			// through server verification before success is reported.
			mIGPApi.reLogin(mCurrActivity.getApplication(), mUserObsv);
		} else {
			Log.d("ZenraNexSdk", "请在初始化成功后再调用登录");
		}
	}

	@Override
	public void logout() {
		super.logout();
		Log.d("ZenraNexSdk", "logout");
		// Before the API arrives this call does nothing and sends no listener callback.
		if (mIGPApi != null)
			mIGPApi.logout();
	}
	
	@Override
	public void exit() {
		super.exit();
		Log.d("ZenraNexSdk", "exit");
		// The platform reports the exit outcome to mExitObsv, and only its code 1 tells the game
		// to run its exit logic.
		if (mIGPApi != null)
			mIGPApi.exit(mExitObsv);
	}

	@Override
	public void destroy() {
		super.destroy();
		Log.d("ZenraNexSdk", "----------onDestroy---------");
	}
	
	@Override
	public void pay(final Map<String, String> params) {
		
		super.pay(params);
		
		// Must be stored before doGet, because onOrderResponse reads these same params to build
		// the GPSDKGamePayment.
		mPayParams = params;
        
        // The order request reply is handled in onOrderResponse, which reads mOrder and mPayParams
        // and does not parse the response string itself.
        doGet(params, GET_TYPE_ORDER);
	}
	
	@Override
	protected void onLoginResponse(String response) {
		Log.d("ZenraNexSdk", "onLoginResponse");
		super.onLoginResponse(response);
		
		try {
			JSONObject jsonObj = new JSONObject(response);
			String codeStr = jsonObj.getString("code");
			// The code is compared as the string "1". Any other value, or a response that does not
			// parse, reports login failure (RET_LOGIN_FAIL).
			if (!codeStr.equals("1")) {
				Log.d("ZenraNexSdk", "onLoginResponse fail");
				mListener.onCallBack(SdkListener.RET_LOGIN_FAIL, "request verify fail"); 
            } else {
            	
            	// When mNeedActiveCode is set, the result is passed to ActiveCode instead of sending
            	// the success callback (RET_LOGIN_SUCCESS) from here.
            	if (mNeedActiveCode) {
        			Log.d("ZenraNexSdk", "ZenranexSDK ActiveCode init");
                    // Arguments other than CHANNEL_NAME and mGameId are fields not declared in
                    // this class; after this, ActiveCode is handed mListener and reports the login
                    // outcome on this path.
                    ActiveCode.init(mCurrActivity, CHANNEL_NAME, mGameId, mGamekey, mActiveCodeUrl, mRequestActiveCodeUrl, mListener, 1);
                    ActiveCode.doActiveCode(mUserID, mChannel);
                    Log.d("ZenraNexSdk", "ActiveCode doActiveCode");
        		} else {
        			Log.d("ZenraNexSdk", "no active code success");
        			mListener.onCallBack(SdkListener.RET_LOGIN_SUCCESS, "success"); 
            	}
            	
            }
		} catch (Exception e) {
			e.printStackTrace();
			mListener.onCallBack(SdkListener.RET_LOGIN_FAIL, "request verify fail");
		}
	}
	/**
	 * A failed verification request reports the same code and message as a rejected one, so the
	 * game cannot tell the two apart.
	 */
	@Override
	protected void onLoginErrorResponse() {
		super.onLoginErrorResponse();
		// Reports RET_LOGIN_FAIL with the same message used in onLoginResponse for a bad code.
		mListener.onCallBack(SdkListener.RET_LOGIN_FAIL, "request verify fail"); 
	}
	
	@Override
	protected void onOrderResponse(String response) {
		super.onOrderResponse(response);
		
		// With a null or empty order number no purchase is started and no listener callback is
		// sent, so the pay call gets no answer.
		if (mOrder != null && !"".equals(mOrder)) {
			Log.d("ZenraNexSdk", "mOrder#= " + mOrder);
			
			// Product_Price is read as hundredths, so "1990" becomes 19.9. Float.valueOf throws on
			// a missing or non-numeric Product_Price or Product_Rate, and this method does not
			// catch it, unlike the count below.
			GPSDKGamePayment payParam = new GPSDKGamePayment();
			//title 名称
	        payParam.mItemName = mPayParams.get("Product_Name");
	        //描述
	        payParam.mPaymentDes = mPayParams.get("Product_Description");
	        //item 价格
	        payParam.mItemPrice = Float.valueOf(mPayParams.get("Product_Price")) / 100;
	        //数量
	        try {
				// A missing or non-integer count such as "2.5" throws NumberFormatException here.
				// It is caught and printed, and mItemCount keeps the value that new
				// GPSDKGamePayment gave it.
				payParam.mItemCount = Integer.valueOf(mPayParams.get("Product_Count"));
			} catch (Exception e) {
				e.printStackTrace();
			}
	        //当前Activity
	        payParam.mCurrentActivity = mCurrActivity;
	        //订单号
	        payParam.mSerialNumber = mOrder;
	        payParam.mItemId = mPayParams.get("Product_Id");
	        // The current time in milliseconds makes this value differ for each purchase, even
	        // when every other field is the same.
	        payParam.mReserved = "reserved_string_" + System.currentTimeMillis();
	        payParam.mPlayerId = mPayParams.get("Role_Id");
	        payParam.mPlayerNickName = mPayParams.get("Role_Name");
	        payParam.mServerId = mPayParams.get("Server_Id");
	        payParam.mServerName = mPayParams.get("Server_Name");
	        // The rate is passed on without scaling, unlike the price, which is divided by 100.
	        payParam.mRate = Float.valueOf(mPayParams.get("Product_Rate"));
	        
	        Log.e("ZenraNexSdk", payParam.mReserved);

	        // The purchase result comes back through mPayObsv, which hands non-null results to
	        // showPayResult.
	        mIGPApi.buy(payParam, mPayObsv);
		}
	}
	
	@Override
	protected void onOrderErrorResponse() {
		super.onOrderErrorResponse();
		Log.d("ZenraNexSdk", "onOrderErrorResponse fail");
		// A failed order request reports RET_PAY_FAIL, the same code as a declined purchase.
		mListener.onCallBack(SdkListener.RET_PAY_FAIL, "fail"); 
	}

	@Override
	public void enterGame(Map<String, String> params) {
		super.enterGame(params);
		
		Log.d("ZenraNexSdk", "enterGame");
		
		// Missing map keys give null values, which are copied into the player info as they are,
		// with no check.
		String roleId = params.get("Role_Id");
		String server = params.get("Server_Id");
		String roleName = params.get("Role_Name");
		String serverName = params.get("Server_Name");
		
		GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();
		// mType tells the four role reports in this class apart: 100 here, 101 in recordRoleInf,
		// 102 in createRole and 103 in exitRoleInf.
		gpsdkPlayerInfo.mType = 100;
		gpsdkPlayerInfo.mGameLevel = params.get("Role_Level");
		gpsdkPlayerInfo.mPlayerId = roleId;
		gpsdkPlayerInfo.mPlayerNickName = roleName;
		gpsdkPlayerInfo.mServerId = server;
		gpsdkPlayerInfo.mServerName = serverName;
		
		// mIGPApi must already be set, because there is no null check here; the outcome is only
		// logged by mGPUploadPlayerInfoObsv.
		mIGPApi.uploadPlayerInfo(gpsdkPlayerInfo, mGPUploadPlayerInfoObsv);
		
	}

	@Override
	public void recordRoleInf(Map<String, String> params) {
		super.recordRoleInf(params);
		
		Log.d("ZenraNexSdk", "recordRoleInf");
		
		String roleId = params.get("Role_Id");
		String server = params.get("Server_Id");
		String roleName = params.get("Role_Name");
		String serverName = params.get("Server_Name");
		
		GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();
		// Same fields as enterGame, told apart only by type 101.
		gpsdkPlayerInfo.mType = 101;
		gpsdkPlayerInfo.mGameLevel = params.get("Role_Level");
		gpsdkPlayerInfo.mPlayerId = roleId;
		gpsdkPlayerInfo.mPlayerNickName = roleName;
		gpsdkPlayerInfo.mServerId = server;
		gpsdkPlayerInfo.mServerName = serverName;
		
		mIGPApi.uploadPlayerInfo(gpsdkPlayerInfo, mGPUploadPlayerInfoObsv);
	}

	@Override
	public void createRole(Map<String, String> params) {
		super.createRole(params);
		
		Log.d("ZenraNexSdk", "createRole");
		
		String roleId = params.get("Role_Id");
		String server = params.get("Server_Id");
		String roleName = params.get("Role_Name");
		String serverName = params.get("Server_Name");
				
		GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();
		gpsdkPlayerInfo.mType = 102;
		gpsdkPlayerInfo.mGameLevel = params.get("Role_Level");
		gpsdkPlayerInfo.mPlayerId = roleId;
		gpsdkPlayerInfo.mPlayerNickName = roleName;
		gpsdkPlayerInfo.mServerId = server;
		gpsdkPlayerInfo.mServerName = serverName;
		
		// Of the four role reports, only this one calls createPlayerInfo instead of
		// uploadPlayerInfo, though it uses the same observer.
		mIGPApi.createPlayerInfo(gpsdkPlayerInfo, mGPUploadPlayerInfoObsv);
	}

	@Override
	public void exitRoleInf(Map<String, String> params) {
		super.exitRoleInf(params);
		
		String roleId = params.get("Role_Id");
		String server = params.get("Server_Id");
		String roleName = params.get("Role_Name");
		String serverName = params.get("Server_Name");
		
		GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();
		// Type 103 sets this report apart from the other three. Unlike them, this method writes no
		// log line of its own.
		gpsdkPlayerInfo.mType = 103;
		gpsdkPlayerInfo.mGameLevel = params.get("Role_Level");
		gpsdkPlayerInfo.mPlayerId = roleId;
		gpsdkPlayerInfo.mPlayerNickName = roleName;
		gpsdkPlayerInfo.mServerId = server;
		gpsdkPlayerInfo.mServerName = serverName;
		
		mIGPApi.uploadPlayerInfo(gpsdkPlayerInfo, mGPUploadPlayerInfoObsv);
		
	}
}
