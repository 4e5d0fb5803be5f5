// Stand-in for the push client's local notification: what it shows and when it fires.
package com.tencent.android.tpush;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XGLocalMessage {

    private final String title;
    private final String content;
    private final String customContent;
    private final long fireTime;
    private final boolean daily;

    public XGLocalMessage(String title, String content, String customContent, long fireTime, boolean daily) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.fireTime = fireTime;
        this.daily = daily;
    }

    @Override
    public String toString() {
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(fireTime));
        return "title=" + title + " content=" + content + " customContent=" + customContent
                + " fireTime=" + fireTime + " (" + at + (daily ? ", every day)" : ")");
    }
}
