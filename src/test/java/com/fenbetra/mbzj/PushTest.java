/*
 * Robolectric tests of XgPushSdk through GameActivity's static push calls. Fire times are read
 * back from the XGPushManager log and compared in epoch milliseconds with the shadow clock's time.
 */
package com.fenbetra.mbzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Push registration and the local notifications that native code asks for. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private long now;

    @Before
    public void start() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // Noon, so that an hour before is still today and an hour after not yet tomorrow.
        ShadowSystemClock.advanceBy(Duration.ofHours(12));
        // Read after the clock moves. The shadow clock only advances when told to, so every
        // notification added in the test sees this same time.
        now = ShadowSystem.currentTimeMillis();
    }

    /** The fire time of the last notification added. */
    private static long fireTime() {
        List<String> added = Logs.messages("XGPushManager", "addLocalNotification ");
        String last = added.get(added.size() - 1);
        // The regex keeps the digits between " fireTime=" and the next space. A line of any other
        // shape is returned whole, and parseLong then throws.
        return Long.parseLong(last.replaceAll(".* fireTime=(\\d+) .*", "$1"));
    }

    /**
     * Shifts by whole hours and clears the milliseconds, matching the second-precision time that
     * XgPushSdk builds from hour, minute and second.
     */
    private static Calendar at(long millis, int addHours) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        time.add(Calendar.HOUR_OF_DAY, addHours);
        time.set(Calendar.MILLISECOND, 0);
        return time;
    }

    private static void everyDayAt(Calendar time) {
        GameActivity.pushNotificationRepeatEveryDay("t", "m", "e", String.valueOf(time.get(Calendar.HOUR_OF_DAY)),
                String.valueOf(time.get(Calendar.MINUTE)), String.valueOf(time.get(Calendar.SECOND)));
    }

    @Test
    public void registrationTokenIsKeptPerInstall() {
        String token = Logs.messages("XgPushSdk", "register success").get(0);
        Robolectric.buildActivity(GameActivity.class).setup();
        // Both activities are expected to log the same register-success line, so the same token.
        assertEquals(Arrays.asList(token, token), Logs.messages("XgPushSdk", "register success"));
    }

    @Test
    public void notificationNowFiresNow() {
        GameActivity.pushNotificationFromCpp("title", "msg", "{\"k\":1}");
        // The immediate notification must fire at exactly now and carry the title, the content and
        // the ext string as custom content.
        assertTrue(Logs.messages("XGPushManager", "addLocalNotification ").get(0)
                .startsWith("addLocalNotification title=title content=msg customContent={\"k\":1} fireTime=" + now + " ("));
    }

    @Test
    public void notificationOnceLaterFiresAfterTheDelay() {
        GameActivity.pushNotificationFromCppOnceLater("t", "m", "e", "90");
        // 90 seconds after now is now + 90000 ms.
        assertEquals(now + 90000, fireTime());
    }

    @Test
    public void notificationEveryDayFiresAtTheNextSuchTime() {
        // An hour after noon is still today, so it fires as given; the daily marker at the end of
        // the first line shows the repeat flag.
        Calendar later = at(now, 1);
        everyDayAt(later);
        assertEquals(later.getTimeInMillis(), fireTime());
        assertTrue(Logs.messages("XGPushManager", "addLocalNotification ").get(0).endsWith(", every day)"));

        Calendar earlier = at(now, -1);
        everyDayAt(earlier);
        // An hour before noon has already passed today, so the expected time moves one day on.
        earlier.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(earlier.getTimeInMillis(), fireTime());
    }

    @Test
    public void cancelClearsEveryNotification() {
        GameActivity.cancelAllLocalNotificationsFromCpp();
        GameActivity.pushNotificationFromCpp("t", "m", "e");
        GameActivity.pushNotificationFromCppOnceLater("t", "m", "e", "60");
        GameActivity.cancelAllLocalNotificationsFromCpp();
        GameActivity.cancelAllLocalNotificationsFromCpp();
        // Index 0 is the clear at the start of this test. The second clear logs 2 because the two
        // notifications are pending, and the third logs 0.
        assertEquals(Arrays.asList("clearLocalNotifications 2", "clearLocalNotifications 0"),
                Logs.messages("XGPushManager", "clear").subList(1, 3));
    }

    @Test
    public void timeThatIsNoNumberAddsNothing() {
        GameActivity.pushNotificationFromCppOnceLater("t", "m", "e", "soon");
        // "x" as the minutes fails Integer.parseInt. Each bad call logs one error that starts with
        // its method name, so two are expected.
        GameActivity.pushNotificationRepeatEveryDay("t", "m", "e", "8", "x", "0");
        assertEquals(Collections.emptyList(), Logs.messages("XGPushManager", "addLocalNotification"));
        assertEquals(2, Logs.messages("XgPushSdk", "pushNotification").size());
    }
}
