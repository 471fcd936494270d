/*
 * Static disclaimer page. ButterKnife binds the title view and the back-arrow click, and initView
 * only sets the title text. The page injects nothing and loads nothing. ExemptionActivity reuses
 * it unchanged.
 */
package com.ralvonia.blackfishloans.shell.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseActivity;

/**
 * The disclaimer page (ExemptionActivity shows the same).
 */
public class ShellSettingActivity extends BaseActivity {
    /**
     * initView uses this view, so ButterKnife must have bound it before initView runs.
     */
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_exemption;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title_text.setText("免责声明");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
    }

    /**
     * Bound by ButterKnife, not by initListener, which stays empty.
     */
    @OnClick({R.id.iv_title_return})
    public void onClick(View v) {
        finish();
    }
}
