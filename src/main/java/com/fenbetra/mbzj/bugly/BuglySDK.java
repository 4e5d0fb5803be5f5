/*
 * An eagerly built singleton. init puts the channel into a user strategy and starts Bugly with the
 * application context, so no activity is held. setUserName tags later reports with a user id.
 */
package com.fenbetra.mbzj.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Crash reporting through Bugly.
 */
public class BuglySDK {

	private static final BuglySDK sdk = new BuglySDK();

	public static BuglySDK getInstance() {
		return sdk;
	}

	public void init(Context context, String channel, String appId) {
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context.getApplicationContext());
		strategy.setAppChannel(channel);
		CrashReport.initCrashReport(context.getApplicationContext(), appId, false, strategy);
	}

	public void setUserName(String userName) {
		CrashReport.setUserId(userName);
	}
}
