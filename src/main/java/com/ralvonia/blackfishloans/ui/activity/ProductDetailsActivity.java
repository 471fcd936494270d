/*
 * Shows one loan product's details. initData checks the product id from the intent and the network
 * state, then asks the injected presenter for the product. onResult fills the header, rate, term,
 * amount, logo and a set of optional rows that hide when their text is empty, while onFailed shows
 * the error view. The loaded product is kept in pBean so the apply button can open its web page,
 * or the login screen when no user is logged in. When opened with KEY_FROM "advertising", both the
 * back icon and the back key lead to the main or login screen before the activity finishes.
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.kbryant.quickcore.util.ApiException;
import com.umeng.analytics.MobclickAgent;
import com.ralvonia.blackfishloans.App;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.ProductBean;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseActivity;
import com.ralvonia.blackfishloans.ui.contract.ProductContract;
import com.ralvonia.blackfishloans.ui.presenter.ProductDetailsPresenter;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.NetUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;

import java.text.MessageFormat;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ProductDetailsActivity extends BaseActivity implements ProductContract.ProductView {
    @Inject
    ProductDetailsPresenter presenter;
    @BindView(R.id.tvDetailsName)
    TextView tvDetailsName;
    @BindView(R.id.tvApplyNums)
    TextView tvApplyNums;
    @BindView(R.id.tvDetailsFast)
    TextView tvDetailsFast;
    @BindView(R.id.tvDetailsTip)
    TextView tvDetailsTip;
    @BindView(R.id.tvLoanTips)
    TextView tvLoanTips;
    @BindView(R.id.tvDetailsTime)
    TextView tvDetailsTime;
    @BindView(R.id.tvDetailsRate)
    TextView tvDetailsRate;
    @BindView(R.id.tvDetailsMoney)
    TextView tvDetailsMoney;
    @BindView(R.id.tvDetailsLogo)
    ImageView tvDetailsLogo;
    @BindView(R.id.tvTag1)
    TextView tvTag1;
    @BindView(R.id.tvTag2)
    TextView tvTag2;
    @BindView(R.id.tvTag3)
    TextView tvTag3;
    @BindView(R.id.tvDetailsRequirement)
    TextView tvDetailsRequirement;

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.tvProductUnit)
    TextView tvProductUnit;

    @BindView(R.id.tv_title_text)
    TextView tvTitle;
    @BindView(R.id.llDetailsRequirement)
    LinearLayout llDetailsRequirement;
    @BindView(R.id.tvFaceCrowd)
    TextView tvFaceCrowd;
    @BindView(R.id.llFaceCrowd)
    LinearLayout llFaceCrowd;
    @BindView(R.id.tvApprovalManner)
    TextView tvApprovalManner;
    @BindView(R.id.llApprovalManner)
    LinearLayout llApprovalManner;
    @BindView(R.id.tvAccountManner)
    TextView tvAccountManner;
    @BindView(R.id.llAccountManner)
    LinearLayout llAccountManner;
    @BindView(R.id.tvPayWay)
    TextView tvPayWay;
    @BindView(R.id.llPayWay)
    LinearLayout llPayWay;
    @BindView(R.id.tvAdvanceRepay)
    TextView tvAdvanceRepay;
    @BindView(R.id.llAdvanceRepay)
    LinearLayout llAdvanceRepay;
    @BindView(R.id.application_guidelines)
    TextView application_guidelines;
    @BindView(R.id.llApplicationGuidelines)
    LinearLayout llApplicationGuidelines;
    @BindView(R.id.tvActualAmount)
    TextView tvActualAmount;
    @BindView(R.id.llActualAmount)
    LinearLayout llActualAmount;
    @BindView(R.id.tvOverdueAlgorithm)
    TextView tvOverdueAlgorithm;
    @BindView(R.id.llOverdueAlgorithm)
    LinearLayout llOverdueAlgorithm;
    @BindView(R.id.tvPaymentMethod)
    TextView tvPaymentMethod;
    @BindView(R.id.llPaymentMethod)
    LinearLayout llPaymentMethod;
    @BindView(R.id.llExplain)
    LinearLayout llExplain;
    @BindView(R.id.llWantMaterial)
    LinearLayout llWantMaterial;
    @BindView(R.id.tvWantMaterial)
    TextView tvWantMaterial;
    @BindView(R.id.isCredit)
    TextView isCredit;
    @BindView(R.id.llIsCredit)
    LinearLayout llIsCredit;
    @BindView(R.id.is_carry_amount)
    TextView is_carry_amount;
    @BindView(R.id.ll_is_carry_amount)
    LinearLayout ll_is_carry_amount;
    @BindView(R.id.product_explain)
    TextView product_explain;
    @BindView(R.id.ll_product_explain)
    LinearLayout ll_product_explain;
    /**
     * Static, so it is shared by every instance: set in onResume and cleared in onPause, it holds
     * whatever the instance that changed it last left there.
     */
    public static boolean isForeground = false;

    /**
     * Null until onResult gets a non-null product, and cleared again in onDestroy; the apply
     * button does nothing while it is null.
     */
    ProductBean pBean;
    private static final int WRITE_H5_INFO = 10;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_product_details;
    }

    /**
     * Read from the KEY_FROM extra in initView; only the value "advertising" changes back
     * navigation, in toNextActivity and onKeyDown.
     */
    private String from = null;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // A missing product_id extra reads as 0 and is rejected here with a toast before any
        // loading indicator appears, so nothing is requested.
        if ((getProductId() <= 0)) {
            Toast.makeText(this, "id不对", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading shown here is dismissed in onResult or onFailed when online, or right below
        // when offline.
        showLoading();
        if (NetUtils.isConnected(mContext)) {
            // getType and getUid go along with the id; the user id is an empty string when none is
            // stored.
            presenter.findProductInfoDetailsById(getProductId(), getType(), getUid());
        } else {
            dismissLoading();
            multipleStatusView.showNoNetwork();
        }

    }

    @Override
    public int getType() {
        // Fixed value sent with every details request made by this screen.
        return 1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Links the presenter to this view; onDestroy detaches it again.
        presenter.attachView(this);
        tvTitle.setText("产品详情");
        // Null when the extra is absent, which keeps the default back behaviour.
        from = getIntent().getStringExtra("KEY_FROM");
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }


    @Override
    public void showToastMsg(String msg) {
    }

    @OnClick({R.id.activity_product_tv_apply, R.id.iv_title_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_product_tv_apply:
                // Details are not loaded yet, or came back null, so the tap is ignored.
                if (pBean == null) {
                    return;
                }
                //判断是否登录
                if (!TextUtils.isEmpty(App.getInstance().getLoginUserId())) {
                    // Logged-in path: the url must be non-empty and the id positive, otherwise
                    // only a toast appears and nothing opens.
                    String product_url = pBean.getProduct_url();
                    if (TextUtils.isEmpty(product_url) || pBean.getId() <= 0) {
                        Toast.makeText(this, "产品地址不存在", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", product_url);
                    bundle.putLong("product_id", pBean.getId());
                    this.doIntent(WebViewActivity.class, bundle);
                    // Both analytics calls record the apply event only after the web page has been
                    // started.
                    StatService.onEvent(mContext, "doApply", "申请");
                    MobclickAgent.onEvent(mContext, "doApply");
                } else {
                    // Not logged in: the url and id are handed to Login2Activity unchecked,
                    // together with KEY_TO set to "WEB".
                    Bundle bundle = new Bundle();
                    bundle.putString("url", pBean.getProduct_url());
                    bundle.putLong("product_id", pBean.getId());
                    bundle.putString("KEY_TO", "WEB");
                    this.doIntent(Login2Activity.class, bundle);
                }
                break;
            case R.id.iv_title_return:
                toNextActivity();
                break;
        }
    }

    private void toNextActivity() {
        // Any other origin, including none, just finishes. From "advertising", an empty stored
        // user id with the show_login preference equal to 1 opens the login screen with KEY_TO
        // "main_activity"; otherwise MainActivity opens. For example, user id "" with show_login 1
        // goes to login, while user id "" with show_login 0 goes straight to MainActivity.
        if (from != null) {
            if (from.equals("advertising")) {
                if (TextUtils.isEmpty(getUid()) && SharedUtil.getInt(mContext, "show_login", 0) == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_TO", "main_activity");
                    this.doIntent(Login2Activity.class, bundle);
                } else {
                    this.doIntent(MainActivity.class);
                }
            }
        }
        // Runs on every path, so this screen closes after any follow-up screen is started.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }


    @Override
    public String getUid() {
        // Empty string when no user_id has been saved; toNextActivity treats that as logged out.
        return SharedUtil.getString(this, "user_id", "");
    }

    @Override
    public long getProductId() {
        // 0 when the extra is absent, which initData rejects.
        return getIntent().getLongExtra("product_id", 0);
    }

    @Override
    public void onResult(ProductBean pb) {
        // Loading ends and content shows before the null check, so a null product switches to
        // content and then to the error view, and both detail analytics events fire either way.
        dismissLoading();
        multipleStatusView.showContent();
        StatService.onEvent(mContext, "onDetail", "详情");
        MobclickAgent.onEvent(mContext, "inDetail");
        if (pb != null) {
            this.pBean = pb;
            // A null or empty name shows as empty text.
            tvDetailsName.setText(TextUtils.isEmpty(pb.getProduct_name()) ? "" : pb.getProduct_name());
            tvApplyNums.setText(pb.getProduct_applications());
            // A missing quick-loan text shows 暂停 instead.
            tvDetailsFast.setText(TextUtils.isEmpty(pb.getQuick_loan()) ? "暂停" : pb.getQuick_loan());
            tvDetailsTip.setText(TextUtils.isEmpty(pb.getOne_word()) ? "" : pb.getOne_word());
            // Only a null name falls back to 放贷方; an empty name leaves that slot blank in the
            // sentence.
            tvLoanTips.setText(String.format("申请通过后的放贷行为与黑鱼贷款无关，一切由%s负责操作", pb.getProduct_name() == null ? "放贷方" : pb.getProduct_name()));
            // The term shows only when unit, min and max are all non-empty. The unit is tested for
            // D, then M, then Y, so a unit holding several letters takes the first match; for
            // example min "7", max "30", unit "D" gives "7-30天". A unit with none of the three
            // leaves the text unchanged.
            if (!TextUtils.isEmpty(pb.getNormal_term_unit()) && !TextUtils.isEmpty(pb.getNormal_term_max()) && !TextUtils.isEmpty(pb.getNormal_term_min())) {
                if (pb.getNormal_term_unit().contains("D")) {
                    tvDetailsTime.setText(MessageFormat.format("{0}-{1}天", pb.getNormal_term_min(), pb.getNormal_term_max()));
                } else if (pb.getNormal_term_unit().contains("M")) {
                    tvDetailsTime.setText(MessageFormat.format("{0}-{1}个月", pb.getNormal_term_min(), pb.getNormal_term_max()));
                } else if (pb.getNormal_term_unit().contains("Y")) {
                    tvDetailsTime.setText(MessageFormat.format("{0}-{1}年", pb.getNormal_term_min(), pb.getNormal_term_max()));
                }
            } else {
                tvDetailsTime.setText("无");
            }
            // Same order as the term unit but reversed (Y, M, D); any other unit, or none, shows
            // "无". For example, rate 0.5 with unit "Y" gives "0.5%" labelled 参考年利率.
            String rateUnits = pb.getProduct_rate_units() == null ? "" : pb.getProduct_rate_units();
            if (rateUnits.contains("Y")) {
                tvDetailsRate.setText(MessageFormat.format("{0}%", pb.getProduct_new_rate()));
                tvProductUnit.setText("参考年利率");
            } else if (rateUnits.contains("M")) {
                tvDetailsRate.setText(MessageFormat.format("{0}%", pb.getProduct_new_rate()));
                tvProductUnit.setText("参考月利率");
            } else if (rateUnits.contains("D")) {
                tvDetailsRate.setText(MessageFormat.format("{0}%", pb.getProduct_new_rate()));
                tvProductUnit.setText("参考日利率");
            } else {
                tvDetailsRate.setText("无");
                tvProductUnit.setText("参考利率");
            }
            // Both limits must be non-empty; each is passed through AppUtils.changePrice and the
            // two are joined with a dash, otherwise 无 shows.
            if (!TextUtils.isEmpty(pb.getMin_limit()) && !TextUtils.isEmpty(pb.getMax_limit())) {
                tvDetailsMoney.setText(MessageFormat.format("{0}-{1}", AppUtils.changePrice(pb.getMin_limit()), AppUtils.changePrice(pb.getMax_limit())));
            } else {
                tvDetailsMoney.setText("无");
            }
            // The logo is loaded with rounded corners of radius 30 on all four corners and no
            // margin; if loading fails the icon_logo image is shown.
            Glide.with(this).load(pb.getProduct_logo()).error(R.mipmap.icon_logo).bitmapTransform(new RoundedCornersTransformation(this, 30, 0, RoundedCornersTransformation.CornerType.ALL)).into(tvDetailsLogo);
            //申请要求
            String requirement = pb.getApplication_requirement();
            // Each '#' becomes a line break, so "a#b" shows as two lines; an empty requirement
            // hides the whole row.
            if (!TextUtils.isEmpty(requirement)) {
                llDetailsRequirement.setVisibility(View.VISIBLE);
                if (requirement.contains("#")) {
                    tvDetailsRequirement.setText(requirement.replace("#", "\n"));
                } else {
                    tvDetailsRequirement.setText(pb.getApplication_requirement());
                }
            } else {
                llDetailsRequirement.setVisibility(View.GONE);
            }
            //面向人群
            if (!TextUtils.isEmpty(pb.getFace_crowd())) {
                // This and the rows below follow one rule: a row is visible with its text only
                // when that text is non-empty, and GONE otherwise, so an absent field takes no
                // space.
                llFaceCrowd.setVisibility(View.VISIBLE);
                tvFaceCrowd.setText(pb.getFace_crowd());
            } else {
                llFaceCrowd.setVisibility(View.GONE);
            }

            //审批方式
            if (!TextUtils.isEmpty(pb.getApproval_manner())) {
                llApprovalManner.setVisibility(View.VISIBLE);
                tvApprovalManner.setText(pb.getApproval_manner());
            } else {
                llApprovalManner.setVisibility(View.GONE);
            }

            //到账方式
            if (!TextUtils.isEmpty(pb.getAccount_manner())) {
                llAccountManner.setVisibility(View.VISIBLE);
                tvAccountManner.setText(pb.getAccount_manner());
            } else {
                llAccountManner.setVisibility(View.GONE);
            }

            //还款方式
            if (!TextUtils.isEmpty(pb.getPayment_way())) {
                llPayWay.setVisibility(View.VISIBLE);
                tvPayWay.setText(pb.getPayment_way());
            } else {
                llPayWay.setVisibility(View.GONE);
            }
            //提前还款
            if (!TextUtils.isEmpty(pb.getAdvance_repay())) {
                llAdvanceRepay.setVisibility(View.VISIBLE);
                tvAdvanceRepay.setText(pb.getAdvance_repay());
            } else {
                llAdvanceRepay.setVisibility(View.GONE);
            }
            //申请指南
            String guidelines = pb.getApplication_guidelines();
            // Same '#' to line break handling as the requirement text.
            if (!TextUtils.isEmpty(guidelines)) {
                llApplicationGuidelines.setVisibility(View.VISIBLE);
                if (guidelines.contains("#")) {
                    application_guidelines.setText(guidelines.replace("#", "\n"));
                } else {
                    application_guidelines.setText(guidelines);
                }

            } else {
                llApplicationGuidelines.setVisibility(View.GONE);
            }
            //实际金额
            if (!TextUtils.isEmpty(pb.getActual_amount())) {
                llActualAmount.setVisibility(View.VISIBLE);
                tvActualAmount.setText(pb.getActual_amount());
            } else {
                llActualAmount.setVisibility(View.GONE);
            }
            //逾期算法
            if (!TextUtils.isEmpty(pb.getOverdue_algorithm())) {
                llOverdueAlgorithm.setVisibility(View.VISIBLE);
                tvOverdueAlgorithm.setText(pb.getOverdue_algorithm());
            } else {
                llOverdueAlgorithm.setVisibility(View.GONE);
            }
            //打款方式
            if (!TextUtils.isEmpty(pb.getPayment_method())) {
                llPaymentMethod.setVisibility(View.VISIBLE);
                tvPaymentMethod.setText(pb.getPayment_method());
            } else {
                llPaymentMethod.setVisibility(View.GONE);
            }

            //征信要求
            if (!TextUtils.isEmpty(pb.getIs_credit())) {
                llIsCredit.setVisibility(View.VISIBLE);
                isCredit.setText(pb.getIs_credit());
            } else {
                llIsCredit.setVisibility(View.GONE);
            }

            //赠送额度
            if (!TextUtils.isEmpty(pb.getIs_carry_amount())) {
                ll_is_carry_amount.setVisibility(View.VISIBLE);
                is_carry_amount.setText(pb.getIs_carry_amount());
            } else {
                ll_is_carry_amount.setVisibility(View.GONE);
            }
            //产品说明
            String explain = pb.getProduct_explain();
            // Same '#' handling; explain holds the same value, so it is non-null whenever this
            // branch runs.
            if (!TextUtils.isEmpty(pb.getProduct_explain())) {
                ll_product_explain.setVisibility(View.VISIBLE);
                if (explain.contains("#")) {
                    product_explain.setText(explain.replace("#", "\n"));
                } else {
                    product_explain.setText(explain);
                }
            } else {
                ll_product_explain.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(pb.getWant_material())) {
                llWantMaterial.setVisibility(View.VISIBLE);
                tvWantMaterial.setText(pb.getWant_material());
            } else {
                llWantMaterial.setVisibility(View.GONE);
            }

            // The product type overrides the want-material visibility set just above: a type
            // containing "city" hides the explain block and shows the material row even when its
            // text is empty, while any other type, including null, hides the material row whatever
            // its text.
            if (pBean.getProType() != null && pBean.getProType().contains("city")) {
                llExplain.setVisibility(View.GONE);
                llWantMaterial.setVisibility(View.VISIBLE);
            } else {
                llExplain.setVisibility(View.VISIBLE);
                llWantMaterial.setVisibility(View.GONE);
            }

            // At most three comma-separated features are used; any beyond the third are ignored.
            // Unused slots become INVISIBLE, so they keep their space. For example, "a,b" fills
            // two tags and leaves the third invisible. No feature string fills none.
            String[] str_tags = pb.getProduct_feature() == null ? new String[0] : pb.getProduct_feature().split(",");
            llTag.setVisibility(View.GONE);
            if (str_tags.length > 2) {
                tvTag1.setText(str_tags[0]);
                tvTag2.setText(str_tags[1]);
                tvTag3.setText(str_tags[2]);
                tvTag1.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.VISIBLE);
                tvTag3.setVisibility(View.VISIBLE);
            } else if (str_tags.length > 1) {
                tvTag1.setText(str_tags[0]);
                tvTag2.setText(str_tags[1]);
                tvTag1.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.VISIBLE);
                tvTag3.setVisibility(View.INVISIBLE);
            } else if (str_tags.length > 0) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.INVISIBLE);
                tvTag3.setVisibility(View.INVISIBLE);
                tvTag1.setText(str_tags[0]);
            } else {
                llTag.setVisibility(View.GONE);
            }
        } else {
            // pBean is left as it was, null on a first load, so the apply button stays inactive.
            multipleStatusView.showError();
        }
    }

    @Override
    public void onFailed(ApiException throwable) {
        // The message goes to showToastMsg, which shows nothing in this class; the loading dialog
        // is dismissed and only the error view appears.
        dismissLoading();
        showToastMsg(throwable.getMessage());
        multipleStatusView.showError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attachView from initView and drops the loaded product.
        presenter.detachView();
        pBean = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // From "advertising", every key event is consumed by returning true and only the back key
        // runs toNextActivity; other origins fall through to the default handling.
        if (from != null) {
            if (from.equals("advertising")) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    toNextActivity();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
