/*
 * Reads Robolectric's ShadowLog for the assertions in the tests. lines joins tag and message in
 * the order logged, messages filters one tag by a message prefix, and signedInUid parses a uid out
 * of SYTXApi's login line.
 */
package com.fenbetra.mbzj;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the app and the stand-ins logged in this test, as "tag: message" lines in order. */
public class Logs {

    public static List<String> lines() {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            lines.add(item.tag + ": " + item.msg);
        }
        return lines;
    }

    /** The messages logged under the tag that start with the prefix. */
    public static List<String> messages(String tag, String prefix) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    /** The uid of the first guest that the SDK stand-in signed in, read from its "login" line. */
    public static String signedInUid() {
        // Takes the third space-separated word of the first "login " line, which is expected to
        // start with "uid=", and strips that prefix. It throws IndexOutOfBoundsException if no
        // login was logged.
        return messages("SYTXApi", "login ").get(0).split(" ")[2].substring("uid=".length());
    }
}
