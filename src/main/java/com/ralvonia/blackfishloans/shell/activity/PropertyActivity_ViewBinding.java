/*
 * Wires PropertyActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id and stores it in the matching activity field. For
 * every clickable id it keeps the view in its own field and installs a listener that forwards to
 * target.onClick, so the activity's switch on view id does all the dispatch. unbind reverses this
 * exactly once, clearing the activity's view fields and the listeners.
 */
package com.ralvonia.blackfishloans.shell.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.widget.PriceEditText;

public class PropertyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PropertyActivity target;

  /**
   * Each view field keeps a clickable view so unbind can remove its listener without looking it up
   * again.
   */
  private View view2131296445;

  private View view2131296322;

  private View view2131296500;

  private View view2131296499;

  private View view2131296501;

  private View view2131296481;

  private View view2131296482;

  private View view2131296467;

  private View view2131296468;

  private View view2131296480;

  private View view2131296466;

  @UiThread
  public PropertyActivity_ViewBinding(PropertyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent; the description
    // string names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitle'", TextView.class);
    target.tvCarCity = Utils.findRequiredViewAsType(source, R.id.tvCarCity, "field 'tvCarCity'", TextView.class);
    target.tvHouseCity = Utils.findRequiredViewAsType(source, R.id.tvHouseCity, "field 'tvHouseCity'", TextView.class);
    target.etPropertyDebt = Utils.findRequiredViewAsType(source, R.id.etPropertyDebt, "field 'etPropertyDebt'", PriceEditText.class);
    target.tvPropertyWarranty = Utils.findRequiredViewAsType(source, R.id.tvPropertyWarranty, "field 'tvPropertyWarranty'", TextView.class);
    target.tvCarMoney = Utils.findRequiredViewAsType(source, R.id.tvCarMoney, "field 'tvCarMoney'", TextView.class);
    target.tvCarCondition = Utils.findRequiredViewAsType(source, R.id.tvCarCondition, "field 'tvCarCondition'", TextView.class);
    target.tvHasCar = Utils.findRequiredViewAsType(source, R.id.tvHasCar, "field 'tvHasCar'", TextView.class);
    target.tvHouseMoney = Utils.findRequiredViewAsType(source, R.id.tvHouseMoney, "field 'tvHouseMoney'", TextView.class);
    target.tvHouseCondition = Utils.findRequiredViewAsType(source, R.id.tvHouseCondition, "field 'tvHouseCondition'", TextView.class);
    target.tvHasHouse = Utils.findRequiredViewAsType(source, R.id.tvHasHouse, "field 'tvHasHouse'", TextView.class);
    target.llCarState = Utils.findRequiredViewAsType(source, R.id.llCarState, "field 'llCarState'", LinearLayout.class);
    target.llHouseState = Utils.findRequiredViewAsType(source, R.id.llHouseState, "field 'llHouseState'", LinearLayout.class);
    target.imFlow = Utils.findRequiredViewAsType(source, R.id.imFlow, "field 'imFlow'", ImageView.class);
    // All eleven clickable views forward to the one onClick. DebouncingOnClickListener drops a
    // click that arrives before the previous click's frame has finished, across all these views.
    // This keeps a quick double tap on next from reaching the submit switch twice.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'onClick'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCarCondition, "method 'onClick'");
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCarMoney, "method 'onClick'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHouseCondition, "method 'onClick'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHouseMoney, "method 'onClick'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPropertyCar, "method 'onClick'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPropertyHouse, "method 'onClick'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPropertyNext, "method 'onClick'");
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPropertyWarranty, "method 'onClick'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHouseCity, "method 'onClick'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCarCity, "method 'onClick'");
    view2131296466 = view;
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
    // The target is copied locally and the field cleared first, so a repeated call throws instead
    // of running the clearing again.
    PropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.tvTitle = null;
    target.tvCarCity = null;
    target.tvHouseCity = null;
    target.etPropertyDebt = null;
    target.tvPropertyWarranty = null;
    target.tvCarMoney = null;
    target.tvCarCondition = null;
    target.tvHasCar = null;
    target.tvHouseMoney = null;
    target.tvHouseCondition = null;
    target.tvHasHouse = null;
    target.llCarState = null;
    target.llHouseState = null;
    target.imFlow = null;

    // Removing each listener breaks the view-to-listener-to-activity chain. The view fields are
    // used without null checks, so this relies on the constructor having completed.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
  }
}
