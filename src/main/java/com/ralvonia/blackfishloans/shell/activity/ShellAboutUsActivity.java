/*
 * Static about page: it shows a title, puts the app name and version into tvVersion, and closes on
 * the back arrow. It has nothing to inject and does no loading. AboutUsActivity reuses it
 * unchanged.
 */
package com.ralvonia.blackfishloans.shell.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvonia.blackfishloans.App;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseActivity;

/**
 * The about page: the app's name and version (AboutUsActivity shows the same).
 */
public class ShellAboutUsActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The label is the app name, a space, "V" and the version string from App.getVersion,
        // which App reads through AppUtils.
        setTitleText("关于我们");
        ((TextView) findViewById(R.id.tvVersion)).setText(getString(R.string.app_name) + " V" + App.getInstance().getVersion());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The back arrow only finishes this screen. Nothing is returned to the caller.
        findViewById(R.id.iv_title_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Left empty because this screen has no injected fields.
     */
    @Override
    public void inject(ActivityComponent activityComponent) {
    }
}
