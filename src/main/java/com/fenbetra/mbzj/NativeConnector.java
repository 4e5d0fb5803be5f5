/*
 * Declares the static JNI calls that Java makes into the game: an event with an int code and JSON
 * text, the login result, a login cancel, and exit. If no native implementation is loaded, each
 * call throws UnsatisfiedLinkError.
 */
package com.fenbetra.mbzj;

/**
 * The JNI boundary to the game's native code: these methods are implemented in the game's native
 * library.
 */
public class NativeConnector {

	public static class EventType {
		public static final int kEventTypeSDKInitSucc = 1;	//SDK初始化成功
	}

	public static native void onEventFromJava(int eventType, String jsonParam);

	public static native void callLogin(String uid, String arg1, String session, String deviceId,
			String platform, String arg5, String channel, int arg7, String arg8, String time,
			String gameToken);

	public static native void cancelLogin(boolean arg0);

	public static native void exitApplication();
}
