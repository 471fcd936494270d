/*
 * Binds a ShellSettingActivity to its views: the constructor fills tv_title_text and sends
 * debounced clicks on the return icon to target.onClick. unbind clears both and may run once; a
 * repeat call throws IllegalStateException.
 */
package com.ralvonia.blackfishloans.shell.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvonia.blackfishloans.R;

public class ShellSettingActivity_ViewBinding implements Unbinder {
  private ShellSettingActivity target;

  private View ivTitleReturn;

  @UiThread
  public ShellSettingActivity_ViewBinding(ShellSettingActivity target) {
    // Searches from the window's decor view, so the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShellSettingActivity_ViewBinding(final ShellSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'onClick'");
    ivTitleReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShellSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;

    // Detaching the listener stops later clicks from reaching the released activity.
    ivTitleReturn.setOnClickListener(null);
    ivTitleReturn = null;
  }
}
