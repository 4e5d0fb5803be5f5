// Stand-in for the analytics client (its collection server is not rebuilt here): each call is logged
// with its arguments under the tag "TalkingDataGA"; the device id is made once per process.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {

    private static final String TAG = "TalkingDataGA";
    /**
     * New on each launch; the real client keeps one device id across launches.
     */
    private static final String deviceId = UUID.randomUUID().toString();

    public static void init(Context context, String appId, String channel) {
        Log.i(TAG, "init appId=" + appId + " channel=" + channel);
    }

    public static void onEvent(String eventId, Map<String, Object> params) {
        Log.i(TAG, "onEvent " + eventId + " " + params);
    }

    public static String getDeviceId() {
        return deviceId;
    }
}
