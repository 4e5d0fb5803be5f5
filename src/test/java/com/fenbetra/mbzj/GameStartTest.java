/*
 * Checks one GameActivity start from end to end. It covers the Application object,
 * MainActivity.instance, the channel and version read at start, and the LuaGLSurfaceView as both
 * content and decor view. It also covers Bugly's app id and channel, and the log lines for
 * analytics init, SDK init, the native success event and push registration.
 */
package com.fenbetra.mbzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The game's start, in a process of its own, as analytics starts once a process. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void startReadsResourcesAndStartsCrashReportSdkAnalyticsAndPush() {
        // MyApplication.getApplication must be the very Application that Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getApplication());

        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        assertSame(activity, MainActivity.instance);
        assertEquals("1000", activity.m_appChannel);
        assertEquals("1.0", activity.m_appVer);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof LuaGLSurfaceView);
        assertSame(content.getChildAt(0), activity.m_decorView);
        assertEquals("0000000000", CrashReport.getAppID());
        assertEquals("1000", CrashReport.getAppChannel());

        List<String> log = Logs.lines();
        assertTrue(log.contains("TalkingDataGA: init appId=0000000000 channel=1000"));
        assertTrue(log.contains("TalkingDataGA: onEvent app_start {name=android}"));
        assertTrue(log.contains("SYTXApi: onCreate GameActivity"));
        assertTrue(log.contains("SYTXApi: setUserListener"));
        assertTrue(log.contains("SDKManager: 初始化成功"));
        assertTrue(log.contains("ShadowNativeConnector: onEventFromJava "
                + NativeConnector.EventType.kEventTypeSDKInitSucc + " {\"platForm\":\"sytx\"}"));
        // substring(19) drops "registerPush token=", which is 19 characters long, leaving only the
        // token.
        String token = Logs.messages("XGPushManager", "registerPush token=").get(0).substring(19);
        int registered = log.indexOf("XgPushSdk: register success, token:" + token);
        // The line right after the register-success log must be a runOnGLThread call, so the
        // success callback is expected to post to the GL thread straight away.
        assertEquals("Cocos2dxActivity: runOnGLThread", log.get(registered + 1));
    }
}
