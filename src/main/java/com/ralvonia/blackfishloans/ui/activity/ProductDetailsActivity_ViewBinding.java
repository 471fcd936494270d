/*
 * Connects the views of the product details screen to fields of a ProductDetailsActivity and sends
 * two clicks to its onClick. The constructor looks up each view by id under a source view, casts
 * it and stores it in the activity. It then puts a debouncing click listener on the back and apply
 * views and keeps those two views in its own fields. unbind reverses this: it nulls each activity
 * field, removes both listeners and drops the activity reference, so it can succeed only once, and
 * only after the constructor has finished.
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ralvonia.blackfishloans.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and a null value here is how a
   * second unbind is detected.
   */
  private ProductDetailsActivity target;

  /**
   * Held only so unbind can detach the listener set on this view; the activity keeps no field for
   * it.
   */
  private View ivTitleReturnView;
  private View activityProductTvApplyView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Uses the window decor view as the search root, so the activity's content view must already
    // be set, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent under source or the view is not of
    // the given class. A layout missing any of these ids therefore stops the binding at that line
    // and leaves all later fields and both click listeners unset.
    target.tvDetailsLogo = Utils.findRequiredViewAsType(source, R.id.tvDetailsLogo, "field 'tvDetailsLogo'", ImageView.class);
    target.tvDetailsName = Utils.findRequiredViewAsType(source, R.id.tvDetailsName, "field 'tvDetailsName'", TextView.class);
    target.tvApplyNums = Utils.findRequiredViewAsType(source, R.id.tvApplyNums, "field 'tvApplyNums'", TextView.class);
    target.tvDetailsFast = Utils.findRequiredViewAsType(source, R.id.tvDetailsFast, "field 'tvDetailsFast'", TextView.class);
    target.tvDetailsTime = Utils.findRequiredViewAsType(source, R.id.tvDetailsTime, "field 'tvDetailsTime'", TextView.class);
    target.tvDetailsTip = Utils.findRequiredViewAsType(source, R.id.tvDetailsTip, "field 'tvDetailsTip'", TextView.class);
    target.tvDetailsRate = Utils.findRequiredViewAsType(source, R.id.tvDetailsRate, "field 'tvDetailsRate'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tvProductUnit, "field 'tvProductUnit'", TextView.class);
    target.tvDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tvDetailsMoney, "field 'tvDetailsMoney'", TextView.class);
    target.tvDetailsRequirement = Utils.findRequiredViewAsType(source, R.id.tvDetailsRequirement, "field 'tvDetailsRequirement'", TextView.class);
    target.llDetailsRequirement = Utils.findRequiredViewAsType(source, R.id.llDetailsRequirement, "field 'llDetailsRequirement'", LinearLayout.class);
    target.llFaceCrowd = Utils.findRequiredViewAsType(source, R.id.llFaceCrowd, "field 'llFaceCrowd'", LinearLayout.class);
    target.tvFaceCrowd = Utils.findRequiredViewAsType(source, R.id.tvFaceCrowd, "field 'tvFaceCrowd'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", LinearLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tvTag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tvTag3, "field 'tvTag3'", TextView.class);
    target.llApprovalManner = Utils.findRequiredViewAsType(source, R.id.llApprovalManner, "field 'llApprovalManner'", LinearLayout.class);
    target.tvApprovalManner = Utils.findRequiredViewAsType(source, R.id.tvApprovalManner, "field 'tvApprovalManner'", TextView.class);
    target.llAccountManner = Utils.findRequiredViewAsType(source, R.id.llAccountManner, "field 'llAccountManner'", LinearLayout.class);
    target.tvAccountManner = Utils.findRequiredViewAsType(source, R.id.tvAccountManner, "field 'tvAccountManner'", TextView.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.llPayWay, "field 'llPayWay'", LinearLayout.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.llAdvanceRepay = Utils.findRequiredViewAsType(source, R.id.llAdvanceRepay, "field 'llAdvanceRepay'", LinearLayout.class);
    target.tvAdvanceRepay = Utils.findRequiredViewAsType(source, R.id.tvAdvanceRepay, "field 'tvAdvanceRepay'", TextView.class);
    target.llActualAmount = Utils.findRequiredViewAsType(source, R.id.llActualAmount, "field 'llActualAmount'", LinearLayout.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tvActualAmount, "field 'tvActualAmount'", TextView.class);
    target.llOverdueAlgorithm = Utils.findRequiredViewAsType(source, R.id.llOverdueAlgorithm, "field 'llOverdueAlgorithm'", LinearLayout.class);
    target.tvOverdueAlgorithm = Utils.findRequiredViewAsType(source, R.id.tvOverdueAlgorithm, "field 'tvOverdueAlgorithm'", TextView.class);
    // Here the field name does not follow its id: tvTitle is bound to tv_title_text, the title bar
    // text.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitle'", TextView.class);
    target.llApplicationGuidelines = Utils.findRequiredViewAsType(source, R.id.llApplicationGuidelines, "field 'llApplicationGuidelines'", LinearLayout.class);
    target.application_guidelines = Utils.findRequiredViewAsType(source, R.id.application_guidelines, "field 'application_guidelines'", TextView.class);
    target.llPaymentMethod = Utils.findRequiredViewAsType(source, R.id.llPaymentMethod, "field 'llPaymentMethod'", LinearLayout.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    target.llIsCredit = Utils.findRequiredViewAsType(source, R.id.llIsCredit, "field 'llIsCredit'", LinearLayout.class);
    target.isCredit = Utils.findRequiredViewAsType(source, R.id.isCredit, "field 'isCredit'", TextView.class);
    target.ll_is_carry_amount = Utils.findRequiredViewAsType(source, R.id.ll_is_carry_amount, "field 'll_is_carry_amount'", LinearLayout.class);
    target.is_carry_amount = Utils.findRequiredViewAsType(source, R.id.is_carry_amount, "field 'is_carry_amount'", TextView.class);
    target.product_explain = Utils.findRequiredViewAsType(source, R.id.product_explain, "field 'product_explain'", TextView.class);
    target.ll_product_explain = Utils.findRequiredViewAsType(source, R.id.ll_product_explain, "field 'll_product_explain'", LinearLayout.class);
    target.llWantMaterial = Utils.findRequiredViewAsType(source, R.id.llWantMaterial, "field 'llWantMaterial'", LinearLayout.class);
    target.tvWantMaterial = Utils.findRequiredViewAsType(source, R.id.tvWantMaterial, "field 'tvWantMaterial'", TextView.class);
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.llExplain, "field 'llExplain'", LinearLayout.class);
    target.tvLoanTips = Utils.findRequiredViewAsType(source, R.id.tvLoanTips, "field 'tvLoanTips'", TextView.class);
    // Typed as MultipleStatusView, so the layout element with this id must be that widget or a
    // subclass of it, or the cast check fails.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    // The description names the method rather than a field, so a missing back view reports that
    // onClick could not be bound.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'onClick'");
    ivTitleReturnView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick once. The activity tells the two bound views
    // apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The apply button goes to the same onClick as the back arrow.
    view = Utils.findRequiredView(source, R.id.activity_product_tv_apply, "method 'onClick'");
    activityProductTvApplyView = view;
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
    // Copying to a local before the check lets the field be cleared at once while the rest of the
    // method still reaches the activity.
    ProductDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailsLogo = null;
    target.tvDetailsName = null;
    target.tvApplyNums = null;
    target.tvDetailsFast = null;
    target.tvDetailsTime = null;
    target.tvDetailsTip = null;
    target.tvDetailsRate = null;
    target.tvProductUnit = null;
    target.tvDetailsMoney = null;
    target.tvDetailsRequirement = null;
    target.llDetailsRequirement = null;
    target.llFaceCrowd = null;
    target.tvFaceCrowd = null;
    target.llTag = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.llApprovalManner = null;
    target.tvApprovalManner = null;
    target.llAccountManner = null;
    target.tvAccountManner = null;
    target.llPayWay = null;
    target.tvPayWay = null;
    target.llAdvanceRepay = null;
    target.tvAdvanceRepay = null;
    target.llActualAmount = null;
    target.tvActualAmount = null;
    target.llOverdueAlgorithm = null;
    target.tvOverdueAlgorithm = null;
    target.tvTitle = null;
    target.llApplicationGuidelines = null;
    target.application_guidelines = null;
    target.llPaymentMethod = null;
    target.tvPaymentMethod = null;
    target.llIsCredit = null;
    target.isCredit = null;
    target.ll_is_carry_amount = null;
    target.is_carry_amount = null;
    target.product_explain = null;
    target.ll_product_explain = null;
    target.llWantMaterial = null;
    target.tvWantMaterial = null;
    target.llExplain = null;
    target.tvLoanTips = null;
    target.multipleStatusView = null;

    // The anonymous listeners capture the activity. Without this step, a view that outlives the
    // activity would keep it reachable.
    ivTitleReturnView.setOnClickListener(null);
    ivTitleReturnView = null;
    activityProductTvApplyView.setOnClickListener(null);
    activityProductTvApplyView = null;
  }
}
