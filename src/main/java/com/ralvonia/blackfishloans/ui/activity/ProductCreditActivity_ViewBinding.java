/*
 * Connects a ProductCreditActivity to its layout: the constructor looks up the title text, the
 * recycler view and the refresh layout in the source view and stores them in the activity's
 * fields. It also routes clicks on the return icon to the activity's onClick through a debouncing
 * listener. unbind undoes both and may run only once.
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

public class ProductCreditActivity_ViewBinding implements Unbinder {
  private ProductCreditActivity target;

  private View view2131296445;

  @UiThread
  public ProductCreditActivity_ViewBinding(ProductCreditActivity target) {
    // With no source given, views are searched in the window's decor view, so the activity's
    // content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCreditActivity_ViewBinding(final ProductCreditActivity target, View source) {
    this.target = target;

    View view;
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvListTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'onClick'");
    // The clicked view is kept so unbind can remove its listener later.
    view2131296445 = view;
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
    ProductCreditActivity target = this.target;
    // A second unbind call fails here rather than clearing an activity whose bindings are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListTitle = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;

    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
