// Stand-in for the Geetest GT3 "bind" SDK's GT3GeetestBindListener (SDK not served, service not rebuilt).
package com.geetest.sdk.Bind;

import org.json.JSONObject;

import java.util.Map;

public abstract class GT3GeetestBindListener {

    public Map<String, String> gt3UserInfo() {
        return null;
    }

    public void gt3CloseDialog(int num) {
    }

    public void gt3GetDialogResult(boolean status, String result) {
    }

    public void gt3FirstResult(JSONObject result) {
    }

    public Map<String, String> gt3SecondResult() {
        return null;
    }

    public void gt3DialogOnError(String error) {
    }

    public void gt3DialogSuccessResult(String result) {
    }

    public Map<String, String> gt3CaptchaApi1() {
        return null;
    }

    public void gt3DialogReady() {
    }

    public void gt3GeetestStatisticsJson(JSONObject statistics) {
    }

    public boolean gt3SetIsCustom() {
        return false;
    }
}
