/*
 * Android activity that connects a screen to the SYTXApi game SDK. onCreate registers a logout
 * listener and then initializes the SDK. The public button handlers each make one SDK call: login,
 * switch account, report role data, pay, or exit. The same APP_ID and APP_KEY go to
 * initialization, login and payment. Each lifecycle callback calls super first and then forwards
 * to the matching SYTXApi method.
 */
package com.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.lorlalin.aligame.R;
import com.sytx.common.ApiListenerInfo;
import com.sytx.common.ExitListener;
import com.sytx.common.InitListener;
import com.sytx.common.SYTXApi;
import com.sytx.common.UserApiListenerInfo;
import com.sytx.model.PaymentInfo;

public class MainActivity extends Activity{

    private static final String TAG = "MainActivity";

    // Credentials issued by the SDK platform
    private static final int APP_ID = 0;
    private static final String APP_KEY = "YOUR_APP_KEY";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SYTXApi.onCreate(this);

        // The logout listener is registered before initInterface, so it is in place before any
        // later login or account switch reports a logout.
        SYTXApi.setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object o) {
                Toast.makeText(MainActivity.this,o.toString()+"登出",Toast.LENGTH_LONG).show();
            }
        });
        SYTXApi.initInterface(this, APP_ID, APP_KEY, new InitListener() {
            @Override
            public void Success(String result) {
                Log.d(TAG, "初始化成功");
            }

            @Override
            public void fail(String msg) {
                Log.e(TAG, "初始化失败: " + msg);
            }
        });
    }

    /**
     * The unused View parameter gives the button handlers the signature that android:onClick
     * binding expects, which is also why onKeyDown can call exit(null).
     */
    public void login(View v){
        SYTXApi.login(this, APP_ID, APP_KEY, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                Log.d(TAG, "登录成功: " + obj);
            }
        });
    }

    public void logout(View v) {
        // Logout is done by switching account, and no local state is cleared here.
        SYTXApi.switchAccount();
    }

    public void setData(View v){
        // The last argument is the current time in epoch seconds: integer division drops the
        // milliseconds, so 1700000000123 ms becomes "1700000000".
        SYTXApi.setExtData(this,
                "enterServer",
                "11", //角色ID
                "神游天下", //角色名称
                "99", //角色等级
                "1", //服务器id
                "1区", //服务器名称
                "80", //游戏币余额
                "8", //VIP等级
                "逍遥", //角色帮派
                "1544669111", //角色创建日期
                String.valueOf(System.currentTimeMillis() / 1000)); //角色升级日期
    }

    public void pay(View view) {
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setAppid(APP_ID);
        paymentInfo.setAppKey(APP_KEY);
        paymentInfo.setAmount("1");
        // The bill number and the extra info each read the clock separately, so they can differ by
        // a millisecond, and two payments made in the same millisecond get the same bill number.
        paymentInfo.setBillno(System.currentTimeMillis() + "");
        paymentInfo.setExtrainfo(System.currentTimeMillis() + "");
        paymentInfo.setSubject("元宝");
        paymentInfo.setIstest("1");
        paymentInfo.setRoleid("1111");
        paymentInfo.setRolename("sy");
        paymentInfo.setRolelevel("100");
        paymentInfo.setServerid("8888");
        paymentInfo.setUid("");
        paymentInfo.setAgent("");

        SYTXApi.payment(this,paymentInfo, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                // The callback result is only logged when it is non-null, so a null result from
                // the SDK is ignored.
                if (obj != null) {
                    Log.d(TAG, "充值界面关闭" + obj.toString());
                }
            }
        });
    }

    public void exit(View view) {
        SYTXApi.exit(this, new ExitListener() {
            @Override
            public void ExitSuccess(String s) {
                // The process is killed right after finish() is requested, so later callbacks such
                // as onDestroy may not get to run.
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void fail(String s) {
            }
        });
    }

    @Override
    protected void onResume() {

        super.onResume();

        SYTXApi.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SYTXApi.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SYTXApi.onStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        SYTXApi.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SYTXApi.onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SYTXApi.onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes Back, so it never finishes the activity directly and always goes
        // through the SDK exit flow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        SYTXApi.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded so the SDK receives results for activities it started
        // through this one.
        SYTXApi.onActivityResult(this, requestCode, resultCode, data);
    }
}
