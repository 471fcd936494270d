/*
 * Read-only holder for an int success value and three strings; nothing here assigns them, so they
 * stay 0 or null unless set from outside.
 */
package com.ralvonia.blackfishloans.bean;

public class StartCaptchaBean {

    private int success;
    private String challenge;
    private String gt;
    private String sessionid;

    public int getSuccess() {
        return success;
    }

    public String getChallenge() {
        return challenge;
    }

    public String getGt() {
        return gt;
    }

    public String getSessionid() {
        return sessionid;
    }
}
