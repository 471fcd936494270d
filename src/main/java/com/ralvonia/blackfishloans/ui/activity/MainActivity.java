/*
 * Hosts the five-tab main screen, where a bottom radio bar and a raised image choose which of five
 * fragments is visible in a shared frame. initView attaches the presenter, hides the promotional
 * tab and image, asks the presenter for activity info and then adds all five fragments with only
 * home shown. Each click maps a bar or the image to a tab index, and in2Fragment uses that index
 * to set the checked bar and swap fragments through currentTabIndex. The onSuccess and onFailed
 * callbacks decide whether the promotional tab shows and what is stored under "key_info".
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.MainInfoBean;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseActivity;
import com.ralvonia.blackfishloans.ui.contract.MainContract;
import com.ralvonia.blackfishloans.ui.fragment.AcFragment;
import com.ralvonia.blackfishloans.ui.fragment.HomeFragment;
import com.ralvonia.blackfishloans.ui.fragment.MarketFragment;
import com.ralvonia.blackfishloans.ui.fragment.MyFragment;
import com.ralvonia.blackfishloans.ui.fragment.RecommendFragment;
import com.ralvonia.blackfishloans.ui.presenter.MainPresenter;
import com.ralvonia.blackfishloans.utils.NetUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainContract.IMainView {
    /**
     * Index into fragments of the one now visible; it starts at 0, matching the home fragment that
     * initFragment shows.
     */
    private int currentTabIndex;
    @BindView(R.id.bottom_bar_activity)
    RadioButton activityBar;
    AcFragment acFragment = new AcFragment();
    @BindView(R.id.bottom_bar_home)
    RadioButton homeBar;
    HomeFragment homeFragment = new HomeFragment();
    @BindView(R.id.img_protruding)
    ImageView imActivity;
    private int index = 0;
    @BindView(R.id.bottom_bar_info)
    RadioButton infoBar;
    MyFragment infoFragment = new MyFragment();
    private boolean isLogin;
    private long mExitTime = 0;
    @Inject
    MainPresenter mainPresenter;
    MarketFragment marketFragment = new MarketFragment();
    @BindView(R.id.bottom_bar_market)
    RadioButton marketBar;
    RecommendFragment recmmentFragment = new RecommendFragment();
    @BindView(R.id.bottom_radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.bottom_bar_recommit)
    RadioButton recommitBar;

    /**
     * For indices 0 to 4 this checks exactly one bar and explicitly clears the other four; any
     * other index changes nothing. onClick also calls it to restore the current tab after refusing
     * a click.
     */
    private void checkBar(int tabIndex) {
        switch (tabIndex) {
            case 0:
                this.homeBar.setChecked(true);
                this.recommitBar.setChecked(false);
                this.marketBar.setChecked(false);
                this.infoBar.setChecked(false);
                this.activityBar.setChecked(false);
                return;
            case 1:
                this.homeBar.setChecked(false);
                this.recommitBar.setChecked(true);
                this.marketBar.setChecked(false);
                this.infoBar.setChecked(false);
                this.activityBar.setChecked(false);
                return;
            case 2:
                this.activityBar.setChecked(true);
                this.homeBar.setChecked(false);
                this.recommitBar.setChecked(false);
                this.marketBar.setChecked(false);
                this.infoBar.setChecked(false);
                return;
            case 3:
                this.activityBar.setChecked(false);
                this.homeBar.setChecked(false);
                this.recommitBar.setChecked(false);
                this.marketBar.setChecked(true);
                this.infoBar.setChecked(false);
                return;
            case 4:
                this.homeBar.setChecked(false);
                this.activityBar.setChecked(false);
                this.recommitBar.setChecked(false);
                this.marketBar.setChecked(false);
                this.infoBar.setChecked(true);
                return;
            default:
                return;
        }
    }

    /**
     * Hides the current tab and shows the given one, adding it first if not yet added. The same
     * index makes no transaction. An index outside 0..4 throws ArrayIndexOutOfBoundsException.
     */
    private void showFragment(int tabIndex) {
        if (this.currentTabIndex != tabIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(this.fragments[this.currentTabIndex]);
            if (!this.fragments[tabIndex].isAdded()) {
                transaction.add(R.id.layFrame, this.fragments[tabIndex]);
            }
            transaction.show(this.fragments[tabIndex]).commit();
        }
        this.currentTabIndex = tabIndex;
    }

    /**
     * Gives checkBar and showFragment the same index so the bar and the visible fragment stay in
     * step; fragments must already be filled by initFragment.
     */
    public void in2Fragment(int tabIndex) {
        checkBar(tabIndex);
        showFragment(tabIndex);
    }

    private void initFragment() {
        this.homeBar.setChecked(true);
        // The array order fixes the tab indices (0 home, 1 recommend, 2 activity, 3 market, 4
        // info), and checkBar and onClick must follow it.
        this.fragments = new Fragment[]{this.homeFragment, this.recmmentFragment, this.acFragment, this.marketFragment, this.infoFragment};
        // All five fragments go into one container and are hidden in a single transaction, and
        // then home is shown. After that, switching tabs only needs hide and show.
        getSupportFragmentManager().beginTransaction().add(R.id.layFrame, this.homeFragment).add(R.id.layFrame, this.recmmentFragment).add(R.id.layFrame, this.acFragment).add(R.id.layFrame, this.marketFragment).add(R.id.layFrame, this.infoFragment).hide(this.homeFragment).hide(this.recmmentFragment).hide(this.acFragment).hide(this.marketFragment).hide(this.infoFragment).show(this.homeFragment).commit();
    }

    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void initView(Bundle bundle) {
        // The view is attached before getActivityInfo so a reported result has this activity to
        // reach.
        this.mainPresenter.attachView(this);
        // The promotional tab and image start hidden and become visible only when onSuccess
        // receives a non-empty home URL.
        this.activityBar.setVisibility(View.GONE);
        this.imActivity.setVisibility(View.GONE);
        this.mainPresenter.getActivityInfo();
        initFragment();
    }

    protected void onResume() {
        super.onResume();
    }

    protected int setContentViewId() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.bottom_bar_home, R.id.bottom_bar_recommit, R.id.bottom_bar_activity, R.id.bottom_bar_market, R.id.bottom_bar_info, R.id.img_protruding})
    public void onClick(View view) {
        // With no connection the click is refused, and checkBar re-checks the current tab to undo
        // the check the RadioButton took from the tap.
        if (!NetUtils.isConnected(this)) {
            showToastMsg(getString(R.string.check_net));
            checkBar(this.currentTabIndex);
            return;
        }
        int id = view.getId();
        // The raised image and the activity bar both lead to tab 2; an unrecognised id leaves
        // index at its previous value.
        if (id != R.id.img_protruding) {
            switch (id) {
                case R.id.bottom_bar_activity:
                    this.index = 2;
                    break;
                case R.id.bottom_bar_home:
                    this.index = 0;
                    break;
                case R.id.bottom_bar_info:
                    this.index = 4;
                    break;
                case R.id.bottom_bar_market:
                    this.index = 3;
                    break;
                case R.id.bottom_bar_recommit:
                    this.index = 1;
                    break;
            }
        } else {
            this.index = 2;
        }
        in2Fragment(this.index);
    }

    public void onClick() {
        doIntent(LoginActivity.class);
    }

    public void onBackPressed() {
        // Exiting needs two back presses within 2000 ms. For example, a press at t=10000 with
        // mExitTime 0 shows the toast and records 10000. A press at 11500, 1500 ms later, finishes
        // the activity and then ends the process with System.exit.
        if (System.currentTimeMillis() - this.mExitTime > 2000) {
            Toast.makeText(this, R.string.exit_system, Toast.LENGTH_SHORT).show();
            this.mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            System.exit(0);
        }
    }

    private Fragment[] fragments;

    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored promotional link when the screen is destroyed, so it stays empty until
        // onSuccess stores a new one.
        SharedUtil.setString(this, "key_info", "");
        this.mainPresenter.detachView();
    }

    public void onSuccess(MainInfoBean mainInfoBean) {
        // A null bean or an empty home URL is handled like a failure: the tab and image are hidden
        // and key_info is reset to empty.
        if (mainInfoBean == null || TextUtils.isEmpty(mainInfoBean.getHome_url())) {
            this.activityBar.setVisibility(View.GONE);
            this.imActivity.setVisibility(View.GONE);
            SharedUtil.setString(this, "key_info", "");
            return;
        }
        this.activityBar.setVisibility(View.VISIBLE);
        this.imActivity.setVisibility(View.VISIBLE);
        // The image comes from the home URL, but the value saved under key_info is the separate
        // home link field.
        Glide.with(this).load(mainInfoBean.getHome_url()).into(this.imActivity);
        SharedUtil.setString(this, "key_info", mainInfoBean.getHome_link());
    }

    /**
     * Any API failure hides both promotional entry points and clears key_info, the same as the
     * empty-result case.
     */
    public void onFailed(ApiException apiException) {
        this.activityBar.setVisibility(View.GONE);
        this.imActivity.setVisibility(View.GONE);
        SharedUtil.setString(this, "key_info", "");
    }
}
