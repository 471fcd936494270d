/*
 * Four read-only values with no setters or constructor, so each stays 0 or null unless set by
 * reflection.
 */
package com.ralvonia.blackfishloans.shell.bean;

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
