/*
 * Collects job details through a set of list pickers and income fields, then posts them through
 * JobPresenter. Each clickable row opens a picker via onChoiceInfo. The picked position is turned
 * into a code, usually by reading a parallel integer array, and stored in a field together with
 * that position, which preselects the picker when it is reopened. The job-type pick (jobCode)
 * decides which rows are visible and which income field getIncome reads. The Next button sends
 * every stored code and income, and onSuccess then opens the next screen and closes this one.
 */
package com.ralvonia.blackfishloans.shell.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;
import com.ralvonia.blackfishloans.shell.contract.JobContract;
import com.ralvonia.blackfishloans.shell.presenter.JobPresenter;
import com.ralvonia.blackfishloans.widget.PriceEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class JobInfoActivity extends BaseActivity implements JobContract.IView {

    @BindView(R.id.imFlow)
    ImageView imFlow;
    @BindView(R.id.tv_title_text)
    TextView tvTitle;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.llJobNature)
    LinearLayout llJobNature;
    @BindView(R.id.tvJobNature)
    TextView tvJobNature;
    @BindView(R.id.llIncomeIn)
    LinearLayout llIncomeIn;
    @BindView(R.id.llPersonIncomeIn)
    LinearLayout llPersonIncomeIn;
    @BindView(R.id.llPersonSourceIncome)
    LinearLayout llPersonSourceIncome;
    @BindView(R.id.etIncomeIn)
    PriceEditText etIncomeIn;//本月收入
    @BindView(R.id.etPersonIncomeIn)
    PriceEditText etPersonIncomeIn;//个体工商户收入
    @BindView(R.id.etCompanyIncome)
    PriceEditText etCompanyIncome;//公司收入

    @BindView(R.id.llSourceIncome)
    LinearLayout llSourceIncome;
    @BindView(R.id.tvSourceIncome)
    TextView tvSourceIncome;
    @BindView(R.id.tvPersonSourceIncome)
    TextView tvPersonSourceIncome;
    @BindView(R.id.llCompanyRegister)
    LinearLayout llCompanyRegister;
    @BindView(R.id.llCompanyIncome)
    LinearLayout llCompanyIncome;
    @BindView(R.id.llJobYear)
    LinearLayout llJobYear;
    @BindView(R.id.tvJobYear)
    TextView tvJobYear;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvSecurity)
    TextView tvSecurity;

    @BindView(R.id.tvFund)
    TextView tvFund;

    /**
     * Filled by JobInfoActivity_MembersInjector when inject runs. It is package-visible rather
     * than private so that the injector can assign it directly.
     */
    @Inject
    JobPresenter jobPresenter;
    /**
     * One list is reused by every picker. onChoiceInfo refills it each time, so only one picker's
     * items are held at once.
     */
    private List<String> mList = new ArrayList<>();//滚轮显示的数据

    /**
     * Starts at 1 to match the default job text and the row layout set in initData. 1 shows the
     * employed rows, 2 shows the personal-business rows, and any other value shows the company
     * rows.
     */
    private int jobCode = 1;//工作性质
    private int jobIndex = 0;//工作性质的位置
    private int currentJob = 1;//获取当前的工作岗位
    /**
     * Each code field holds the value that the Next button sends, and its paired index holds the
     * last picked position, which is passed back as the picker's starting selection. Fields
     * without an initializer start at 0. Codes are not reset when the job type changes, so values
     * picked under an earlier type are still sent.
     */
    private int companyType = 0;//单位类型
    private int jobNatureIndex = 0;//单位类型的位置
    private int sourceIncomeCode = 0;//收入来源
    private int jobSourceIncomeIndex;//收入来源的位置
    private int workYear = 0;//工作年限
    private int workYearIndex;//工作年限的位置
    private int registerTime;//注册时间
    private int companyRegisterIndex;//注册时间的位置
    private int sheBao = 0;//是否有社保
    private int securityIndex;//是否有社保的位置
    private int fund = 0;//是否有公积金
    private int fundIndex;//是否有公积金的位置

    @Override
    protected int setContentViewId() {
        return R.layout.shell_activity_job_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("职业信息");
        // jobPresenter must already be injected here, since attachView is called on it. Attaching
        // before any click lets doPostJobInfo report back through onSuccess.
        jobPresenter.attachView(this);
        imFlow.setImageResource(R.mipmap.shell_icon_flow_bg1);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Sets up the screen for the default jobCode of 1. It mirrors the jobCode == 1 branch in
        // onChoiceInfo, so the two must be changed together.
        tvJob.setText("上班族");
        llJobNature.setVisibility(View.VISIBLE);//显示单位性质
        llIncomeIn.setVisibility(View.VISIBLE);//显示单位收入
        llSourceIncome.setVisibility(View.VISIBLE);//显示收入来源
        llCompanyRegister.setVisibility(View.GONE);//隐藏公司的注册时间
        llCompanyIncome.setVisibility(View.GONE);//隐藏公司的营业收入
        llJobYear.setVisibility(View.VISIBLE);//显示工作年限

    }

    @OnClick({R.id.btnJobNext, R.id.iv_title_return, R.id.llJob, R.id.llJobNature, R.id.llPersonSourceIncome, R.id.llSourceIncome, R.id.llJobYear, R.id.llCompanyRegister, R.id.llSecurity, R.id.llFund})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both source-income rows share one handler, one code and one index. jobCode only
            // decides which label receives the picked text: 1 writes tvSourceIncome, anything else
            // writes tvPersonSourceIncome.
            case R.id.llSourceIncome://收入来源
            case R.id.llPersonSourceIncome://个体工商
                String[] jobSourceIncome = getResources().getStringArray(R.array.jobSourceIncome);//收入来源
                if (jobCode == 1) {
                    onChoiceInfo(tvSourceIncome, 12, jobSourceIncome, jobSourceIncomeIndex);
                } else {
                    onChoiceInfo(tvPersonSourceIncome, 12, jobSourceIncome, jobSourceIncomeIndex);
                }
                break;
            case R.id.llJob://工作性质
                String[] jobState = getResources().getStringArray(R.array.jobState);//工作类型
                onChoiceInfo(tvJob, 10, jobState, jobIndex);
                break;
            case R.id.llJobNature://单位性质
                String[] jobNature = getResources().getStringArray(R.array.jobNatureState);//单位类型
                onChoiceInfo(tvJobNature, 11, jobNature, jobNatureIndex);
                break;
            case R.id.llJobYear://工作年限
                String[] jobYear = getResources().getStringArray(R.array.jobYear);//工作年限
                onChoiceInfo(tvJobYear, 13, jobYear, workYearIndex);
                break;
            case R.id.llCompanyRegister://注册时间
                String[] companyRegister = getResources().getStringArray(R.array.companyRegister);//注册时间
                onChoiceInfo(tvRegister, 14, companyRegister, companyRegisterIndex);
                break;
            case R.id.llSecurity://是否有社保
                String[] security = getResources().getStringArray(R.array.security);//是否有社保
                onChoiceInfo(tvSecurity, 15, security, securityIndex);
                break;
            case R.id.llFund://是否有公积金
                String[] fundState = getResources().getStringArray(R.array.fund);//是否有公积金
                onChoiceInfo(tvFund, 16, fundState, fundIndex);
                break;
            case R.id.btnJobNext:
                // Sends every collected code plus both incomes, whichever rows are visible.
                // getIncome picks the employed or personal field by jobCode, while the company
                // income is always read.
                jobPresenter.doPostJobInfo(mContext, App.getInstance().getLoginUserId(), 10000, 6,
                        jobCode, companyType, getIncome(), sourceIncomeCode, workYear, sheBao, fund, registerTime, getCompanyMonthlyIncome());
                break;
            case R.id.iv_title_return:
                finish();
                break;

        }
    }

    /**
     * Opens a picker over items. The type value (10 to 16) picks which code and index onDataSelected
     * updates, so each caller must pass the type that matches its array. mList is shared and
     * cleared first so the previous picker's items never carry over. A null or empty array gives an
     * empty list.
     */
    public void onChoiceInfo(final TextView textView, final int type, String[] items, int selection) {
        if (mList != null) {
            mList.clear();
        }
        if (items != null && items.length > 0) {
            for (String s : items) {
                mList.add(s);
            }
        }

        DataPickerDialog dialog = new DataPickerDialog.Builder(mContext)
                .setData(mList)
                .setSelection(selection)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selected, int position) {
                        Log.i("result ", "onDataSelected: " + selected + "    position:" + position);
                        textView.setText(selected);
                        if (type == 10) {
                            // jobCode is read from the jobCode array at the same position as the
                            // label picked from jobState, so the two arrays must have the same
                            // length and order. For example, picking position 1 sets jobIndex to 1
                            // and jobCode to the second entry of jobCode.
                            jobCode = getResources().getIntArray(R.array.jobCode)[position];
                            jobIndex = position;
                            if (jobCode == 1) {
                                llJobNature.setVisibility(View.VISIBLE);//显示单位性质
                                llIncomeIn.setVisibility(View.VISIBLE);//显示单位收入
                                llSourceIncome.setVisibility(View.VISIBLE);//显示收入来源
                                llCompanyRegister.setVisibility(View.GONE);//隐藏公司的注册时间
                                llCompanyIncome.setVisibility(View.GONE);//隐藏公司的营业收入
                                llJobYear.setVisibility(View.VISIBLE);//显示工作年限

                                // Hiding the personal rows here matters when switching back from
                                // jobCode 2, which had made them visible.
                                llPersonIncomeIn.setVisibility(View.GONE);
                                llPersonSourceIncome.setVisibility(View.GONE);
                            } else if (jobCode == 2) {
                                llPersonIncomeIn.setVisibility(View.VISIBLE);//显示个体工商户收入
                                llPersonSourceIncome.setVisibility(View.VISIBLE);//显示个体工商户收入来源
                                llJobNature.setVisibility(View.GONE);
                                llIncomeIn.setVisibility(View.GONE);
                                llSourceIncome.setVisibility(View.GONE);
                                llCompanyRegister.setVisibility(View.GONE);//隐藏公司的注册时间
                                llCompanyIncome.setVisibility(View.GONE);//隐藏公司的营业收入
                                llJobYear.setVisibility(View.GONE);
                            } else {
                                llCompanyRegister.setVisibility(View.VISIBLE);//显示公司的注册时间
                                llCompanyIncome.setVisibility(View.VISIBLE);//显示公司的营业收入
                                llJobNature.setVisibility(View.GONE);
                                llIncomeIn.setVisibility(View.GONE);
                                llSourceIncome.setVisibility(View.GONE);
                                llJobYear.setVisibility(View.GONE);

                                llPersonIncomeIn.setVisibility(View.GONE);
                                llPersonSourceIncome.setVisibility(View.GONE);
                                llIncomeIn.setVisibility(View.GONE);
                                llSourceIncome.setVisibility(View.GONE);

                            }
                        } else if (type == 11) {
                            // Types 11 to 15 follow one pattern. The code comes from an integer
                            // array parallel to the label array that the caller passed, so a
                            // shorter code array would throw ArrayIndexOutOfBoundsException for
                            // the last positions.
                            companyType = getResources().getIntArray(R.array.jobNatureCode)[position];
                            jobNatureIndex = position;
                        } else if (type == 12) {
                            sourceIncomeCode = getResources().getIntArray(R.array.jobSourceIncomeCode)[position];//收入来源
                            jobSourceIncomeIndex = position;
                        } else if (type == 13) {
                            workYear = getResources().getIntArray(R.array.jobYearCode)[position];
                            workYearIndex = position;
                        } else if (type == 14) {
                            registerTime = getResources().getIntArray(R.array.companyRegisterCode)[position];
                            companyRegisterIndex = position;
                        } else if (type == 15) {
                            sheBao = getResources().getIntArray(R.array.securityCode)[position];
                            securityIndex = position;
                        } else if (type == 16) {
                            // No code array is used for this type: position 0 stores 1, position 1
                            // stores 2, and so on.
                            fund = position + 1;
                            fundIndex = position;
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public int getIncome() {
        // Any jobCode other than 1, including company types, reads the personal-business income
        // field.
        return jobCode == 1 ? etIncomeIn.getIntPrice() : etPersonIncomeIn.getIntPrice();//收入
    }

    @Override
    public int getCompanyMonthlyIncome() {
        // Read regardless of whether the company income row is shown, so it is sent for every job
        // type.
        return etCompanyIncome.getIntPrice();//收入
    }

    @Override
    public void onSuccess(UserInfoBen userInfoBen) {
        // A non-null result routes by its info status; a null result goes straight to
        // PropertyActivity.
        if (userInfoBen != null)
            go2Authentication(userInfoBen.getInfoStatus());
        else
            doIntent(PropertyActivity.class);
        // Finishing in both branches removes this screen from the back stack once the data is
        // accepted.
        finish();
    }

    @Override
    public void inject(ActivityComponent build) {
        build.inject(this);
    }

}
