/*
 * Account screen that shows the app version and a greeting with the saved phone number, and routes
 * taps on its rows. initData sets the version once. The greeting is read again on every onResume,
 * so a phone number saved while the screen was hidden still shows. All row clicks go through one
 * switch on the view id, which opens screens or web pages or starts an upgrade check. Sign-out
 * asks for confirmation, then clears saved data and returns to login.
 */
package com.ralvonia.blackfishloans.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.ralvonia.blackfishloans.App;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseFragment;
import com.ralvonia.blackfishloans.ui.activity.AboutUsActivity;
import com.ralvonia.blackfishloans.ui.activity.ExemptionActivity;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.widget.AlertDialog;

import java.text.MessageFormat;

public class MyFragment extends BaseFragment {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.au_tv_edition)
    TextView au_tv_edition;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    protected void initData() {
        au_tv_edition.setText(MessageFormat.format("V{0}", App.getInstance().getVersion()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no stored phone the default greeting is shown unchanged. A stored value that passes
        // isMobileExact gets a greeting prefix, and any other stored value is shown as it is.
        String phone = SharedUtil.getString(getActivity(), "phone", "您好!");
        if (AppUtils.isMobileExact(phone)) {
            tvPhone.setText("您好," + phone);
        } else {
            tvPhone.setText(phone);
        }
    }

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @OnClick({R.id.imSinOut, R.id.tvHelp, R.id.tvApply, R.id.tvExemption, R.id.tvService, R.id.tvAbout, R.id.tvUpdate})
    public void onClick(View view) {
        // A new bundle is made for each click, and only the two web-view cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.imSinOut:
                final AlertDialog dialog = new AlertDialog(mContext).builder();
                dialog.setTitle("温馨提示");
                dialog.setMsg("亲~ 您真的要退出该App吗?");
                // The negative button confirms the exit; the positive button only closes the
                // dialog.
                dialog.setNegativeButton("去意已决", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before doExitApp finishes the activity that
                        // hosts it.
                        dialog.dismiss();
                        doExitApp();
                    }
                });
                dialog.setPositiveButton("下次再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            case R.id.tvApply:
                break;
            case R.id.tvExemption:
                doIntent(ExemptionActivity.class);
                break;
            case R.id.tvService:
                bundle.putString("url", "http://service.example/chat?_type=wpa&qidian=true");
                doIntent(WebViewActivity.class, bundle);
                break;
            case R.id.tvAbout:
                doIntent(AboutUsActivity.class);
                break;
            case R.id.tvUpdate:
                Beta.checkUpgrade();
                break;
            case R.id.tvHelp:
                bundle.putString("url", "http://help.example/help/index.html");
                doIntent(WebViewActivity.class, bundle);
                break;
        }
    }

    private void doExitApp() {
        // clear erases every saved value, including is_first, so is_first is written back as true
        // after the clear and not before it.
        SharedUtil.clear(mContext);
        SharedUtil.setBoolean(getActivity(), "is_first", true);
        doIntent(LoginActivity.class);
        // Finishing the host activity after starting login keeps it from staying behind the login
        // screen.
        getActivity().finish();
    }

}
