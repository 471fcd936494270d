/*
 * Runs a phone-number login screen. The user requests an SMS code, types it, and logs in through
 * LoginPresenter, which answers through the LoginContract.IView methods here. A code request first
 * passes a captcha dialog when the stored "show_geet" value is 1, its default; otherwise it asks
 * the presenter to send the code at once. The captcha helper, the 60-second countdown and the
 * attached presenter are set up in initView, shared by the click handler, the presenter callbacks
 * and the listeners field, and released in onDestroy. A login with a non-null bean saves the
 * session in shared preferences, may open a screen chosen by the KEY_TO extra, and closes this
 * one.
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.kbryant.quickcore.util.ApiException;
import com.umeng.analytics.MobclickAgent;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.LoginBean;
import com.ralvonia.blackfishloans.bean.StartCaptchaBean;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseActivity;
import com.ralvonia.blackfishloans.ui.contract.LoginContract;
import com.ralvonia.blackfishloans.ui.presenter.LoginPresenter;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.utils.StringUtil;
import com.ralvonia.blackfishloans.utils.TimeCount;
import com.ralvonia.blackfishloans.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class Login2Activity extends BaseActivity implements LoginContract.IView {

    @Inject
    LoginPresenter presenter;
    /**
     * Countdown built over btn_sms with a 60 000 ms total and 1 000 ms steps; started in
     * onVerifyLogin or onGetCode and cancelled in onDestroy.
     */
    private TimeCount timeCount;

    @BindView(R.id.view_et_phone)
    EditText view_et_phone;
    @BindView(R.id.view_et_code)
    EditText view_et_code;
    @BindView(R.id.view_btn_sms)
    TextView btn_sms;
    @BindView(R.id.view_login_btn)
    TextView btn_login;

    /**
     * Post-login destination from the KEY_TO extra, read in initData. Only "WEB" and
     * "main_activity" open another screen; null or any other value just closes this one.
     */
    private String toWhere = null;


    /**
     * Captcha helper created in initView and used by the SMS click, the presenter callbacks and
     * the listener methods that close, finish or cancel the dialog.
     */
    private GT3GeetestUtilsBind gt3GeetestUtils;
    @Override
    protected int setContentViewId() {
        return R.layout.view_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter.attachView(this);
        timeCount = new TimeCount(this, btn_sms, 60 * 1000, 1000);


        gt3GeetestUtils = new GT3GeetestUtilsBind(this);

        //设置dug模式
        gt3GeetestUtils.setDebug(false);

        //设置api1超时时间
        gt3GeetestUtils.setTimeout(15000);

        //设置webview加载页面的超时时间
        gt3GeetestUtils.setWebviewTimeout(10000);
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is absent, and onLoginSuccess checks for null
        // before comparing.
        toWhere = getIntent().getStringExtra("KEY_TO");
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public String getPhone() {
        // Trimmed so leading or trailing spaces do not fail the phone check; an empty field yields
        // "" and verifyPhone rejects it with a toast.
        return view_et_phone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return view_et_code.getText().toString().trim();
    }

    @Override
    public void onStartCaptchaSuccess(StartCaptchaBean captchaBean) {
        // A null response does nothing here. Otherwise the four first-step fields are copied into
        // a JSON object and set on the helper, and then getGeetest opens the challenge dialog,
        // reporting back through listeners.
        if (captchaBean != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("success", captchaBean.getSuccess());
                object.put("challenge", captchaBean.getChallenge());
                object.put("gt", captchaBean.getGt());
                object.put("sessionid", captchaBean.getSessionid());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            gt3GeetestUtils.gtSetApi1Json(object);
            gt3GeetestUtils.getGeetest(this, "http://api.example/geetest/startCaptcha",
                    "http://api.example/geetest/verifyLogin", null, listeners);
        }
    }

    @Override
    public void onVerifyLogin() {
        // The captcha answer was accepted: the countdown starts, the open dialog is finished as
        // passed, and a getCode event goes to both analytics services.
        timeCount.start();
        gt3GeetestUtils.gt3TestFinish();
        MobclickAgent.onEvent(this, "getCode");
        StatService.onEvent(this, "getCode", "获取验证码");
    }

    @Override
    public void onGetCode() {
        // Code requested without a captcha, so there is no dialog to finish; only the countdown
        // and the analytics events run.
        timeCount.start();
        MobclickAgent.onEvent(this, "getCode");
        StatService.onEvent(this, "getCode", "获取验证码");
    }

    @Override
    public void onVerifyFail(String msg) {
        showToastMsg(msg);
        gt3GeetestUtils.gt3TestClose();
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // Hides the loading shown by the login click first, so it goes away even when loginBean is
        // null and the screen stays open.
        dismissLoading();
        if (loginBean != null) {
            StatService.onEvent(this, "doLogin", "登录");
            MobclickAgent.onEvent(this, "doLogin");
            // The user id, the token, the phone typed here and the login flag are all saved before
            // navigation and finish.
            SharedUtil.setString(this, "user_id", loginBean.getUser_id());
            SharedUtil.setString(this, "token", loginBean.getToken());
            SharedUtil.setString(this, "phone", getPhone());
            SharedUtil.setBoolean(this, "login", true);
            // For KEY_TO "WEB" the incoming url and product_id extras are forwarded, and a missing
            // product_id becomes 0. For example, url "u" with no id opens WebViewActivity with url
            // "u" and product_id 0.
            if (toWhere != null && toWhere.equals("WEB")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", getIntent().getStringExtra("url"));
                bundle.putLong("product_id", getIntent().getLongExtra("product_id", 0));
                doIntent(WebViewActivity.class, bundle);
            } else if (toWhere != null && toWhere.equals("main_activity")) {
                doIntent(MainActivity.class);
            }
            // Runs for every destination, including none, so the screen closes after any login
            // with a non-null bean.
            finish();
        }
    }

    @Override
    public void onFail(ApiException e) {
        // Also hides the login loading so a failed request does not leave it on screen; the
        // exception's message is shown as is.
        dismissLoading();
        showToastMsg(e.getMessage());
    }

    @OnClick({R.id.view_login_finish, R.id.view_btn_sms, R.id.view_login_btn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.view_login_finish:
                finish();
                break;
            case R.id.view_btn_sms:

                // getInt falls back to 1 when "show_geet" was never stored, so the captcha path is
                // the default. A stored 0, for example, sends the code directly with type "2".
                if (SharedUtil.getInt(this, "show_geet", 1) == 1) {
                    if (verifyPhone(getPhone())) {
                        //启动验证码dialog
                        gt3GeetestUtils.showLoadingDialog(this, null);
                        gt3GeetestUtils.setDialogTouch(false);
                        presenter.postStartCaptcha(this, getPhone());
                    }
                } else {
                    if (verifyPhone(getPhone())) {
                        presenter.sendSmsCodeForJSD(getPhone(), "2");
                    }
                }

                break;
            case R.id.view_login_btn:
                // && short-circuits, so the code is checked only for a valid phone, and the user
                // sees at most one toast.
                if (verifyPhone(getPhone()) && registerVerify(getCode())) {
                    showLoading();
                    presenter.postLogin(this, getPhone(), getCode());
                }
                break;
        }
    }

    /**
     * Returns true only for a non-empty number that AppUtils.isMobileExact accepts; the empty and
     * the malformed cases each show their own toast.
     */
    private boolean verifyPhone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.shortToast(this, R.string.input_phone);
            return false;
        } else if (AppUtils.isMobileExact(phone)) {
            return true;
        } else {
            ToastUtils.shortToast(this, R.string.input_right_phone);
            return false;
        }
    }

    /**
     * Checks only that the code is not empty; its length and characters are not checked here.
     */
    private boolean registerVerify(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.shortToast(this, R.string.input_password);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed view; the countdown
        // and the captcha's pending work stop with it.
        presenter.detachView();
        timeCount.cancel();
        gt3GeetestUtils.cancelAllTask();
    }

    /**
     * Callbacks handed to getGeetest. Only gt3GetDialogResult, gt3DialogOnError and
     * gt3DialogSuccessResult act on the dialog or the presenter; the others log, return a value or
     * do nothing.
     */
    GT3GeetestBindListener listeners = new GT3GeetestBindListener() {

        /**
         * 用户自定义参数
         */
        @Override
        public Map<String, String> gt3UserInfo() {
            return super.gt3UserInfo();
        }

        /**
         * 弹出极验登录框关闭按钮的回调
         */
        @Override
        public void gt3CloseDialog(int i) {
            Log.i("result", "gt3CloseDialog-->" + "num: " + i);

        }

        /**
         * 拿到二次验证结果回调
         *
         * @param status 验证结果answer
         * @param res    序列化后的json数据
         */
        @Override
        public void gt3GetDialogResult(boolean status, String res) {
            // On a passed challenge, the answer JSON's geetest_challenge, geetest_validate and
            // geetest_seccode go to postVerifyLogin, together with the phone and type "2".
            if (status) {
                try {
                    JSONObject object = new JSONObject(res);
                    presenter.postVerifyLogin(getPhone(), "2", object.getString("geetest_challenge"), object.getString("geetest_validate"), object.getString("geetest_seccode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {

                // A failed challenge closes the dialog as failed without calling the presenter.
                gt3GeetestUtils.gt3TestClose();
            }
        }

        /**
         * 拿到第一次验证的回调
         */
        @Override
        public void gt3FirstResult(JSONObject res) {
        }

        /**
         * 准备历史API1的结果
         */
        @Override
        public Map<String, String> gt3SecondResult() {

            return null;
        }

        /**
         * 验证错误回调
         */
        @Override
        public void gt3DialogOnError(String error) {

            Log.i("result", "gt3DialogOnError: " + error);
            // Stops the helper's pending work after a dialog error, as onDestroy does.
            gt3GeetestUtils.cancelAllTask();
        }

        /**
         * Dialog异步加载时，发送Http回调
         */
        @Override
        public void gt3DialogSuccessResult(String s) {
            // An empty or unreadable reply, or a status other than "success", closes the dialog
            // as failed.
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject object = new JSONObject(s);
                    if ("success".equals(object.getString("status"))) {
                        gt3GeetestUtils.gt3TestFinish();
                    } else {
                        gt3GeetestUtils.gt3TestClose();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    gt3GeetestUtils.gt3TestClose();
                }
            } else {
                gt3GeetestUtils.gt3TestClose();
            }
        }

        /**
         * API1增加自定义参数
         */
        @Override
        public Map<String, String> gt3CaptchaApi1() {
            Log.i("result", "gt3CaptchaApi1: ");
            final Map map = new HashMap();
            // The only extra first-step parameter is "time", the current epoch milliseconds as a
            // decimal string.
            map.put("time", System.currentTimeMillis() + "");
            return map;
        }

        /**
         * Dialog初始化完成回调
         */
        @Override
        public void gt3DialogReady() {
            Log.i("result", "gt3DialogReady: ");
        }

        /**
         * 监控接口
         *
         * @param jsonObject 统计数据
         */
        @Override
        public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
            Log.i("result", "gt3GeetestStatisticsJson-->" + jsonObject);
        }

        /**
         * 判断当前使用SDK，true为本sdk
         */
        @Override
        public boolean gt3SetIsCustom() {
            Log.i("result", "gt3SetIsCustom: ");
            return true;
        }

    };
}
