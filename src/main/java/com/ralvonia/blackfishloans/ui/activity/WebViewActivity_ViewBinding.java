/*
 * Butter Knife binding that finds WebViewActivity's title bar views, progress bar and empty-state
 * layout under a root view, stores them in the activity's fields and routes clicks on the return,
 * menu and close icons to webviewOnClickS. unbind reverses this and may run only once.
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvonia.blackfishloans.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    private View titleReturnView;
    private View titleRightView;
    private View titleFinishView;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'title_mid_tv'", TextView.class);
        // Fails with an exception whose message names the field and method when the id is absent
        // from the layout, rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'title_backs' and method 'webviewOnClickS'");
        target.title_backs = Utils.castView(view, R.id.iv_title_return, "field 'title_backs'", ImageView.class);
        titleReturnView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls webviewOnClickS once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.webviewOnClickS(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'imMenu' and method 'webviewOnClickS'");
        target.imMenu = Utils.castView(view, R.id.iv_title_right, "field 'imMenu'", ImageView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.webviewOnClickS(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_title_finish, "field 'imFinish' and method 'webviewOnClickS'");
        target.imFinish = Utils.castView(view, R.id.im_title_finish, "field 'imFinish'", ImageView.class);
        titleFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.webviewOnClickS(p0);
            }
        });
        // Bound without click handlers; only visibility and progress are changed from the
        // activity.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'progressBar'", ProgressBar.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_mid_tv = null;
        target.title_backs = null;
        target.imMenu = null;
        target.imFinish = null;
        target.progressBar = null;
        target.llNoData = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // click handlers.
        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        titleFinishView.setOnClickListener(null);
        titleFinishView = null;
    }
}
