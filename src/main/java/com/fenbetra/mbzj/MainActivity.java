/*
 * An abstract Cocos2d-x activity. onCreate stores itself in the static instance field and reads
 * the installed version name before the engine's own onCreate runs. The static level-up call
 * attaches uid and level to Bugly crash reports through that field, so it only works after some
 * subclass's onCreate has run.
 */
package com.fenbetra.mbzj;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base of the game's activity: it keeps the running instance for the static calls that native
 * code makes, the channel, the app version and the game's view.
 */
public abstract class MainActivity extends Cocos2dxActivity {

	public static MainActivity instance = null;
	protected String m_appChannel = null;
	protected String m_appVer = null;
	protected View m_decorView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set first, so the instance is already in place while the engine's onCreate below runs.
		instance = this;
		try {
			// If the package lookup fails, the trace is printed, m_appVer stays null and startup
			// goes on.
			m_appVer = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		super.onCreate(savedInstanceState);
	}

	// 登陆sdk
	public abstract void doLoginSdk(String type);

	// 把玩家信息交给bugly，随崩溃报告上报
	public static void doSendPlayerInfoWhenLevelUp(String uid, String level) {
		CrashReport.putUserData(instance, "uid", uid);
		CrashReport.putUserData(instance, "level", level);
	}
}
