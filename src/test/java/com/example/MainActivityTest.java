/*
 * Robolectric tests of the com.example demo activity. Each test builds the activity to resumed and
 * presses its buttons by label. Results are judged by the toasts and by the lines logged under the
 * SYTXApi and MainActivity tags, which the Logs helpers read from ShadowLog.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenbetra.mbzj.Logs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The SDK platform's demo screen, driven through its buttons and keys. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private void click(String word) {
        // Assumes the content view's first child is a ViewGroup whose children are all Buttons;
        // any other child makes the cast throw ClassCastException.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (button.getText().toString().equals(word)) {
                button.performClick();
                return;
            }
        }
        // Fails loudly when no button's text matches exactly, so a renamed label cannot quietly
        // turn a test into a no-op.
        throw new AssertionError("no button " + word);
    }

    @Test
    public void openingInitsTheSdk() {
        // containsAll checks that these lines are present but not their order: SYTXApi's onCreate
        // and listener lines, plus the activity's init-success line.
        List<String> log = Logs.lines();
        assertTrue(log.containsAll(Arrays.asList("SYTXApi: onCreate com.example.MainActivity",
                "SYTXApi: setUserListener", "MainActivity: 初始化成功")));
    }

    @Test
    public void loginSignsInAGuest() {
        click("登录");
        // Drops the "login appId=0 " prefix from SYTXApi's first login line to get the logged
        // login info. The activity's only 登录 line must then be "登录成功: " followed by exactly that
        // info.
        String info = Logs.messages("SYTXApi", "login ").get(0).substring("login appId=0 ".length());
        assertEquals(Arrays.asList("登录成功: " + info), Logs.messages("MainActivity", "登录"));
    }

    @Test
    public void logoutToastsBeforeAndAfterLogin() {
        click("登出");
        // The first toast is expected to be a bare "登出", with no login yet. After a login, the
        // same toast is expected to carry the signed-in uid in front.
        assertEquals("登出", ShadowToast.getTextOfLatestToast());
        click("登录");
        click("登出");
        String uid = Logs.signedInUid();
        assertEquals(uid + "登出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setDataSendsEnterServer() {
        click("提交数据");
        // Only a prefix is compared, so the last logged setExtData field, the time, is left
        // unchecked.
        assertTrue(Logs.messages("SYTXApi", "setExtData ").get(0)
                .startsWith("setExtData enterServer,11,神游天下,99,1,1区,80,8,逍遥,1544669111,"));
    }

    @Test
    public void payIsUnpaid() {
        click("充值");
        // SYTXApi.payment always answers "unpaid". The test therefore expects one payment line and
        // a close message that ends in "unpaid".
        assertEquals(1, Logs.messages("SYTXApi", "payment ").size());
        assertEquals(Arrays.asList("充值界面关闭unpaid"), Logs.messages("MainActivity", "充值"));
    }

    @Test
    public void exitButtonAndBackKeyFinish() {
        click("退出");
        assertTrue(controller.get().isFinishing());

        // A fresh activity tests the back key, because the first one is already finishing. The two
        // exit lines expected are one from each activity.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(other.isFinishing());
        assertEquals(2, Logs.messages("SYTXApi", "exit").size());
    }

    @Test
    public void lifecycleReachesTheSdk() {
        Intent intent = new Intent("again");
        // subList(3, 13) skips the three "on" lines logged during setup (create, start, resume).
        // It keeps the ten lines from this pause/stop/restart/resume cycle, the new intent, the
        // activity result and the teardown.
        controller.pause().stop().restart().resume().newIntent(intent);
        controller.get().onActivityResult(1, 2, null);
        controller.pause().stop().destroy();
        String name = " com.example.MainActivity";
        assertEquals(Arrays.asList("onPause" + name, "onStop" + name, "onRestart" + name, "onStart" + name,
                "onResume" + name, "onNewIntent " + intent, "onActivityResult 1 2 null", "onPause" + name,
                "onStop" + name, "onDestroy" + name), Logs.messages("SYTXApi", "on").subList(3, 13));
    }
}
