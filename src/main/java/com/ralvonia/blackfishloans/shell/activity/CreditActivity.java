/*
 * Collects a user's credit details on one screen and, once they pass checks, moves on to the next
 * step. Two rows open a DataPickerDialog whose choice is mapped through a parallel integer array
 * to a code. A third row opens MultiChoicePopupWindow, whose comma-separated result comes back
 * through onPopResult, and an edit field holds an amount read by getWeBank. The Next button checks
 * login, each choice, the amount range and the agreement box in turn, stopping at the first
 * failure with a toast; when all pass it hands a UserInfoBen with status 4 to onSuccess, which
 * routes onward and finishes the activity.
 */
package com.ralvonia.blackfishloans.shell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.newzqxq.mypicker.DataPickerDialog;
import com.ralvonia.blackfishloans.App;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseActivity;
import com.ralvonia.blackfishloans.shell.MultiChoicePopupWindow;
import com.ralvonia.blackfishloans.shell.bean.SearchPopBean;
import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;
import com.ralvonia.blackfishloans.shell.contract.CreditContract;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.widget.PriceEditText;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用状况
 */

public class CreditActivity extends BaseActivity implements CreditContract.IView {

    @BindView(R.id.tv_title_text)
    TextView tvTitle;
    @BindView(R.id.imFlow)
    ImageView imFlow;
    @BindView(R.id.tvCredit)
    TextView tvCredit;
    @BindView(R.id.tvZhiMa)
    TextView tvZhiMa;
    @BindView(R.id.etWeBank)
    PriceEditText etWeBank;
    @BindView(R.id.tvMultiChoice)
    TextView tvMultiChoice;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.checkboxs)
    CheckBox checkboxs;

    private String phone;
    private String userId;
    private int amount;
    private int term;
    private List<String> mList = new ArrayList<>();
    /**
     * Code of the picked credit option; Next treats 0 as nothing picked.
     */
    private int creditCode = 0;
    /**
     * Last picked position, passed back to the picker as its preselection.
     */
    private int creditIndex = 0;
    private int zhimaIndex;
    private int zhimaCode = 0;
    /**
     * Null or empty while the popup reports no selection.
     */
    private String popResult = null;
    private MultiChoicePopupWindow popupWindow;
    List<SearchPopBean> multiList = new ArrayList<>();

    /**
     * Type tags that tell onChoiceInfo's callback which code and index to write.
     */
    private static final int CREDIT = 20;
    private static final int ZHIMA = 21;

    @Override
    protected int setContentViewId() {
        return R.layout.shell_activity_credit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("信用状况");
        imFlow.setImageResource(R.mipmap.shell_icon_flow_bg3);
        userId = SharedUtil.getString(mContext, "user_id", "");
        phone = SharedUtil.getString(mContext, "phone", "");
        // Defaults 5 and 6 apply when nothing is stored under these keys.
        amount = SharedUtil.getInt(mContext, "loan_amount", 5);
        term = SharedUtil.getInt(mContext, "loan_term", 6);
    }

    @Override
    protected void initData() {
        // llParent anchors the popup at the bottom of the screen, and this activity receives its
        // result.
        popupWindow = new MultiChoicePopupWindow(this, llParent, this);
        SearchPopBean A = new SearchPopBean(1, "使用借呗", 0);
        SearchPopBean B = new SearchPopBean(2, "无网贷史", 0);
        SearchPopBean C = new SearchPopBean(3, "本科学历", 0);
        SearchPopBean D = new SearchPopBean(4, "可面签", 0);
        SearchPopBean E = new SearchPopBean(5, "其他收入", 0);
        SearchPopBean F = new SearchPopBean(6, "承受高息", 0);
        SearchPopBean G = new SearchPopBean(7, "有抵押物", 0);
        SearchPopBean H = new SearchPopBean(8, "有担保人", 0);
        // List order fixes the 1-based positions the popup reports, so the first option added is
        // reported as "1".
        multiList.add(A);
        multiList.add(B);
        multiList.add(C);
        multiList.add(D);
        multiList.add(E);
        multiList.add(F);
        multiList.add(G);
        multiList.add(H);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_title_return, R.id.btnCreditNext, R.id.llCredit, R.id.llZhiMa, R.id.llMultiChoice, R.id.tvAuthorization, R.id.tvWarning})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCredit:
                String[] credit = getResources().getStringArray(R.array.credit);
                onChoiceInfo(tvCredit, CREDIT, credit, creditIndex);
                break;
            case R.id.llZhiMa:
                String[] zhima = getResources().getStringArray(R.array.zhima);
                onChoiceInfo(tvZhiMa, ZHIMA, zhima, zhimaIndex);
                break;
            case R.id.llMultiChoice:
                // Passes the same list each time, so checked flags set on the beans in the popup
                // carry into the next opening.
                popupWindow.showPop(tvMultiChoice, multiList);
                break;
            case R.id.btnCreditNext:
                // Without a logged-in user id, login opens with KEY_FROM "shell" and none of the
                // other checks run.
                if (TextUtils.isEmpty(App.getInstance().getLoginUserId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_FROM", "shell");
                    doIntent(LoginActivity.class, bundle);
                    return;
                }
                if (creditCode == 0) {
                    Toasty.warning(mContext, "请选择是否有信用卡").show();
                    return;
                }
                // getWeBank returns "无" for an empty or 0.00 entry, so the range check runs only
                // on an entered amount.
                if (!TextUtils.isEmpty(getWeBank())) {
                    if (!getWeBank().contains("无")) {
                        double weBankPrice = Double.valueOf(getWeBank());
                        // Accepted range is 0.1 to 30 inclusive: 35.00 hits the first warning,
                        // 0.05 the second, and 0.10 passes.
                        if (weBankPrice > 30) {
                            Toasty.warning(mContext, "微粒贷最高额度为30万").show();
                            return;
                        } else if (weBankPrice < 0.1) {
                            Toasty.warning(mContext, "微粒贷额度输入有误").show();
                            return;
                        }
                    }
                }
                if (zhimaCode == 0) {
                    Toasty.warning(mContext, "请选择芝麻分等级").show();
                    return;
                }
                // Both null and the empty string sent by a cancelled popup fail here.
                if (TextUtils.isEmpty(popResult)) {
                    Toasty.warning(mContext, "请选择补充信息").show();
                    return;
                }
                if (!checkboxs.isChecked()) {
                    Toasty.warning(mContext, "先阅读并同意各项协议").show();
                    return;
                }
                // Status 4 is what onSuccess passes to go2Authentication.
                UserInfoBen userInfoBen = new UserInfoBen();
                userInfoBen.setInfoStatus(4);
                onSuccess(userInfoBen);
                break;

            // Both agreement rows open WebViewActivity, passing the page address under the "url"
            // extra.
            case R.id.tvAuthorization:
                Intent intentA = new Intent(this, WebViewActivity.class);
                Bundle bundleA = new Bundle();
                bundleA.putString("url", "http://agreement.example/registrationAgreement/new_qsl_authorization.html?tdsourcetag=s_pctim_aiomsg");
                intentA.putExtras(bundleA);
                startActivity(intentA);
                break;
            case R.id.tvWarning:
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://agreement.example/registrationAgreement/new_qsl_risk_warning.html?tdsourcetag=s_pctim_aiomsg");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.iv_title_return:
                finish();
                break;
        }
    }

    /**
     * 选择资料
     *
     * @param textView
     * @param type
     * @param items
     * @param selection
     */
    public void onChoiceInfo(TextView textView, int type, String[] items, int selection) {
        // The shared list is cleared first so entries from the other picker are not shown.
        if (mList != null) {
            mList.clear();
        }
        if (items != null && items.length > 0) {
            for (String s : items) {
                mList.add(s);
            }
        }
        new DataPickerDialog.Builder(mContext)
                .setData(mList)
                .setSelection(selection)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selected, int position) {
                        textView.setText(selected);
                        if (type == CREDIT) {
                            // The position indexes R.array.creditCode in parallel with
                            // R.array.credit, so both arrays need the same length and order; the
                            // same holds for R.array.zhimaCode against R.array.zhima below.
                            creditCode = getResources().getIntArray(R.array.creditCode)[position];
                            creditIndex = position;
                        } else if (type == ZHIMA) {
                            zhimaCode = getResources().getIntArray(R.array.zhimaCode)[position];
                            zhimaIndex = position;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create().show();
    }

    @Override
    public String onPopResult(String result) {
        Log.i("result", "onPopResult: " + result);
        popResult = result;
        return result;
    }

    @Override
    public String getWeBank() {
        String weBankPrice = etWeBank.getStringPrice();
        if (!TextUtils.isEmpty(weBankPrice) && !weBankPrice.equals("0.00")) {
            return weBankPrice;
        } else {
            return "无";
        }
    }

    @Override
    public int getZmxy() {
        return zhimaCode;
    }

    @Override
    public void onSuccess(UserInfoBen userInfoBen) {
        // A non-null info goes to go2Authentication with its status, while null opens
        // ShellMainActivity with index 1; either way this screen finishes.
        if (userInfoBen != null) {
            go2Authentication(userInfoBen.getInfoStatus());
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("index", 1);
            doIntent(ShellMainActivity.class, bundle);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void inject(ActivityComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void showTransparent() {

    }

    @Override
    public void closeTransparent() {

    }
}
