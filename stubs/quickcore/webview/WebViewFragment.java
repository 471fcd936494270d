// Stand-in for the quickcore web-view module's WebViewFragment (library not served): a fragment holding one WebView.
package quickcore.webview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Loads nothing by itself: the host calls loadUrl on getWebView(); the host also destroys the WebView. */
public class WebViewFragment extends Fragment {
    private WebView webView;
    private WebViewListener.TitleListener titleListener;
    private WebViewListener.ProgressListener progressListener;

    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    public void setTitleListener(WebViewListener.TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public void setProgressListener(WebViewListener.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        // a set WebViewClient keeps every link inside this WebView
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleListener != null) {
                    titleListener.onLoadTitle(title == null ? "" : title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressListener != null) {
                    progressListener.onProgressChanged(view, newProgress);
                }
            }
        });
        return webView;
    }
}
