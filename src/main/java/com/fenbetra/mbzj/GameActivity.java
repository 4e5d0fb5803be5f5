/*
 * Hosts the Cocos2d-x GL view for the game and bridges native code to the Android side. Static
 * methods called from C++ post their work to the UI thread and hand it to the SDKManager
 * singleton, while the push-notification methods call XgPushSdk directly. onCreate reads the
 * channel from string resources, runs the parent setup, then initialises Bugly, SDKManager and XG
 * push in that order. The UI-thread methods reach the activity through the inherited static
 * instance field, so they depend on an activity having been stored there. Most lifecycle overrides
 * forward their event to SDKManager after the parent has handled it.
 */
package com.fenbetra.mbzj;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.fenbetra.mbzj.bugly.BuglySDK;
import com.fenbetra.mbzj.xg.XgPushSdk;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

@SuppressLint("NewApi")
public class GameActivity extends MainActivity {
	static {
		// 加载fmod声音库和Bugly库
		System.loadLibrary("fmodex");
		// The static block runs once, when the class is first loaded, so the FMOD and Bugly native
		// libraries are present before any onCreate or native call.
		System.loadLibrary("fmodevent");
		System.loadLibrary("Bugly");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("XNan", "onCreate");
		// 渠道号从资源文件中读取
		// The channel is assigned before super.onCreate, so it is already set while the parent's
		// onCreate runs.
		m_appChannel = getResourceStrByName(this, "pre_channelId");
		super.onCreate(savedInstanceState);

		// After this, Bugly, SDKManager and XG push are initialised in that order. SDKManager.init
		// has to come before any other SDKManager call, because it stores the activity that those
		// calls pass on to the SDK.
		m_decorView = LuaGLSurfaceView.getInstance();

		// bugly init
		BuglySDK.getInstance().init(this, m_appChannel,
				getResourceStrByName(this, "bugly_id"));

		// sdk manager init
		SDKManager.getInstance().init(this, m_appChannel, m_appVer);

		// xg推送 初始化
		XgPushSdk.getinstance().init(GameActivity.this,
				new XgPushSdk.XgPushSdkCallback() {
					@Override
					public void onSuccess(String xgToken) {
						GameActivity.instance.runOnGLThread(new Runnable() {
							@Override
							public void run() {
							}
						});

					}

					@Override
					public void onFailed() {
					}
				});
	}

	/**
	 * Looks the name up as a string resource in the application's package; getIdentifier returns 0
	 * for an unknown name, and getString(0) then throws Resources.NotFoundException. onCreate and
	 * SDKManager use it for pre_channelId, bugly_id, platform, talkingdata_id and suffix_pay_url,
	 * so each of these must exist as a string resource.
	 */
	public String getResourceStrByName(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string",
				context.getApplicationContext().getPackageName());
		String str = context.getResources().getString(id);
		if (str == null || str.equals("")) {
			str = "";
		}
		return str;
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new LuaGLSurfaceView(this);
		// The arguments are red, green, blue, alpha, depth and stencil sizes: an RGB565 surface
		// with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		Log.i("XNan", "onCreateView end");
		return glSurfaceView;
	}

	/**
	 * Native code calls this from its own thread; the SDK call is posted to the UI thread, and the
	 * final parameter is captured by the anonymous Runnable so it is still readable when the
	 * Runnable runs.
	 */
	public static void onLoginFromCpp(final String type) {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i("sdk", "onLoginFromCpp type:" + type);
				instance.doLoginSdk(type);
			}
		});
	}

	public static void onLogOut(final String roleId, final String sessionSn,
			final String nickName, final String lvstr, final String serstr,
			final String serverName, final String powerStr,
			final String vipLevelStr) {
		Log.i("unisdk", "onLogOut");
		// Only SDKManager.onLogout is called, and that method asks the SDK to switch account.
		MainActivity.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SDKManager.getInstance().onLogout();
			}
		});
	}

	// 登陆sdk
	@Override
	public void doLoginSdk(String type) {
		// Reached through onLoginFromCpp on the UI thread; SDKManager.doLogin opens the SDK login
		// and, on success, reports the user back to native code.
		SDKManager.getInstance().doLogin(type);
	}

	// cpp调用java打开用户中心，这里执行切换账号
	public static void onOpenUserCenter() {
		Log.i("===onOpenUserCenter", "onOpenUserCenter");
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The user-center request from native code is carried out as an SDK account
				// switch.
				SDKManager.getInstance().switchAccount();
			}
		});
	}

	// 充值
	public static void onChargeFromCpp(final String p_id,
			final String p_orderId, final String p_orderDesc,
			final String p_orderEtc, final String p_price,
			final String p_callbackUrl, final String p_gameGrade,
			final String p_gameVipGradeStr) {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// SDKManager builds the payment from these values plus the role and server fields
				// it last cached in submitDataFromCpp and the uid from the last successful login,
				// so those calls should come first for the order to carry role data.
				SDKManager.getInstance().doPay(p_id, p_orderId, p_orderDesc,
						p_orderEtc, p_price, p_callbackUrl, p_gameGrade,
						p_gameVipGradeStr);
			}
		});
	}

	// 扩展数据提交接口
	public static void submitDataFromCpp(final String jsonStr) {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Besides reporting the event, SDKManager caches role id, name, level and server
				// fields from this JSON, and doPay reads them later.
				SDKManager.getInstance().submitDataFromCpp(jsonStr);
			}
		});
	}

	// SDK返回JSON数据
	public static String returnJsonParamToCPP(String jsonStr) {
		// Runs on the caller's thread with no UI-thread post, because the result is returned to
		// native code directly; SDKManager returns an empty string for every input.
		return SDKManager.getInstance().returnJsonParamToCPP(jsonStr);
	}

	// 游戏登录的时候把用户数据设置到sdk里面
	// （p_uid:用户id；p_roleid：角色id；p_aid:大区id；p_session：sdk登录session；p_roleName:角色名称；
	// p_roleLevel:角色等级；p_hostID:服id；p_hostName:服名称；p_vipLevel:vip等级；p_accessToken:访问token）
	public static void setLoginDataFromCpp(final String p_uid,
			final String p_roleid, final String p_aid,
			final String p_session, final String p_roleName,
			final String p_roleLevel, final String p_hostID,
			final String p_hostName, final String p_vipLevel, 
			final String p_accessToken) {
		// The session and access token are left out of this log line.
		Log.i("logindata", "setLoginDataFromCpp:p_uid:" + p_uid + "p_roleid"
				+ p_roleid + " p_aid:" + p_aid
				+ " p_roleName:" + p_roleName + " p_roleLevel:" + p_roleLevel
				+ " p_hostID:" + p_hostID + " p_hostName:" + p_hostName
				+ " p_vipLevel:" + p_vipLevel);
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				doSendPlayerInfoWhenLevelUp(p_uid, p_roleLevel);
				// SDKManager parses p_roleLevel with Integer.parseInt, so a non-numeric level such
				// as "" throws inside this Runnable and the Bugly user name below is not set.
				SDKManager.getInstance().setLoginDataFromCpp(p_uid, p_roleid,
						p_aid, p_session, p_roleName, p_roleLevel, p_hostID,
						p_hostName, p_vipLevel, p_accessToken);
				BuglySDK.getInstance().setUserName(p_roleName);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i("GameActivity", "onKeyDown");
        // Returning true consumes the back key, so the default back handling does not close the
        // activity; every other key returns false and is left for other handlers.
        if 	( keyCode == KeyEvent.KEYCODE_BACK ) {
        	return true;

        } else {
            return false;
       }
		
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		System.out.println("onTouchEvent.....");
		// Returning true marks every touch reaching the activity as handled.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i("GameActivity", "onPause");
		// SDKManager forwards each lifecycle event to SYTXApi with the stored activity; pause and
		// resume are also passed to XG push.
		SDKManager.getInstance().onPause();
		XgPushSdk.getinstance().onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i("GameActivity", "onStart");
		SDKManager.getInstance().onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i("GameActivity", "onStop");
		SDKManager.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		Log.i("GameActivity", "onDestroy");
		SDKManager.getInstance().onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKManager.getInstance().onResume();
		XgPushSdk.getinstance().onResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.i("GameActivity", "onRestart");
		SDKManager.getInstance().onRestart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// The result goes to the SDK as well, since its own screens may have been launched for a
		// result.
		SDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.i("GameActivity", "onWindowFocusChanged");
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		Log.i("GameActivity", "onConfigurationChanged");
	}

	@Override
	public void onTrimMemory(int level) {
		Log.e("cocos2d", " onTrimMemory...");
		super.onTrimMemory(level);
	}

	@Override
	public void onLowMemory() {
		Log.e("cocos2d", "onLowMemory...");
		super.onLowMemory();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i("GameActivity", "onNewIntent");
		// setIntent makes later getIntent calls return this newest intent instead of the one that
		// first started the activity.
		setIntent(intent);
		SDKManager.getInstance().onNewIntent(intent);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRestoreInstanceState(Bundle outState) {
		super.onRestoreInstanceState(outState);
	}

	// xg推送调用
	public static void pushNotificationFromCpp(final String title,
			final String msg, final String ext) {
		Log.i("push", "pushNotificationFromCpp:title:" + title + " msg:" + msg
				+ " ext:" + ext);
		// Unlike the SDK calls, the push methods are not posted to the UI thread; they run on the
		// calling thread.
		XgPushSdk.getinstance().pushNotificationFromCpp(title, msg, ext);
	}

	// 延时推送一次
	public static void pushNotificationFromCppOnceLater(final String title,
			final String msg, final String ext, final String delaySecond) {
		Log.i("pushNotificationFromCppOnceLater",
				"pushNotificationFromCppOnceLater:" + delaySecond + "title:"
						+ title + " msg:" + msg + " ext:" + ext);
		// The delay is passed as a string, and XgPushSdk does the conversion.
		XgPushSdk.getinstance().pushNotificationFromCppOnceLater(title, msg,
				ext, delaySecond);
	}

	// 每天定时推送
	public static void pushNotificationRepeatEveryDay(final String title,
			final String msg, final String ext, final String hour,
			final String minutes, final String second) {
		Log.i("pushNotificationRepeatEveryDay",
				"pushNotificationRepeatEveryDay,hour:" + hour + ",minutes:"
						+ minutes + ",second:" + second + "title:" + title
						+ " msg:" + msg + " ext:" + ext);
		// Hour, minutes and second are passed to XgPushSdk as strings.
		XgPushSdk.getinstance().pushNotificationRepeatEveryDay(title, msg, ext,
				hour, minutes, second);
	}

	// 取消所有推送消息
	public static void cancelAllLocalNotificationsFromCpp() {
		Log.i("cancelAllLocalNotificationsFromCpp",
				"cancelAllLocalNotificationsFromCpp");
		XgPushSdk.getinstance().cancelAllLocalNotificationsFromCpp();
	}
}
