/*
 * Robolectric tests of the static GameActivity entry points that native code calls. Each call is
 * followed by draining the main looper and checking the SYTXApi, ShadowNativeConnector, SDKManager
 * and XGPushManager log lines. The tests cover the login hand-off, failed SDK init, logout,
 * payment, key handling, and lifecycle forwarding to the SDK and to push.
 */
package com.fenbetra.mbzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.sytx.common.SYTXApi;
import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** The game's calls from native code through SDKManager to the SDK. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private ActivityController<GameActivity> controller;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The arguments of each callLogin that reached the native layer. */
    private static List<String> login() {
        // Each call logs in again. substring(10) drops "callLogin ", and split with limit -1 keeps
        // trailing empty fields, so all eleven arguments come back.
        GameActivity.onLoginFromCpp("0");
        idle();
        List<String> calls = Logs.messages("ShadowNativeConnector", "callLogin ");
        return Arrays.asList(calls.get(calls.size() - 1).substring(10).split(",", -1));
    }

    @Test
    public void loginSignsInAGuestAndHandsItToNative() {
        List<String> first = login();
        String uid = Logs.signedInUid();
        // The argument order is uid, arg1, session, deviceId, platform, arg5, channel, arg7, arg8,
        // time, gameToken. Indices 3 to 8 are expected to be the TalkingData device id, "sytx",
        // "1", channel "1000", "123" and arg8.
        assertEquals(Arrays.asList(uid, "1"), first.subList(0, 2));
        assertEquals(Arrays.asList(TalkingDataGA.getDeviceId(), "sytx", "1", "1000", "123", ""),
                first.subList(3, 9));

        // SYTXApi keeps the guest uid in shared preferences, so a second login keeps the uid. Its
        // session (index 2) and game token (index 10) are new UUIDs.
        List<String> second = login();
        assertEquals(uid, second.get(0));
        assertNotEquals(first.get(2), second.get(2));
        assertNotEquals(first.get(10), second.get(10));
    }

    @Test
    public void failedSdkInitIsNotReportedToNativeAsSuccess() {
        // initFailure is static, so the finally block resets it to keep init succeeding for later
        // tests.
        SYTXApi.initFailure = "no network";
        try {
            Robolectric.buildActivity(GameActivity.class).setup();
        } finally {
            SYTXApi.initFailure = null;
        }
        // Only the activity built in start() may send the success event, so exactly one event is
        // expected even though a second activity was built.
        assertTrue(Logs.lines().contains("SDKManager: 初始化失败: no network"));
        assertEquals(1, Logs.messages("ShadowNativeConnector",
                "onEventFromJava " + NativeConnector.EventType.kEventTypeSDKInitSucc + " ").size());
    }

    @Test
    public void logOutAndUserCenterCancelTheNativeLogin() {
        // Logging out and opening the user center are each expected to switch the SDK account and
        // cancel the native login with false.
        GameActivity.onLogOut("r1", "s", "n", "1", "7", "S7", "0", "0");
        GameActivity.onOpenUserCenter();
        idle();
        assertEquals(2, Logs.messages("SYTXApi", "switchAccount").size());
        assertEquals(Arrays.asList("cancelLogin false", "cancelLogin false"),
                Logs.messages("ShadowNativeConnector", "cancelLogin"));
    }

    @Test
    public void chargeSendsTheOrderWithRoleDataAndUidAndIsUnpaid() {
        String uid = login().get(0);
        GameActivity.submitDataFromCpp(GameDataTest.submitted(SDKManager.SubmitType.kSubmitTypeLoginServer, null));
        // The login server submission supplies the role, and login() the uid. The order is
        // expected to take its amount from the fifth argument and its bill number from the second.
        // Extrainfo joins bill number, platform and server id with colons, and the subject is the
        // fourth argument plus "钻".
        GameActivity.onChargeFromCpp("p1", "A1", "desc", "60", "6", "http://pay", "10", "3");
        idle();
        assertEquals("payment appid=0 appKey=YOUR_APP_KEY amount=6 billno=A1 extrainfo=A1:sytx:7"
                + " subject=60钻 istest=1 roleid=r1 rolename=Liu rolelevel=10 serverid=S7 uid=" + uid
                + " agent=null", Logs.messages("SYTXApi", "payment").get(0));
        assertEquals(Arrays.asList("充值界面关闭unpaid"), Logs.messages("SDKManager", "充值"));
    }

    @Test
    public void onlyBackStartsTheExit() {
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        // A non-back key is expected to return true but start neither the SDK exit nor the native
        // exit.
        assertTrue(SDKManager.getInstance().onKeyDown(KeyEvent.KEYCODE_A, key));
        assertTrue(Logs.messages("SYTXApi", "exit").isEmpty());
        assertTrue(Logs.messages("ShadowNativeConnector", "exitApplication").isEmpty());
    }

    @Test
    public void lifecycleReachesTheSdkAndPush() {
        Intent intent = new Intent("again");
        controller.pause().stop().restart().resume().newIntent(intent);
        controller.get().onActivityResult(1, 2, null);
        controller.pause().stop().destroy();
        // subList(1, 13) skips only the onCreate line; the onStart and onResume logged during
        // setup are part of the expected list.
        assertSame(intent, controller.get().getIntent());
        assertEquals(Arrays.asList("onStart GameActivity", "onResume GameActivity",
                "onPause GameActivity", "onStop GameActivity", "onRestart GameActivity",
                "onStart GameActivity", "onResume GameActivity", "onNewIntent " + intent,
                "onActivityResult 1 2 null", "onPause GameActivity", "onStop GameActivity",
                "onDestroy GameActivity"), Logs.messages("SYTXApi", "on").subList(1, 13));
        // Push is expected to see only resume and pause, as activity-started and activity-stopped.
        // Restart and destroy are not forwarded to it.
        assertEquals(Arrays.asList("onActivityStarted GameActivity", "onActivityStopped GameActivity",
                "onActivityStarted GameActivity", "onActivityStopped GameActivity"),
                Logs.messages("XGPushManager", "onActivity"));
    }
}
