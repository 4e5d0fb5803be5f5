// Stand-in for the SDK platform's login result.
package com.sytx.model;

public class LoginMessageinfo {

    private final String uid;
    private final String sessid;
    private final String time;
    private final String gametoken;

    public LoginMessageinfo(String uid, String sessid, String time, String gametoken) {
        this.uid = uid;
        this.sessid = sessid;
        this.time = time;
        this.gametoken = gametoken;
    }

    public String getUid() {
        return uid;
    }

    public String getSessid() {
        return sessid;
    }

    public String getTime() {
        return time;
    }

    public String getGametoken() {
        return gametoken;
    }

    @Override
    public String toString() {
        return "uid=" + uid + " sessid=" + sessid + " time=" + time + " gametoken=" + gametoken;
    }
}
