/*
 * Binds eight views of ShellHomeFragment by id and forwards btnHomeLoan clicks, debounced, to the
 * fragment's onClick. unbind nulls the fields and detaches the listener, and may run only once.
 */
package com.ralvonia.blackfishloans.shell.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvonia.blackfishloans.R;

public class ShellHomeFragment_ViewBinding implements Unbinder {
  private ShellHomeFragment target;

  private View btnHomeLoanView;

  @UiThread
  public ShellHomeFragment_ViewBinding(final ShellHomeFragment target, View source) {
    this.target = target;

    View view;
    target.skMoney = Utils.findRequiredViewAsType(source, R.id.skMoney, "field 'skMoney'", SeekBar.class);
    target.tvHomeLoanMoney = Utils.findRequiredViewAsType(source, R.id.tvHomeLoanMoney, "field 'tvHomeLoanMoney'", TextView.class);
    target.tvHomeTime = Utils.findRequiredViewAsType(source, R.id.tvHomeTime, "field 'tvHomeTime'", TextView.class);
    target.skTime = Utils.findRequiredViewAsType(source, R.id.skTime, "field 'skTime'", SeekBar.class);
    target.tvHomeLoanRate = Utils.findRequiredViewAsType(source, R.id.tvHomeLoanRate, "field 'tvHomeLoanRate'", TextView.class);
    target.tvHomeTotal = Utils.findRequiredViewAsType(source, R.id.tvHomeTotal, "field 'tvHomeTotal'", TextView.class);
    target.loanTermTip = Utils.findRequiredViewAsType(source, R.id.loanTermTip, "field 'loanTermTip'", TextView.class);
    target.tvTermUnit = Utils.findRequiredViewAsType(source, R.id.tvTermUnit, "field 'tvTermUnit'", TextView.class);
    // The button is bound for its click only, since the fragment has no field for it. Its view is
    // kept here so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btnHomeLoan, "method 'onClick'");
    btnHomeLoanView = view;
    // A debounced click ignores repeat taps until the main thread runs its reset, so a double tap
    // does not start two activities.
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
    ShellHomeFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skMoney = null;
    target.tvHomeLoanMoney = null;
    target.tvHomeTime = null;
    target.skTime = null;
    target.tvHomeLoanRate = null;
    target.tvHomeTotal = null;
    target.loanTermTip = null;
    target.tvTermUnit = null;

    // Removing the listener stops the button from calling onClick on a fragment whose views are
    // already nulled.
    btnHomeLoanView.setOnClickListener(null);
    btnHomeLoanView = null;
  }
}
