// Stand-in for MultipleStatusView 1.x (library not served): shows its content or one status text in its place.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class MultipleStatusView extends RelativeLayout {
    private final Map<String, View> statusViews = new HashMap<>();

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show("暂无数据");
    }

    public void showError() {
        show("加载失败");
    }

    public void showNoNetwork() {
        show("网络异常");
    }

    /** Shows the status view with this text (made on first use), or the content children when text is null. */
    private void show(String text) {
        View status = null;
        if (text != null) {
            status = statusViews.get(text);
            if (status == null) {
                TextView view = new TextView(getContext());
                view.setText(text);
                view.setGravity(Gravity.CENTER);
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                statusViews.put(text, view);
                status = view;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown = status == null ? !statusViews.containsValue(child) : child == status;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
