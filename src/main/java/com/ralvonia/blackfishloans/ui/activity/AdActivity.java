/*
 * Launch screen. initView attaches the presenter and sends three requests: server switches, splash
 * ads and an app-open record. onCheck stores the switches in SharedUtil for later screens, and
 * onCheck or onFailed schedules a route after AD_TIME. Tapping the ad opens its target at once.
 * The moved flag lets only the first of these leave the screen.
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.App;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.SwitchBean;
import com.ralvonia.blackfishloans.bean.WelcomeBean;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseActivity;
import com.ralvonia.blackfishloans.common.MParameter;
import com.ralvonia.blackfishloans.shell.activity.ShellMainActivity;
import com.ralvonia.blackfishloans.ui.contract.WelcomeContract;
import com.ralvonia.blackfishloans.ui.presenter.WelcomePresenter;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Launcher: asks the server's switches, shows the first splash ad and records the app start. The
 * switches are stored for the other screens; AD_TIME ms after they are in (or failed) the screen
 * routes on, unless the ad was tapped first.
 */
public class AdActivity extends BaseActivity implements WelcomeContract.View {
    /**
     * Delay in milliseconds, counted from each onCheck or onFailed call and not from screen start.
     */
    private static final int AD_TIME = 2000;
    @Inject
    WelcomePresenter presenter;
    private ImageView imAd;
    /**
     * Set by the first route or tap, so the screen moves on only once.
     */
    private boolean moved;
    /**
     * Created with the activity on the main thread, so the delayed routes run there. onDestroy
     * clears them, so no route fires after the screen is gone.
     */
    private Handler handler = new Handler();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter.attachView(this);
        imAd = (ImageView) findViewById(R.id.imAd);
        // The three requests are sent together, and their answers can arrive in any order.
        presenter.findIosPutaway(this, getPackageName(), App.getInstance().getVersion());
        presenter.getAdvertisement(Build.MODEL);
        presenter.postAppOpenRecord(Build.MODEL, Build.VERSION.RELEASE, AppUtils.getConnectedType(this), "未知", App.getInstance().getLoginUserId());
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
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        presenter.detachView();
    }

    @Override
    public void onCheck(SwitchBean switchBean) {
        // With a null bean the values stored on an earlier run stay in place, and the screen still
        // moves on.
        if (switchBean != null) {
            SharedUtil.setInt(this, MParameter.KEY_SHOW_LOGIN, switchBean.getShow_login());
            SharedUtil.setInt(this, MParameter.KEY_SHOW_GEET, switchBean.getShow_geet());
            SharedUtil.setInt(this, MParameter.KEY_SHOW_PAGE, switchBean.getShow_page());
            SharedUtil.setInt(this, MParameter.KEY_SHOW_FRAGMENT, switchBean.getShow_fragment());
            // This is the value that App.getPutaway returns from now on.
            SharedUtil.setString(this, "putaway", switchBean.getPutaway());
        }
        moveOnLater();
    }

    @Override
    public void onSuccess(List<WelcomeBean> welcomeList) {
        // With no ad, no image or tap handler is set, so only the timer can route the screen.
        if (welcomeList == null || welcomeList.isEmpty()) {
            return;
        }
        // Only the first ad is shown. The rest of the list is ignored.
        final WelcomeBean ad = welcomeList.get(0);
        Glide.with(this).load(ad.getImg_url()).into(imAd);
        imAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the timer fires sets moved, so the pending route finds it set and
                // does nothing.
                if (!moved) {
                    moved = true;
                    openAd(ad.getImg_link(), ad.getProduct_id());
                    finish();
                }
            }
        });
    }

    @Override
    public void onFailed(ApiException e) {
        // Failures can come from several requests, so moveOnLater can be scheduled more than once.
        // The moved flag still lets only one route run.
        moveOnLater();
    }

    private void moveOnLater() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!moved) {
                    moved = true;
                    moveOn();
                }
            }
        }, AD_TIME);
    }

    /**
     * show_fragment 1 opens the shell; otherwise WelcomeActivity until it has set is_first, then
     * MainActivity.
     */
    private void moveOn() {
        // Reads 0 when the switch was never stored, so a failed first run goes to WelcomeActivity
        // or MainActivity.
        if (SharedUtil.getInt(this, MParameter.KEY_SHOW_FRAGMENT, 0) == 1) {
            doIntent(ShellMainActivity.class);
        } else if (!SharedUtil.getBoolean(this, MParameter.IS_FIRST, false)) {
            doIntent(WelcomeActivity.class);
        } else {
            doIntent(MainActivity.class);
        }
        finish();
    }

    /**
     * As HomeFragment opens a pop-up's target, with KEY_FROM "advertising"; a product ad asks for
     * a login first, which then opens the details.
     */
    private void openAd(String link, long productId) {
        Bundle b = new Bundle();
        b.putString(MParameter.FROM, MParameter.ADVERTISING);
        b.putLong(MParameter.PRODUCT_ID, productId);
        // An empty stored user id counts as logged out.
        boolean loggedIn = !TextUtils.isEmpty(App.getInstance().getLoginUserId());
        // Product details need both a product id above 0 and show_page 1. For example, product id
        // 0, or show_page 0, opens the web link instead.
        if (productId > 0 && SharedUtil.getInt(this, MParameter.KEY_SHOW_PAGE, 0) == 1) {
            if (loggedIn) {
                doIntent(ProductDetailsActivity.class, b);
            } else {
                // Tells LoginActivity to continue to the details after login. The bundle already
                // holds the product id.
                b.putString(MParameter.TO, MParameter.DETAILS);
                doIntent(LoginActivity.class, b);
            }
        } else {
            b.putString(MParameter.WEB_URL, link);
            if (loggedIn) {
                doIntent(WebViewActivity.class, b);
            } else {
                // Tells LoginActivity to continue to the web page, whose URL is already in the
                // bundle.
                b.putString(MParameter.TO, MParameter.WEB);
                doIntent(LoginActivity.class, b);
            }
        }
    }
}
