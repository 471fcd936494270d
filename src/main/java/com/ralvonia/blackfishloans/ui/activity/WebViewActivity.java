/*
 * Shows a web page whose URL arrives in the launching intent, inside an embedded WebViewFragment,
 * under a title bar with back, close and a two-entry menu (reload, or open in an external
 * browser). initData reads the extras, adds the fragment and hooks its title and progress
 * callbacks; onResume then takes the fragment's WebView and loads the URL once. When both a
 * positive product_id and a stored user id exist, the presenter records a browsing-history entry
 * with flag 0 on opening and flag 1 the first time loading reaches 100%. The KEY_FROM extra
 * "advertising" makes leaving go to MainActivity instead of just finishing.
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.MarketPopupBean;
import com.ralvonia.blackfishloans.ui.adapter.PopupAdapter;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseActivity;
import com.ralvonia.blackfishloans.ui.contract.WebContract;
import com.ralvonia.blackfishloans.ui.presenter.WebPresenter;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import quickcore.webview.WebViewFragment;
import quickcore.webview.WebViewListener;

public class WebViewActivity extends BaseActivity implements WebContract.View, WebViewListener.ProgressListener {
    @Inject
    WebPresenter presenter;
    @BindView(R.id.iv_title_return)
    ImageView title_backs;
    @BindView(R.id.tv_title_text)
    TextView title_mid_tv;
    @BindView(R.id.iv_title_right)
    ImageView imMenu;
    @BindView(R.id.im_title_finish)
    ImageView imFinish;
    @BindView(R.id.pb_loading)
    ProgressBar progressBar;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    private WebView webView;
    private String webUrl;
    /**
     * Only read by the title listener: when it equals 2 the title bar shows a fixed product text
     * instead of the page title.
     */
    private int url_on = 0;
    private Intent intent;
    private Bundle bundle;
    private String from;
    /**
     * Set after the first load in onResume, which runs on every return to this screen; without it
     * each resume would reload the URL and drop the page's navigation history.
     */
    private boolean isOpen;
    private PopupWindow popupWindow;
    private ListView popuLv;
    /**
     * Menu entries shown by popupAdapter; the click handler reloads for id 0 and opens an external
     * browser for any other id.
     */
    private List<MarketPopupBean> popData = new ArrayList<>();
    PopupAdapter popupAdapter;
    private WebViewFragment webViewFragment;
    /**
     * isZmfAuth turns the menu icon into a close button; isWriteRecord stays true until the first
     * fully loaded page has been recorded.
     */
    private boolean isOther, isZmfAuth = false, isCheck = false, isWriteRecord = true;

    /**
     * Collects the url and KEY_FROM extras, installs the fragment with its listeners, shows the
     * close and menu icons and records the opening visit.
     */
    @Override
    protected void initData() {
        presenter.attachView(this);
        title_backs.setVisibility(View.VISIBLE);
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            webUrl = bundle.getString("url");
            // Guards endsWith against a missing url. Example: a url ending in "zqxquserid" with
            // stored user_id 42 becomes "...zqxquserid=42"; with no stored id it becomes
            // "...zqxquserid=".
            if (webUrl != null) {
                // URLs ending with this marker expect the user id as its value
                if (webUrl.endsWith("zqxquserid"))
                    webUrl = webUrl + "=" + SharedUtil.getString(this, "user_id", "");
            }
            // Stays null when the extra is absent, which every later check treats like any value
            // other than "advertising".
            from = getIntent().getStringExtra("KEY_FROM");
        }
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so page input
        // fields are not covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        webViewFragment = WebViewFragment.newInstance();
        webViewFragment.setTitleListener(new WebViewListener.TitleListener() {
            @Override
            public void onLoadTitle(String s) {
                // Replaces the page with the llNoData placeholder when the reported title contains
                // the fixed error text; otherwise shows the page and uses its title, or a fixed
                // default when the title is empty. It dereferences webView, so it needs onResume
                // to have fetched it first.
                if (s.contains("网页无法打开")) {
                    llNoData.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    title_mid_tv.setText("暂无数据");
                } else {
                    llNoData.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    if (url_on == 2) {
                        title_mid_tv.setText("产品介绍");
                    } else {
                        title_mid_tv.setText(TextUtils.isEmpty(s) ? "分期借贷" : s);
                    }
                }
            }
        });
        webViewFragment.setProgressListener(this);
        // commit is asynchronous, so the fragment's WebView is not read here but in onResume.
        transaction.replace(R.id.web_view, webViewFragment);
        transaction.commit();

        imFinish.setVisibility(View.VISIBLE);
        imMenu.setVisibility(View.VISIBLE);
        imMenu.setImageResource(R.mipmap.btn_more);
        // Flag 0 marks the visit as opened; nothing is recorded for a missing product id (0) or an
        // empty user id.
        if (getProductId() > 0 && !TextUtils.isEmpty(getLoginUserId())) {
            presenter.insertBrowsingHistory(getLoginUserId(), getProductId(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume from the fragment, which owns the WebView.
        webView = webViewFragment.getWebView();
        if (!TextUtils.isEmpty(webUrl) && !isOpen) {
            webView.loadUrl(webUrl);
            isOpen = true;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initPop must run first because it creates popupAdapter, which initMenuData notifies.
        initPop();
        initMenuData();
    }

    private void initMenuData() {
        // The ids, not the list order, decide what a menu click does.
        MarketPopupBean bean = new MarketPopupBean();
        bean.setId(0L);
        bean.setScreen_name("刷新");
        MarketPopupBean bean2 = new MarketPopupBean();
        bean2.setId(1L);
        bean2.setScreen_name("用浏览器打开");
        popData.add(bean);
        popData.add(bean2);
        popupAdapter.notifyDataSetChanged();
    }

    /**
     * Return: from "advertising" it opens MainActivity and finishes, then still steps back in
     * history or finishes. Close: MainActivity for "advertising", otherwise finish. Menu: finishes
     * when isZmfAuth, else toggles the popup.
     */
    @OnClick({R.id.iv_title_return, R.id.im_title_finish, R.id.iv_title_right})
    public void webviewOnClickS(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                if (from != null) {
                    if (from.equals("advertising")) {
                        toNextActivity();
                    }
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.im_title_finish:
                if (from != null) {
                    if (from.equals("advertising")) {
                        toNextActivity();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_title_right:
                if (isZmfAuth) {
                    finish();
                } else {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        // Dims the activity while the popup is open; the dismiss listener restores
                        // full opacity.
                        AppUtils.backgroundAlpha(this, 0.5f);
                        // Anchored below the menu icon, shifted 15 pixels up.
                        popupWindow.showAsDropDown(imMenu, 0, -15);
                    }
                }
                break;
        }
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // From "advertising", back goes to MainActivity and consumes the event.
        if (from != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (from.equals("advertising")) {
                toNextActivity();
                return true;
            }
        }
        // With no KEY_FROM match, back first walks the page history and only reaches super, and so
        // onBackPressed, once there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens MainActivity through doIntent, then closes this screen.
     */
    private void toNextActivity() {
        doIntent(MainActivity.class);
        finish();
    }

    private void initPop() {
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.popup_listview, null);
        popupAdapter = new PopupAdapter(this, popData);
        popuLv = (ListView) contentView.findViewById(R.id.popuLv);
        popuLv.setAdapter(popupAdapter);
        // A focusable 150x180 dp popup over the list layout; the background drawable together with
        // setOutsideTouchable lets a touch outside dismiss it.
        popupWindow = new PopupWindow(contentView, AppUtils.dip2px(150), AppUtils.dip2px(180), true);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // With no url there is nothing to reload or open; this returns before dismissing,
                // so the popup stays open.
                if (TextUtils.isEmpty(webUrl)) {
                    showToastMsg("请稍后再试");
                    return;
                }
                if (popData.get(position).getId() == 0) {
                    webView.loadUrl(webUrl);
                } else {
                    // Local file: URLs are not handed to an external app; the popup just closes.
                    if (!webUrl.startsWith("file:///")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(webUrl);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(WebViewActivity.this, 1f);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same history-first rule as the return icon, without the MainActivity redirect.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Clearing the clients first stops page callbacks from reaching this finishing
            // activity; on platform versions above KITKAT a blank page is then loaded before
            // destroy.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.destroy();
            webView = null;
        }
        // Together with detachView, leaves the presenter without a reference to this view.
        isWriteRecord = true;
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public String getLoginUserId() {
        return SharedUtil.getString(WebViewActivity.this, "user_id", "");
    }

    @Override
    public long getProductId() {
        // Defaults to 0 when the extra is absent, and every history check treats 0 as having no
        // product.
        return getIntent().getLongExtra("product_id", 0);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Example: progress 40 shows the bar at 40; the first 100 with a product and a user
        // records flag 1 and sends the "inLoan" event to both analytics services, and
        // isWriteRecord then blocks repeats, even after a reload from the menu.
        if (isWriteRecord && getProductId() > 0 && !TextUtils.isEmpty(getLoginUserId()) && progress == 100) {
            presenter.insertBrowsingHistory(getLoginUserId(), getProductId(), 1);
            isWriteRecord = false;

            MobclickAgent.onEvent(this, "inLoan");
            StatService.onEvent(this, "inLoan", "webview");
        }
        if (progress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }
    }
}
