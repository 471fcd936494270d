/*
 * Shows the profile page with a greeting from the saved phone, a fixed version label and six
 * entries. Help and service open WebViewActivity with a url extra. Update calls Beta.checkUpgrade,
 * and about and exemption open their activities. The setting entry asks for confirmation, then
 * clears the stored preferences and returns to login.
 */
package com.ralvonia.blackfishloans.shell.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseFragment;
import com.ralvonia.blackfishloans.shell.activity.ShellAboutUsActivity;
import com.ralvonia.blackfishloans.shell.activity.ShellSettingActivity;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.widget.AlertDialog;

public class ShellMyFragment extends BaseFragment {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.au_tv_edition)
    TextView au_tv_edition;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.shell_fragment_mine,container,false);
    }

    @Override
    protected void initData() {
        // The version label is fixed text and is not read from the installed package.
        au_tv_edition.setText("1.0.0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default 您好! is shown as it is. Only a value that passes isMobileExact gets the 您好,
        // prefix, so a logged-out user sees the plain greeting.
        String phone = SharedUtil.getString(getActivity(), "phone", "您好!");
        tvPhone.setText(AppUtils.isMobileExact(phone)? "您好," + phone: phone);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @OnClick({R.id.tvSetting, R.id.tvHelp, R.id.tvService, R.id.tvUpdate, R.id.tvAbout, R.id.tvExemption})
    public void onClick(View v){
        // A new bundle is made on every click, and only the two web entries put a url into it.
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.tvHelp:
                bundle.putString("url", "http://new.example/dkw/help/index.html");
                doIntent(WebViewActivity.class,bundle);
                break;
            case R.id.tvService:
                bundle.putString("url", "http://q.url.cn/abn7Fo?_type=wpa&qidian=true");
                doIntent(WebViewActivity.class,bundle);
                break;
            case R.id.tvUpdate:
                Beta.checkUpgrade();
                break;
            case R.id.tvAbout:
                doIntent(ShellAboutUsActivity.class);
                break;
            case R.id.tvSetting:
                // The negative button is the one that exits, and the positive button only closes
                // the dialog.
                final AlertDialog dialog = new AlertDialog(mContext).builder();
                dialog.setTitle("温馨提示");
                dialog.setMsg("亲~ 您真的要退出该App吗?");
                dialog.setNegativeButton("去意已决", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
            case R.id.tvExemption:
                doIntent(ShellSettingActivity.class);
                break;
        }
    }

    private void doExitApp() {
        // clear runs before is_first is written, so is_first is set to true after the clear
        // instead of being wiped by it.
        SharedUtil.clear(mContext);
        SharedUtil.setBoolean(getActivity(), "is_first", true);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_FROM", "shell");
        doIntent(LoginActivity.class, bundle);
        // Finishing the host activity removes it from the back stack, so pressing back from login
        // does not return to this page.
        getActivity().finish();
    }
}
