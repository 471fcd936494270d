/*
 * Binds the recycler view and refresh layout of a NewProductFragment's layout into its fields, and
 * nulls them again on unbind. The stored target doubles as the bound flag, so a second unbind
 * throws.
 */
package com.ralvonia.blackfishloans.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonia.blackfishloans.R;

public class NewProductFragment_ViewBinding implements Unbinder {
  private NewProductFragment target;

  @UiThread
  public NewProductFragment_ViewBinding(NewProductFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductFragment target = this.target;
    // Reading and clearing this.target before touching the fragment makes a repeated unbind fail
    // here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
