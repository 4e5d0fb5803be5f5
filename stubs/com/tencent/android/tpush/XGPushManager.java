// Stand-in for the push client (the push server is not rebuilt here): registration gives a token
// made once per install; local notifications are kept and logged with their fire time, and
// cleared on request. Every call is logged under the tag "XGPushManager".
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class XGPushManager {

    private static final String TAG = "XGPushManager";
    private static final List<XGLocalMessage> localMessages = new ArrayList<XGLocalMessage>();

    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        Log.i(TAG, "registerPush token=" + token);
        // Answers at once on the caller's thread; the real client answers later, after reaching
        // its server.
        callback.onSuccess(token);
    }

    public static void addLocalNotification(Context context, XGLocalMessage message) {
        // Only kept in this list, never shown; the real client posts it as a notification at its
        // fire time.
        localMessages.add(message);
        Log.i(TAG, "addLocalNotification " + message);
    }

    public static void clearLocalNotifications(Context context) {
        Log.i(TAG, "clearLocalNotifications " + localMessages.size());
        localMessages.clear();
    }

    public static void onActivityStarted(Activity activity) {
        Log.i(TAG, "onActivityStarted " + activity.getLocalClassName());
    }

    public static void onActivityStopped(Activity activity) {
        Log.i(TAG, "onActivityStopped " + activity.getLocalClassName());
    }
}
