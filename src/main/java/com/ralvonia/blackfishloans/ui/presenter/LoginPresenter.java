/*
 * Sends login-related requests and reports each outcome to the attached login view. Each method
 * builds a ModelAndView bound to LoginContract.IView, makes one MainService request and calls one
 * success callback. Login and SMS-code failures hand the whole ApiException to onFail.
 * Captcha-start and verified-login failures pass only the exception's message to onVerifyFail, so
 * the view handles the two groups through different callbacks.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import android.content.Context;

import com.kbryant.quickcore.event.ViewEvent;
import com.kbryant.quickcore.execute.impl.ModelAndView;
import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.mvp.presenter.QuickPresenter;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.LoginBean;
import com.ralvonia.blackfishloans.bean.StartCaptchaBean;
import com.ralvonia.blackfishloans.net.MainService;
import com.ralvonia.blackfishloans.ui.contract.LoginContract;

import javax.inject.Inject;

public class LoginPresenter extends QuickPresenter implements LoginContract.IPresenter {

    /**
     * The ModelHelper is handed to QuickPresenter, whose modelHelper() every request here uses.
     */
    @Inject
    public LoginPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    @Override
    public void postLogin(Context mContext, String phone, String code) {
        // Phone and code go to the login request, and the returned LoginBean is passed to
        // onLoginSuccess unchanged.
        ModelAndView.create(view(LoginContract.IView.class), modelHelper())
                .request(service(MainService.class).login(phone, code), new ViewEvent<LoginContract.IView, LoginBean>() {
                    @Override
                    public void call(LoginContract.IView iView, LoginBean data) {
                        iView.onLoginSuccess(data);
                    }
                }, new ViewEvent<LoginContract.IView, ApiException>() {
                    @Override
                    public void call(LoginContract.IView iView, ApiException data) {
                        iView.onFail(data);
                    }
                });
    }

    /**
     * A failure goes to onVerifyFail, which shows the message and closes the captcha dialog.
     */
    @Override
    public void postStartCaptcha(Context mContext, String phone) {
        // The captcha-start request takes no arguments. Its StartCaptchaBean goes to
        // onStartCaptchaSuccess.
        ModelAndView.create(view(LoginContract.IView.class), modelHelper())
                .request(service(MainService.class).startCaptcha(), new ViewEvent<LoginContract.IView, StartCaptchaBean>() {
                    @Override
                    public void call(LoginContract.IView iView, StartCaptchaBean data) {
                        iView.onStartCaptchaSuccess(data);
                    }
                }, new ViewEvent<LoginContract.IView, ApiException>() {
                    @Override
                    public void call(LoginContract.IView iView, ApiException data) {
                        iView.onVerifyFail(data.getMessage());
                    }
                });
    }

    @Override
    public void postVerifyLogin(String phone, String codeType, String challenge, String validate, String seccode) {
        // All five values are forwarded to verifyLogin in the same order. The String result is not
        // passed on, and success only calls onVerifyLogin.
        ModelAndView.create(view(LoginContract.IView.class), modelHelper())
                .request(service(MainService.class).verifyLogin(phone, codeType, challenge, validate, seccode), new ViewEvent<LoginContract.IView, String>() {
                    @Override
                    public void call(LoginContract.IView iView, String data) {
                        iView.onVerifyLogin();
                    }
                }, new ViewEvent<LoginContract.IView, ApiException>() {
                    @Override
                    public void call(LoginContract.IView iView, ApiException data) {
                        // Only the message text reaches the view, the same way as for
                        // captcha-start failures.
                        iView.onVerifyFail(data.getMessage());
                    }
                });
    }

    @Override
    public void sendSmsCodeForJSD(String phone, String codeType) {
        // Phone and codeType are sent to sendSmsCodeForJSD. The String body is dropped, and
        // onGetCode only reports that the code was sent.
        ModelAndView.create(view(LoginContract.IView.class), modelHelper())
                .request(service(MainService.class).sendSmsCodeForJSD(phone, codeType), new ViewEvent<LoginContract.IView, String>() {
                    @Override
                    public void call(LoginContract.IView iView, String data) {
                        iView.onGetCode();
                    }
                }, new ViewEvent<LoginContract.IView, ApiException>() {
                    @Override
                    public void call(LoginContract.IView iView, ApiException data) {
                        // Failures here share onFail with login, unlike the captcha failures.
                        iView.onFail(data);
                    }
                });
    }
}
