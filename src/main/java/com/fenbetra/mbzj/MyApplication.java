/*
 * Keeps a static reference to the application object once onCreate has run, so getApplication
 * returns null until then.
 */
package com.fenbetra.mbzj;

import com.sytx.common.SYTXApplication;

public class MyApplication extends SYTXApplication{

	private static MyApplication mApp = null;
	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("MyApplication oncreate");
		mApp = this;
	}
	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	public static MyApplication getApplication() {
		return mApp;
	}
}
