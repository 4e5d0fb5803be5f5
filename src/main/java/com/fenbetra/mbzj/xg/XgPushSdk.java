/*
 * Wraps XGPushManager for a single activity. init stores the activity and registers for push,
 * passing the token or the failure to the caller's callback. Every later call hands that stored
 * activity to XGPushManager, so init must run first. The three notify methods each work out an
 * absolute fire time in epoch milliseconds and all go through addLocalNotification; only the daily
 * one sets the repeat flag.
 */
package com.fenbetra.mbzj.xg;

import android.app.Activity;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushManager;

import java.util.Calendar;

/**
 * 信鸽推送: registration and the local notifications that native code asks for. The times come as
 * strings; one that is not a number is logged and no notification is added.
 */
public class XgPushSdk {

	private static final String TAG = "XgPushSdk";
	private static final XgPushSdk sdk = new XgPushSdk();
	/**
	 * Null until init runs. The lifecycle, clear and add calls all pass it on.
	 */
	private Activity mActivity = null;

	public interface XgPushSdkCallback {
		void onSuccess(String xgToken);

		void onFailed();
	}

	public static XgPushSdk getinstance() {
		return sdk;
	}

	public void init(Activity activity, final XgPushSdkCallback callback) {
		mActivity = activity;
		XGPushManager.registerPush(activity, new XGIOperateCallback() {
			@Override
			public void onSuccess(String token) {
				Log.i(TAG, "register success, token:" + token);
				callback.onSuccess(token);
			}

			@Override
			public void onFail(String msg) {
				Log.e(TAG, "register failed: " + msg);
				callback.onFailed();
			}
		});
	}

	public void onPause() {
		// Pause maps to XG's activity-stopped hook, and resume below maps to activity-started.
		XGPushManager.onActivityStopped(mActivity);
	}

	public void onResume() {
		XGPushManager.onActivityStarted(mActivity);
	}

	// 立即推送
	public void pushNotificationFromCpp(String title, String msg, String ext) {
		addLocalNotification(title, msg, ext, System.currentTimeMillis(), false);
	}

	// 延时delaySecond秒推送一次
	public void pushNotificationFromCppOnceLater(String title, String msg, String ext, String delaySecond) {
		try {
			// The delay is in seconds and is converted to milliseconds, so "90" fires at now +
			// 90000. A null or non-numeric delay throws NumberFormatException before anything is
			// added.
			long fireTime = System.currentTimeMillis() + Long.parseLong(delaySecond) * 1000;
			addLocalNotification(title, msg, ext, fireTime, false);
		} catch (NumberFormatException e) {
			Log.e(TAG, "pushNotificationFromCppOnceLater: bad delay " + delaySecond);
		}
	}

	// 每天hour:minutes:second推送，今天的时间已过则从明天开始
	public void pushNotificationRepeatEveryDay(String title, String msg, String ext, String hour,
			String minutes, String second) {
		try {
			long now = System.currentTimeMillis();
			Calendar fire = Calendar.getInstance();
			fire.setTimeInMillis(now);
			// Calendar is lenient by default, so an out-of-range field such as hour 25 rolls into
			// the next day instead of throwing. Only text that is not a number reaches the catch.
			fire.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			fire.set(Calendar.MINUTE, Integer.parseInt(minutes));
			fire.set(Calendar.SECOND, Integer.parseInt(second));
			fire.set(Calendar.MILLISECOND, 0);
			// A time that is not after now moves one day. At 12:00:00.500, "11","0","0" gives
			// 11:00 today, which has passed, so the notification fires tomorrow at 11:00.
			// "12","0","0" also moves, because 12:00:00.000 is before now.
			if (fire.getTimeInMillis() <= now) {
				fire.add(Calendar.DAY_OF_MONTH, 1);
			}
			addLocalNotification(title, msg, ext, fire.getTimeInMillis(), true);
		} catch (NumberFormatException e) {
			Log.e(TAG, "pushNotificationRepeatEveryDay: bad time " + hour + ":" + minutes + ":" + second);
		}
	}

	// 取消所有本地推送
	public void cancelAllLocalNotificationsFromCpp() {
		XGPushManager.clearLocalNotifications(mActivity);
	}

	private void addLocalNotification(String title, String msg, String ext, long fireTime, boolean daily) {
		XGPushManager.addLocalNotification(mActivity, new XGLocalMessage(title, msg, ext, fireTime, daily));
	}
}
