// Stand-in for SmartRefreshLayout 1.x (library not served): pull to refresh through the support SwipeRefreshLayout,
// load-more when the RecyclerView inside is scrolled to its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/** Holds one content child (as SwipeRefreshLayout does); the first RecyclerView inside it drives load-more. */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // the simple name OnRefreshListener inside this class is SwipeRefreshLayout's own
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean loading;
    private RecyclerView list;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        list = findList(this);
        if (list == null) {
            return;
        }
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return list.canScrollVertically(-1);
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This stub loads more only after the list has scrolled off its top and then
                // reached its end, so a list short enough to fit on screen never loads more here.
                // The library also lets the user pull up a footer to load more.
                if (enableLoadMore && !loading && !isRefreshing() && loadMoreListener != null
                        && recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Also turns load-more on, unless setEnableLoadMore was called before. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
    }

    public void setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    /** Shows the refreshing state now and calls the refresh listener set by then, after the current step. */
    public boolean autoRefresh() {
        if (!isEnabled() || isRefreshing() || loading) {
            return false;
        }
        setRefreshing(true);
        // The library animates its header into view before it calls the refresh listener. This
        // stub shows the spinner at once and only posts the call to the next pass of the main
        // thread's queue.
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    public void finishRefresh() {
        if (isRefreshing()) {
            setRefreshing(false);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void finishLoadMore() {
        loading = false;
    }
}
