/*
 * Holds one login answer's six string fields, set once in the constructor and read back through
 * getters.
 */
package com.oasissdk.model;

/** Stand-in for the OasisSDK channel SDK (sign-in and billing service, not here): a login's answer. */
public class LoginMessageinfo {
    private final String result;
    private final String msg;
    private final String gametoken;
    private final String time;
    private final String uid;
    private final String sessid;

    public LoginMessageinfo(String result, String msg, String gametoken, String time, String uid, String sessid) {
        this.result = result;
        this.msg = msg;
        this.gametoken = gametoken;
        this.time = time;
        this.uid = uid;
        this.sessid = sessid;
    }

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getGametoken() {
        return gametoken;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public String getSessid() {
        return sessid;
    }
}
