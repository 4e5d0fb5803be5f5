/*
 * Robolectric tests of GameActivity.submitDataFromCpp and setLoginDataFromCpp. Each submission is
 * a JSON object built from a trigger type, after which the main looper is drained and the SYTXApi
 * and analytics log tags are compared. Login, create-role and level-up types are expected to reach
 * setExtData; guide, pass and ingot types are expected to reach the TalkingData classes. Malformed
 * or incomplete data is expected to reach nothing.
 */
package com.fenbetra.mbzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenbetra.mbzj.SDKManager.SubmitType;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The data that native code submits, and what reaches the SDK and analytics. */
@RunWith(RobolectricTestRunner.class)
public class GameDataTest {

    /** A submission with every key that SDKManager reads before its switch. */
    static String submitted(int type, String roleData) {
        // Key names match the JSON exactly, triggle_type included. role_ingot, role_last_ingot and
        // role_exp are numbers and the rest are strings. role_data is appended only when given, as
        // a raw JSON fragment.
        return "{\"triggle_type\":" + type + ",\"role_id\":\"r1\",\"account_id\":\"a1\",\"role_level\":\"10\","
                + "\"role_coin\":\"500\",\"role_ingot\":20,\"server_id\":\"7\",\"server_name\":\"S7\","
                + "\"role_name\":\"Liu\",\"role_vip\":\"3\",\"role_last_ingot\":900,\"role_exp\":40,"
                + "\"role_guild_id\":\"g1\",\"role_guild_name\":\"Wei\",\"role_create_stamp\":\"1544669111\""
                + (roleData == null ? "" : ",\"role_data\":" + roleData) + "}";
    }

    @Before
    public void start() {
        Robolectric.buildActivity(GameActivity.class).setup();
    }

    private static void submit(String json) {
        GameActivity.submitDataFromCpp(json);
        // Draining the main looper runs whatever the submission posted there, so the asserts see
        // its log lines.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serverRoleAndLevelReachTheSdk() {
        submit(submitted(SubmitType.kSubmitTypeLoginServer, null));
        submit(submitted(SubmitType.kSubmitTypeCreateRole, null));
        submit(submitted(SubmitType.kSubmitTypeLevelUp, null));
        // The expected setExtData fields in order are role id, role name, level, server id, server
        // name, coin as balance, vip, guild name and create stamp. The trailing time is not
        // compared.
        String role = ",r1,Liu,10,7,S7,500,3,Wei,1544669111,";
        assertEquals(3, Logs.messages("SYTXApi", "setExtData ").size());
        assertTrue(Logs.messages("SYTXApi", "setExtData ").get(0).startsWith("setExtData enterServer" + role));
        assertTrue(Logs.messages("SYTXApi", "setExtData ").get(1).startsWith("setExtData createRole" + role));
        assertTrue(Logs.messages("SYTXApi", "setExtData ").get(2).startsWith("setExtData levelUp" + role));
    }

    @Test
    public void guidePassAndIngotsReachAnalytics() {
        submit(submitted(SubmitType.kSubmitTypeGuideFinishPerStep, "{\"guide_id\":\"12\"}"));
        submit(submitted(SubmitType.kSubmitTypePassFinish, "{\"dungeon_id\":\"3\",\"pass_id\":\"5\"}"));
        submit(submitted(SubmitType.kSubmitTypeGotIngot, "{\"item_id\":\"gem\",\"item_amount\":30}"));
        submit(submitted(SubmitType.kSubmitTypeUseIngot, "{\"item_id\":\"gem\",\"item_cost\":50,\"item_amount\":2}"));
        // Each analytics line comes from its own submission. Guide 12 becomes an event map.
        // Dungeon 3 and pass 5 are joined as "dungeonid=3_passid=5". 30 gem is logged as a reward,
        // and 2 gem for 50 as a purchase.
        assertEquals(Arrays.asList("onEvent guide_finish {guide_id=12}"),
                Logs.messages("TalkingDataGA", "onEvent guide"));
        assertEquals(Arrays.asList("onCompleted dungeonid=3_passid=5"), Logs.messages("TDGAMission", ""));
        assertEquals(Arrays.asList("onReward 30 gem"), Logs.messages("TDGAVirtualCurrency", ""));
        assertEquals(Arrays.asList("onPurchase gem 2 50"), Logs.messages("TDGAItem", ""));
    }

    @Test
    public void dungeonLimitSubIdAndAmountDefault() {
        // Dungeon 4 is expected to log no mission at all. With item_sub_id 3 the item name becomes
        // "gem_3", and a use without item_amount counts as 1.
        submit(submitted(SubmitType.kSubmitTypePassFinish, "{\"dungeon_id\":\"4\",\"pass_id\":\"1\"}"));
        submit(submitted(SubmitType.kSubmitTypeGotIngot,
                "{\"item_id\":\"gem\",\"item_amount\":30,\"item_sub_id\":\"3\"}"));
        submit(submitted(SubmitType.kSubmitTypeUseIngot,
                "{\"item_id\":\"gem\",\"item_cost\":50,\"item_sub_id\":\"3\"}"));
        assertEquals(Collections.emptyList(), Logs.messages("TDGAMission", ""));
        assertEquals(Arrays.asList("onReward 30 gem_3"), Logs.messages("TDGAVirtualCurrency", ""));
        assertEquals(Arrays.asList("onPurchase gem_3 1 50"), Logs.messages("TDGAItem", ""));
    }

    @Test
    public void malformedOrIncompleteDataSendsNothing() {
        // There are three bad inputs: unparsable JSON, role_name renamed to name, and a guide step
        // with no role_data. None may log. The good submission afterwards shows that the path
        // still works.
        submit("{not json");
        submit(submitted(SubmitType.kSubmitTypeLoginServer, null).replace("\"role_name\"", "\"name\""));
        submit(submitted(SubmitType.kSubmitTypeGuideFinishPerStep, null));
        assertEquals(Collections.emptyList(), Logs.messages("SYTXApi", "setExtData"));
        assertEquals(Collections.emptyList(), Logs.messages("TalkingDataGA", "onEvent guide"));
        submit(submitted(SubmitType.kSubmitTypeLoginServer, null));
        assertEquals(1, Logs.messages("SYTXApi", "setExtData").size());
    }

    @Test
    public void loginDataGoesToCrashReportAndAnalyticsAccount() {
        GameActivity.setLoginDataFromCpp("u9", "r9", "1", "sess", "Zhao", "12", "7", "S7", "3", "tok");
        shadowOf(Looper.getMainLooper()).idle();
        // The arguments are expected to be spread out as follows: the first and sixth become Bugly
        // user data uid and level, the fifth becomes Bugly's user id, and the second becomes the
        // TalkingData account that name and level are set on.
        assertEquals("u9", CrashReport.getUserData(MainActivity.instance, "uid"));
        assertEquals("12", CrashReport.getUserData(MainActivity.instance, "level"));
        assertEquals("Zhao", CrashReport.getUserId());
        assertEquals(Arrays.asList("setAccount r9", "setAccountName r9 Zhao", "setLevel r9 12"),
                Logs.messages("TDGAAccount", ""));
    }

    @Test
    public void returnJsonParamIsEmpty() {
        // Expects an empty string whatever JSON is passed in.
        assertEquals("", GameActivity.returnJsonParamToCPP("{\"a\":1}"));
    }
}
