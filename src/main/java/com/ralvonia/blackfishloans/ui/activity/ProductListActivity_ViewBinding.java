/*
 * Binds the title text, RecyclerView and refresh layout of the product list screen into a
 * ProductListActivity and sends debounced back-arrow clicks to its onClick. unbind clears those
 * fields, removes the listener and drops the activity, and it succeeds only once.
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonia.blackfishloans.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  private View ivTitleReturnView;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Searches from the window decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvListTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'onClick'");
    ivTitleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // A repeated unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListTitle = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;

    // The listener is removed because it keeps a reference to the activity.
    ivTitleReturnView.setOnClickListener(null);
    ivTitleReturnView = null;
  }
}
