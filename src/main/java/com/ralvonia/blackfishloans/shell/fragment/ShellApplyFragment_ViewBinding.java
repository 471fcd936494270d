/*
 * Binds ShellApplyFragment's three views by id and forwards tv2market clicks, through a debouncing
 * listener, to the fragment's onClick. unbind reverses each step and may run only once.
 */
package com.ralvonia.blackfishloans.shell.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvonia.blackfishloans.R;

public class ShellApplyFragment_ViewBinding implements Unbinder {
  private ShellApplyFragment target;

  private View tv2marketView;

  /**
   * Each findRequired call throws if the id is missing or the view has the wrong type, so the
   * layout must contain all three views.
   */
  @UiThread
  public ShellApplyFragment_ViewBinding(final ShellApplyFragment target, View source) {
    this.target = target;

    View view;
    target.imApplyState = Utils.findRequiredViewAsType(source, R.id.imApplyState, "field 'imApplyState'", ImageView.class);
    target.tvApplyState = Utils.findRequiredViewAsType(source, R.id.tvApplyState, "field 'tvApplyState'", TextView.class);
    // One lookup serves both the tv2market field and the click listener. The view is kept so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv2market, "field 'tv2market' and method 'onClick'");
    target.tv2market = Utils.castView(view, R.id.tv2market, "field 'tv2market'", TextView.class);
    tv2marketView = view;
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
    ShellApplyFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails fast instead of
    // touching a detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imApplyState = null;
    target.tvApplyState = null;
    target.tv2market = null;

    // The listener is removed before the reference is dropped, so the view can no longer call back
    // into the released fragment.
    tv2marketView.setOnClickListener(null);
    tv2marketView = null;
  }
}
