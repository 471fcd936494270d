/*
 * Binds JobInfoActivity's view fields and click handlers to the views in its layout, and clears
 * them again in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. Views that the activity handles clicks on get a debouncing listener that forwards
 * to onClick, and the view is kept in a field. unbind nulls every view field on the activity and
 * detaches each kept listener. It can run only once per binding.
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

public class JobInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value therefore marks a binding that has already been cleared.
   */
  private JobInfoActivity target;

  /**
   * This field and the nine below each hold one view that received a click listener, so unbind can
   * remove that listener later. Views bound only as fields are not kept here.
   */
  private View view2131296321;

  private View view2131296445;

  private View view2131296472;

  private View view2131296477;

  private View view2131296486;

  private View view2131296487;

  private View view2131296488;

  private View view2131296498;

  private View view2131296503;

  private View view2131296505;

  @UiThread
  public JobInfoActivity_ViewBinding(JobInfoActivity target) {
    // Searches the whole window's decor view. The activity's content view must therefore be set
    // before this constructor runs, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobInfoActivity_ViewBinding(final JobInfoActivity target, View source) {
    this.target = target;

    View view;
    // The text argument names the field in the exception thrown when the id is missing or the view
    // has the wrong type.
    target.imFlow = Utils.findRequiredViewAsType(source, R.id.imFlow, "field 'imFlow'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitle'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    // A view that is both a field and a click target is looked up once. It is then cast for the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.llJobNature, "field 'llJobNature' and method 'onClick'");
    target.llJobNature = Utils.castView(view, R.id.llJobNature, "field 'llJobNature'", LinearLayout.class);
    view2131296487 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. A quick double tap therefore cannot open two pickers or post the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJobNature = Utils.findRequiredViewAsType(source, R.id.tvJobNature, "field 'tvJobNature'", TextView.class);
    target.llIncomeIn = Utils.findRequiredViewAsType(source, R.id.llIncomeIn, "field 'llIncomeIn'", LinearLayout.class);
    target.llPersonIncomeIn = Utils.findRequiredViewAsType(source, R.id.llPersonIncomeIn, "field 'llPersonIncomeIn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llPersonSourceIncome, "field 'llPersonSourceIncome' and method 'onClick'");
    target.llPersonSourceIncome = Utils.castView(view, R.id.llPersonSourceIncome, "field 'llPersonSourceIncome'", LinearLayout.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etIncomeIn = Utils.findRequiredViewAsType(source, R.id.etIncomeIn, "field 'etIncomeIn'", PriceEditText.class);
    target.etPersonIncomeIn = Utils.findRequiredViewAsType(source, R.id.etPersonIncomeIn, "field 'etPersonIncomeIn'", PriceEditText.class);
    target.etCompanyIncome = Utils.findRequiredViewAsType(source, R.id.etCompanyIncome, "field 'etCompanyIncome'", PriceEditText.class);
    view = Utils.findRequiredView(source, R.id.llSourceIncome, "field 'llSourceIncome' and method 'onClick'");
    target.llSourceIncome = Utils.castView(view, R.id.llSourceIncome, "field 'llSourceIncome'", LinearLayout.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSourceIncome = Utils.findRequiredViewAsType(source, R.id.tvSourceIncome, "field 'tvSourceIncome'", TextView.class);
    target.tvPersonSourceIncome = Utils.findRequiredViewAsType(source, R.id.tvPersonSourceIncome, "field 'tvPersonSourceIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCompanyRegister, "field 'llCompanyRegister' and method 'onClick'");
    target.llCompanyRegister = Utils.castView(view, R.id.llCompanyRegister, "field 'llCompanyRegister'", LinearLayout.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCompanyIncome = Utils.findRequiredViewAsType(source, R.id.llCompanyIncome, "field 'llCompanyIncome'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llJobYear, "field 'llJobYear' and method 'onClick'");
    target.llJobYear = Utils.castView(view, R.id.llJobYear, "field 'llJobYear'", LinearLayout.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJobYear = Utils.findRequiredViewAsType(source, R.id.tvJobYear, "field 'tvJobYear'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.tvSecurity = Utils.findRequiredViewAsType(source, R.id.tvSecurity, "field 'tvSecurity'", TextView.class);
    target.tvFund = Utils.findRequiredViewAsType(source, R.id.tvFund, "field 'tvFund'", TextView.class);
    // The Next button, the back arrow, and the job, social-security and fund rows have no field on
    // the activity. Only their listener is attached and kept.
    view = Utils.findRequiredView(source, R.id.btnJobNext, "method 'onClick'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'onClick'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJob, "method 'onClick'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSecurity, "method 'onClick'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFund, "method 'onClick'");
    view2131296477 = view;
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
    JobInfoActivity target = this.target;
    // A second call to unbind throws IllegalStateException, because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views that belong to the released
    // layout.
    target.imFlow = null;
    target.tvTitle = null;
    target.tvJob = null;
    target.llJobNature = null;
    target.tvJobNature = null;
    target.llIncomeIn = null;
    target.llPersonIncomeIn = null;
    target.llPersonSourceIncome = null;
    target.etIncomeIn = null;
    target.etPersonIncomeIn = null;
    target.etCompanyIncome = null;
    target.llSourceIncome = null;
    target.tvSourceIncome = null;
    target.tvPersonSourceIncome = null;
    target.llCompanyRegister = null;
    target.llCompanyIncome = null;
    target.llJobYear = null;
    target.tvJobYear = null;
    target.tvRegister = null;
    target.tvSecurity = null;
    target.tvFund = null;

    // Detaching each listener breaks the link from the view back to the activity, since every
    // listener holds target.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
  }
}
