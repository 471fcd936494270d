/*
 * Binds tvPhone and au_tv_edition, and attaches a debouncing click listener to each of the six
 * entries. Every listener forwards to ShellMyFragment.onClick, which switches on the view id. The
 * fragment has no fields for the entries, so each entry's view is held here and unbind can detach
 * all six listeners.
 */
package com.ralvonia.blackfishloans.shell.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvonia.blackfishloans.R;

public class ShellMyFragment_ViewBinding implements Unbinder {
  private ShellMyFragment target;

  private View tvHelpView;

  private View tvExemptionView;

  private View tvServiceView;

  private View tvAboutView;

  private View tvUpdateView;

  private View tvSettingView;

  /**
   * findRequiredView throws if any of the eight ids is missing from the layout, so binding fails
   * at once rather than at the first click.
   */
  @UiThread
  public ShellMyFragment_ViewBinding(final ShellMyFragment target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.au_tv_edition = Utils.findRequiredViewAsType(source, R.id.au_tv_edition, "field 'au_tv_edition'", TextView.class);
    // Every entry shares one fragment method, and the clicked view is passed through so onClick
    // can tell the entries apart by id.
    view = Utils.findRequiredView(source, R.id.tvHelp, "method 'onClick'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExemption, "method 'onClick'");
    tvExemptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvService, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbout, "method 'onClick'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpdate, "method 'onClick'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'onClick'");
    tvSettingView = view;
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
    ShellMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind throws.
    this.target = null;

    target.tvPhone = null;
    target.au_tv_edition = null;

    // Each listener is set to null so no entry can call into the fragment after unbind. Each view
    // reference is then dropped.
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvExemptionView.setOnClickListener(null);
    tvExemptionView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}
