/*
 * Runs a phone-and-SMS-code login screen through LoginPresenter, answering it through the
 * LoginContract.IView methods. A code request first passes a captcha dialog when the stored
 * "show_geet" value is 1, its default, and otherwise goes straight to the presenter. The KEY_FROM
 * extra, read in initView, steers the rest. After login, "advertising" picks a target from KEY_TO,
 * "shell" opens ShellMainActivity, and anything else opens MainActivity; from "advertising", Back
 * also opens MainActivity. The presenter, the 60-second countdown and the captcha helper are set
 * up in initView and released in onDestroy. The agreement link opens a fixed page in
 * WebViewActivity.
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.ralvonia.blackfishloans.shell.activity.ShellMainActivity;
import com.ralvonia.blackfishloans.ui.contract.LoginContract;
import com.ralvonia.blackfishloans.ui.presenter.LoginPresenter;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.utils.StatusBarUtil;
import com.ralvonia.blackfishloans.utils.StringUtil;
import com.ralvonia.blackfishloans.utils.TimeCount;
import com.ralvonia.blackfishloans.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements LoginContract.IView {

    @Inject
    LoginPresenter presenter;
    /**
     * Countdown over btn_sms, 60 000 ms long in 1 000 ms steps; started by onVerifyLogin or
     * onGetCode and cancelled in onDestroy.
     */
    private TimeCount timeCount;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_sms)
    TextView btn_sms;
    @BindView(R.id.btn_login)
    TextView btn_login;
    /**
     * KEY_FROM extra, null when absent. "advertising" changes both the post-login target and Back;
     * "shell" changes only the target.
     */
    private String from = null;

    /**
     * Captcha helper shared by the SMS click, the presenter callbacks and the listeners field;
     * created in initView.
     */
    private GT3GeetestUtilsBind gt3GeetestUtils;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_login;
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
        from = getIntent().getStringExtra("KEY_FROM");

        Log.i("result", "loginActivity   initView11111111111: ");
        StatusBarUtil.transparencyBar(this);


    }

    @Override
    protected void initData() {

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
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return et_code.getText().toString().trim();
    }

    @Override
    public void onStartCaptchaSuccess(StartCaptchaBean captchaBean) {
        // Nothing happens for a null response. Otherwise the four first-step fields become the
        // JSON set on the helper before getGeetest opens the challenge with listeners.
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
        // Captcha accepted: start the countdown, finish the open dialog as passed, and log getCode
        // to both analytics services.
        timeCount.start();
        gt3GeetestUtils.gt3TestFinish();
        MobclickAgent.onEvent(this, "getCode");
        StatService.onEvent(this, "getCode", "获取验证码");
    }

    @Override
    public void onVerifyFail(String msg) {
        showToastMsg(msg);
        gt3GeetestUtils.gt3TestClose();
    }

    @Override
    public void onGetCode() {
        // Without a captcha only the countdown starts; unlike onVerifyLogin, no analytics events
        // are sent here.
        timeCount.start();
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // Hides the login loading first, so it goes away even when loginBean is null and the
        // screen stays open.
        dismissLoading();
        if (loginBean != null) {
            StatService.onEvent(this, "doLogin", "登录");
            MobclickAgent.onEvent(this, "doLogin");
            // Session values are saved before any navigation or finish.
            SharedUtil.setString(this, "user_id", loginBean.getUser_id());
            SharedUtil.setString(this, "token", loginBean.getToken());
            SharedUtil.setString(this, "phone", getPhone());
            SharedUtil.setBoolean(this, "login", true);
            // From advertising, "details" opens ProductDetailsActivity, "WEB" opens
            // WebViewActivity, and anything else, or no KEY_TO, opens MainActivity. Both detail and
            // web targets receive KEY_FROM "advertising".
            if (from != null && from.equals("advertising")) {
                Bundle bundle = new Bundle();
                if ("details".equals(getIntent().getStringExtra("KEY_TO"))) {
                    bundle.putLong("product_id", getIntent().getLongExtra("product_id", 0));
                    bundle.putString("KEY_FROM", "advertising");
                    doIntent(ProductDetailsActivity.class, bundle);
                } else if ("WEB".equals(getIntent().getStringExtra("KEY_TO"))) {
                    bundle.putString("url", getIntent().getStringExtra("url"));
                    bundle.putLong("product_id", getIntent().getLongExtra("product_id", 0));
                    bundle.putString("KEY_FROM", "advertising");
                    doIntent(WebViewActivity.class, bundle);
                } else {
                    doIntent(MainActivity.class);
                }
            } else if (from != null && from.equals("shell")) {
                doIntent(ShellMainActivity.class);
            } else {
                doIntent(MainActivity.class);
            }
            // Closes this screen after every destination.
            finish();
        }
    }

    @Override
    public void onFail(ApiException e) {
        // Hides the login loading so a failed request does not leave it on screen, then shows the
        // exception's message.
        dismissLoading();
        showToastMsg(e.getMessage());
    }

    @OnClick({R.id.btn_sms, R.id.btn_login, R.id.tvAgreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sms:
                // getInt returns 1 when "show_geet" was never stored, so the captcha path is the
                // default; any other stored value sends the code directly with type "2".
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
            case R.id.tvAgreement:
                // Opened with a plain Intent. The fixed agreement address goes in the same "url"
                // extra used when logging in to a web target.
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://agreement.example/registrationAgreement/agreement.html?name=示例应用&company=示例公司");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_login:
                // && short-circuits, so the code is checked only once the phone passes, and at
                // most one toast shows.
                if (verifyPhone(getPhone()) && registerVerify(getCode())) {
                    showLoading();
                    presenter.postLogin(this, getPhone(), getCode());
                }
                break;
        }
    }

    /**
     * True only for a non-empty number that AppUtils.isMobileExact accepts; the empty and
     * malformed cases each toast their own message.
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
     * Only emptiness is checked; any non-empty code reaches postLogin.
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
        // Detaching stops the presenter from calling into a destroyed view; the countdown and the
        // captcha's pending work stop with it.
        presenter.detachView();
        timeCount.cancel();
        gt3GeetestUtils.cancelAllTask();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When opened from advertising, Back opens MainActivity instead of closing this screen.
        // Returning true keeps the default finish from running; other keys go on as usual.
        if (from != null && from.equals("advertising")) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                doIntent(MainActivity.class);
            }
            // Example from "advertising": Back opens MainActivity and returns true, while
            // KEYCODE_VOLUME_UP returns whatever super.onKeyDown returns.
            return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }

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
            // A passed challenge sends its geetest_challenge, geetest_validate and geetest_seccode
            // to postVerifyLogin, with the phone and type "2". A failed one closes the dialog
            // without calling the presenter.
            if (status) {
                try {
                    JSONObject object = new JSONObject(res);
                    presenter.postVerifyLogin(getPhone(), "2", object.getString("geetest_challenge"), object.getString("geetest_validate"), object.getString("geetest_seccode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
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
            // Stops the helper's pending work after a dialog error.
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
            // Adds one first-step parameter, "time": the current epoch milliseconds as a decimal
            // string.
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
