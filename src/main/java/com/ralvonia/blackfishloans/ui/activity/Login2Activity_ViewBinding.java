/*
 * Looks up Login2Activity's phone and code fields and its login and SMS buttons in a root view and
 * stores them on the activity. It routes clicks on the login, SMS and close views to the
 * activity's onClick through debouncing listeners. The one-argument constructor uses the window's
 * decor view as the root. unbind clears those fields and listeners again.
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvonia.blackfishloans.R;

public class Login2Activity_ViewBinding implements Unbinder {
  private Login2Activity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131296780;

  private View view2131296783;

  private View view2131296784;

  @UiThread
  public Login2Activity_ViewBinding(Login2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login2Activity_ViewBinding(final Login2Activity target, View source) {
    this.target = target;

    View view;
    // The quoted description is what a required-view lookup reports if the id is missing from
    // source.
    target.view_et_phone = Utils.findRequiredViewAsType(source, R.id.view_et_phone, "field 'view_et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_login_btn, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.view_login_btn, "field 'btn_login'", TextView.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_btn_sms, "field 'btn_sms' and method 'onClick'");
    target.btn_sms = Utils.castView(view, R.id.view_btn_sms, "field 'btn_sms'", TextView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_et_code = Utils.findRequiredViewAsType(source, R.id.view_et_code, "field 'view_et_code'", EditText.class);
    // The close view gets only a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.view_login_finish, "method 'onClick'");
    view2131296784 = view;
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
    Login2Activity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_et_phone = null;
    target.btn_login = null;
    target.btn_sms = null;
    target.view_et_code = null;

    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
  }
}
