/*
 * Binds AcFragment's title text and back icon to views found by id under a given root, and clears
 * both fields on unbind.
 */
package com.ralvonia.blackfishloans.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvonia.blackfishloans.R;

public class AcFragment_ViewBinding implements Unbinder {
  private AcFragment target;

  @UiThread
  public AcFragment_ViewBinding(AcFragment target, View source) {
    this.target = target;

    // A missing view or a wrong type fails here, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitle'", TextView.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.iv_title_return, "field 'imBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcFragment target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imBack = null;
  }
}
