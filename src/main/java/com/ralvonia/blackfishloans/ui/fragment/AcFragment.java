/*
 * Shows a web page, whose address is read from shared preferences, inside a child WebViewFragment,
 * and sends each link the page follows to WebViewActivity instead. initData adds the child
 * fragment and wires its title into the header, onResume fetches the child's WebView, and
 * onVisible loads the stored address into it, so onVisible relies on onResume having already set
 * mWebView. onDestroy blanks the page and drops the reference.
 */
package com.ralvonia.blackfishloans.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseFragment;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.utils.SharedUtil;

import quickcore.webview.WebViewFragment;
import quickcore.webview.WebViewListener;

/**
 * 活动
 */

public class AcFragment extends BaseFragment {

    @BindView(R.id.tv_title_text)
    TextView tvTitle;
    @BindView(R.id.iv_title_return)
    ImageView imBack;
    private WebViewFragment webViewFragment;
    private boolean isOpened = false;//是否打开过
    /**
     * Taken from the child fragment in onResume; null before that and again after onDestroy.
     */
    WebView mWebView;
    String webUrl = "";

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        webUrl = SharedUtil.getString(getActivity(), "key_info", "");
        if (!TextUtils.isEmpty(webUrl)) {
            // An address ending in that marker gets the stored user id appended as its value, e.g.
            // a?zqxquserid with user_id 42 becomes a?zqxquserid=42; an empty stored id leaves a
            // trailing equals sign.
            if (webUrl.endsWith("zqxquserid"))
                webUrl = webUrl + "=" + SharedUtil.getString(getActivity(), "user_id", "");
            mWebView.loadUrl(webUrl);
            setWebViewClient();
            isOpened = true;
        }
    }

    private void setWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                intent.putExtras(bundle);
                startActivity(intent);
                // Returning true stops the embedded view from loading the link itself; the address
                // travels as the url extra.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        imBack.setVisibility(View.GONE);
        FragmentTransaction transaction = this.getChildFragmentManager()
                .beginTransaction();
        webViewFragment = WebViewFragment
                .newInstance();
        transaction
                .replace(R.id.web_views, webViewFragment);
        transaction.commit();
        webViewFragment.setTitleListener(new WebViewListener.TitleListener() {
            @Override
            public void onLoadTitle(String title) {
                // A null title falls back to a fixed default.
                tvTitle.setText(title == null ? "贷款咨询" : title);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView == null) {
            mWebView = webViewFragment.getWebView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Loading empty HTML and clearing history before dropping the reference leaves no page
            // content behind in the view.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView = null;
        }
    }
}
