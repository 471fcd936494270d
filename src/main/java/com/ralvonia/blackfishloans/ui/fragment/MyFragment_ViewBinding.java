/*
 * Binds MyFragment's two text views and puts click listeners on seven views, each of which calls
 * MyFragment.onClick with the clicked view. Each clickable view is kept in its own field so that
 * unbind can remove its listener later. The listeners are Butter Knife's
 * DebouncingOnClickListener, which pass clicks to doClick and suppress rapid repeated clicks.
 * unbind nulls the text fields, removes every listener and drops the stored views. A second unbind
 * throws.
 */
package com.ralvonia.blackfishloans.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvonia.blackfishloans.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View view2131296426;

  private View view2131296705;

  private View view2131296680;

  private View view2131296700;

  private View view2131296740;

  private View view2131296675;

  private View view2131296755;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup, and the field assignment after each lookup keeps that
    // view for unbind.
    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.au_tv_edition = Utils.findRequiredViewAsType(source, R.id.au_tv_edition, "field 'au_tv_edition'", TextView.class);
    // findRequiredView fails if the id is missing from the layout, and the error names onClick as
    // the method being bound.
    view = Utils.findRequiredView(source, R.id.imSinOut, "method 'onClick'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick can switch on its id to choose the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelp, "method 'onClick'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApply, "method 'onClick'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExemption, "method 'onClick'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvService, "method 'onClick'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbout, "method 'onClick'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpdate, "method 'onClick'");
    view2131296755 = view;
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
    MyFragment target = this.target;
    // A second unbind throws here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields ends its references to the old layout.
    target.tvPhone = null;
    target.au_tv_edition = null;

    // Each listener is removed before its field is nulled, so the views no longer reach the
    // fragment through the anonymous listeners.
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
  }
}
