/*
 * Binds RecommendFragment's four view fields to views looked up by id in a source view, each cast
 * to the field's type, and later clears them. The target is kept only so that unbind can null
 * those fields. unbind works once: a second call finds no target and throws IllegalStateException.
 */
package com.ralvonia.blackfishloans.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonia.blackfishloans.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // The description string names the field being bound and is passed along with the id and the
    // expected type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvRecommit = Utils.findRequiredViewAsType(source, R.id.tvRecommit, "field 'tvRecommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is rejected rather than
    // running again.
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.mRefreshLayout = null;
    target.tvRecommit = null;
  }
}
