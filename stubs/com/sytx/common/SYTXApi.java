// Stand-in for the SDK platform (its sign-in and billing services are not rebuilt here).
// Login signs in a guest: the uid is made once per install, each login brings a new session,
// the current time and a new game token. Payment always answers unpaid; exit succeeds, and init
// succeeds unless a test has set initFailure.
// Every call is logged under the tag "SYTXApi".
package com.sytx.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.sytx.model.LoginMessageinfo;
import com.sytx.model.PaymentInfo;

import java.util.UUID;

public class SYTXApi {

    private static final String TAG = "SYTXApi";
    private static UserApiListenerInfo userListener;
    private static String signedInUid = "";
    /** Set by a test: the reason that init then fails with; null lets it succeed. */
    public static String initFailure;

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate " + activity.getLocalClassName());
    }

    public static void setUserListener(UserApiListenerInfo listener) {
        Log.i(TAG, "setUserListener");
        userListener = listener;
    }

    public static void initInterface(Context context, int appId, String appKey, InitListener listener) {
        Log.i(TAG, "initInterface appId=" + appId + " appKey=" + appKey);
        if (initFailure != null) {
            listener.fail(initFailure);
            return;
        }
        listener.Success("init success");
    }

    public static void login(Context context, int appId, String appKey, ApiListenerInfo listener) {
        SharedPreferences prefs = context.getSharedPreferences("sytx_guest", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString("uid", uid).apply();
        }
        signedInUid = uid;
        LoginMessageinfo info = new LoginMessageinfo(uid, UUID.randomUUID().toString(),
                String.valueOf(System.currentTimeMillis() / 1000), UUID.randomUUID().toString());
        Log.i(TAG, "login appId=" + appId + " " + info);
        listener.onSuccess(info);
    }

    public static void switchAccount() {
        Log.i(TAG, "switchAccount uid=" + signedInUid);
        String uid = signedInUid;
        signedInUid = "";
        if (userListener != null) {
            userListener.onLogout(uid);
        }
    }

    public static void setExtData(Context context, String type, String roleId, String roleName,
            String roleLevel, String serverId, String serverName, String balance, String vip,
            String party, String roleCreateTime, String time) {
        Log.i(TAG, "setExtData " + String.join(",", type, roleId, roleName, roleLevel, serverId,
                serverName, balance, vip, party, roleCreateTime, time));
    }

    public static void payment(Activity activity, PaymentInfo info, ApiListenerInfo listener) {
        Log.i(TAG, "payment " + info);
        listener.onSuccess("unpaid");
    }

    public static void exit(Activity activity, ExitListener listener) {
        Log.i(TAG, "exit");
        listener.ExitSuccess("exit");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart " + activity.getLocalClassName());
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity.getLocalClassName());
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity.getLocalClassName());
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart " + activity.getLocalClassName());
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy " + activity.getLocalClassName());
    }

    public static void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }
}
