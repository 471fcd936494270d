// Stand-in for the quickcore web-view module's WebViewListener (library not served): page title and progress callbacks.
package quickcore.webview;

import android.webkit.WebView;

public interface WebViewListener {

    interface TitleListener {
        void onLoadTitle(String title);
    }

    interface ProgressListener {
        void onProgressChanged(WebView view, int progress);
    }
}
