/*
 * Connects CreditActivity's annotated fields and its onClick method to views in a layout, and
 * releases them again. The constructor looks up each required view and stores it in the activity's
 * field. Each of seven clickable views gets a debouncing listener that forwards to
 * CreditActivity.onClick, and a reference to each view is kept so unbind can remove the listener
 * later. unbind may run once per binding: it clears the target first, so a second call throws.
 */
package com.ralvonia.blackfishloans.shell.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.widget.PriceEditText;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  private View view2131296445;

  private View view2131296319;

  private View view2131296473;

  private View view2131296510;

  private View view2131296490;

  private View view2131296686;

  private View view2131296757;

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the view is missing or has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitle'", TextView.class);
    target.imFlow = Utils.findRequiredViewAsType(source, R.id.imFlow, "field 'imFlow'", ImageView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tvCredit, "field 'tvCredit'", TextView.class);
    target.tvZhiMa = Utils.findRequiredViewAsType(source, R.id.tvZhiMa, "field 'tvZhiMa'", TextView.class);
    target.etWeBank = Utils.findRequiredViewAsType(source, R.id.etWeBank, "field 'etWeBank'", PriceEditText.class);
    target.tvMultiChoice = Utils.findRequiredViewAsType(source, R.id.tvMultiChoice, "field 'tvMultiChoice'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.checkboxs = Utils.findRequiredViewAsType(source, R.id.checkboxs, "field 'checkboxs'", CheckBox.class);
    // Each click view is kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'onClick'");
    view2131296445 = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread has run once more, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreditNext, "method 'onClick'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCredit, "method 'onClick'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llZhiMa, "method 'onClick'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMultiChoice, "method 'onClick'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAuthorization, "method 'onClick'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWarning, "method 'onClick'");
    view2131296757 = view;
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
    CreditActivity target = this.target;
    // Clearing target before the rest makes a repeated unbind fail at once rather than touch
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imFlow = null;
    target.tvCredit = null;
    target.tvZhiMa = null;
    target.etWeBank = null;
    target.tvMultiChoice = null;
    target.llParent = null;
    target.checkboxs = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
  }
}
