/*
 * Declares the login screen's MVP pair: a view that supplies the phone and code text and receives
 * each outcome, and a presenter with four requests covering captcha start, verification, SMS code
 * sending and login.
 */
package com.ralvonia.blackfishloans.ui.contract;

import android.content.Context;

import com.kbryant.quickcore.mvp.BaseView;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.LoginBean;
import com.ralvonia.blackfishloans.bean.StartCaptchaBean;

public interface LoginContract {
    interface IView extends BaseView {
        String getPhone();
        String getCode();

        void onGetCode();
        void onLoginSuccess(LoginBean bean);
        void onVerifyLogin();
        void onVerifyFail(String message);
        void onStartCaptchaSuccess(StartCaptchaBean startCaptchaBean);
        /**
         * General failures arrive as an ApiException, whereas a failed verification uses
         * onVerifyFail with a plain message.
         */
        void onFail(ApiException e);
    }

    interface IPresenter {
        void postStartCaptcha(Context context, String phone);
        void postVerifyLogin(String phone, String codeType, String challenge, String validate, String seccode);
        void postLogin(Context context, String phone, String code);
        void sendSmsCodeForJSD(String phone,String codeType);
    }
}
