/*
 * Binds the login screen's views by id into the activity's fields and routes clicks on the login
 * button, the SMS button and the agreement text to the activity's single onClick(View). The
 * constructor looks up each view under the given root and fails if one is missing or has the wrong
 * type. It keeps each clicked view so unbind can later detach that view's listener. unbind clears
 * the fields and listeners once, and a second call throws.
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvonia.blackfishloans.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View view2131230920;
    private View view2131230923;
    private View view2131231121;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        // The one-argument form uses the window's decor view as the lookup root, so the activity's
        // content view must already be set when this runs.
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity loginActivity, View view) {
        this.target = loginActivity;
        loginActivity.etPhone = (EditText) Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_login, "field 'btn_login' and method 'onClick'");
        loginActivity.btn_login = (TextView) Utils.castView(findRequiredView, R.id.btn_login, "field 'btn_login'", TextView.class);
        this.view2131230920 = findRequiredView;
        // The debouncing listener filters rapid repeated taps before they reach onClick, so a
        // quick double tap does not start the same action twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                loginActivity.onClick(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_sms, "field 'btn_sms' and method 'onClick'");
        loginActivity.btn_sms = (TextView) Utils.castView(findRequiredView2, R.id.btn_sms, "field 'btn_sms'", TextView.class);
        this.view2131230923 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                loginActivity.onClick(view);
            }
        });
        loginActivity.et_code = (EditText) Utils.findRequiredViewAsType(view, R.id.et_code, "field 'et_code'", EditText.class);
        // The agreement text gets only a click handler; no activity field holds it, so unbind only
        // removes its listener.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tvAgreement, "method 'onClick'");
        this.view2131231121 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                loginActivity.onClick(view);
            }
        });
    }

    @CallSuper
    public void unbind() {
        LoginActivity loginActivity = this.target;
        // target doubles as the bound flag: non-null means the bindings are live, and clearing it
        // first makes a repeated unbind throw.
        if (loginActivity != null) {
            this.target = null;
            loginActivity.etPhone = null;
            loginActivity.btn_login = null;
            loginActivity.btn_sms = null;
            loginActivity.et_code = null;
            this.view2131230920.setOnClickListener(null);
            this.view2131230920 = null;
            this.view2131230923.setOnClickListener(null);
            this.view2131230923 = null;
            this.view2131231121.setOnClickListener(null);
            this.view2131231121 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
