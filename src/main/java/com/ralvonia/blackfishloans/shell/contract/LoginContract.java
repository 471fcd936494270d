/*
 * Splits login into presenter requests and view callbacks. The requests cover starting a captcha,
 * verifying it, sending an SMS code and logging in with phone and code. The view supplies phone
 * and code and receives a StartCaptchaBean, the verification outcome and a LoginBean.
 */
package com.ralvonia.blackfishloans.shell.contract;

import android.content.Context;

import com.ralvonia.blackfishloans.bean.LoginBean;
import com.ralvonia.blackfishloans.shell.bean.StartCaptchaBean;

/**
 * MVP模式-login契约
 */

public interface LoginContract {

    interface IPresenter {

        void postStartCaptcha(Context context, String deviceNo);

        void postVerifyLogin(String validate, String challenge, String seccode, String gt, String type);

        void postLogin(Context context, String phone, String code);

        void sendSmsCodeForJSD(String mobile, String deviceNo);
    }

    interface IView {
        String getPhone();

        String getCode();

        void onGetCode();

        void onStartCaptchaSuccess(StartCaptchaBean bean);

        void onVerifyLogin();

        void onVerifyFail(String err);

        void onLoginSuccess(LoginBean bean);
    }

}
