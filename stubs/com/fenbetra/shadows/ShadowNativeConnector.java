// Stand-in for the game's native library behind NativeConnector (the engine and the game's Lua
// code are not rebuilt here): a Robolectric shadow that logs each call with its arguments under
// the tag "ShadowNativeConnector".
package com.fenbetra.shadows;

import android.util.Log;

import com.fenbetra.mbzj.NativeConnector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeConnector.class)
public class ShadowNativeConnector {

    private static final String TAG = "ShadowNativeConnector";

    @Implementation
    protected static void onEventFromJava(int eventType, String jsonParam) {
        Log.i(TAG, "onEventFromJava " + eventType + " " + jsonParam);
    }

    @Implementation
    protected static void callLogin(String uid, String arg1, String session, String deviceId,
            String platform, String arg5, String channel, int arg7, String arg8, String time,
            String gameToken) {
        Log.i(TAG, "callLogin " + String.join(",", uid, arg1, session, deviceId, platform, arg5,
                channel, String.valueOf(arg7), arg8, time, gameToken));
    }

    @Implementation
    protected static void cancelLogin(boolean arg0) {
        Log.i(TAG, "cancelLogin " + arg0);
    }

    @Implementation
    protected static void exitApplication() {
        Log.i(TAG, "exitApplication");
    }
}
