/*
 * Implements the home loan calculator. Two seek bars pick the amount (in units of 10000) and the
 * term, and their labels update while dragging. The loan and time fields, and the total, change
 * only when a drag ends. onSuccess applies the server's defaults, maxima, units and rate, then
 * recalculates. The loan button sends users without a saved user_id to login. Otherwise it saves
 * the amount and term and routes by the cached user state through go2Authentication, which
 * onGetInfoSuccess also calls after storing a fresh state.
 */
package com.ralvonia.blackfishloans.shell.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseFragment;
import com.ralvonia.blackfishloans.shell.activity.CreditActivity;
import com.ralvonia.blackfishloans.shell.activity.JobInfoActivity;
import com.ralvonia.blackfishloans.shell.activity.PropertyActivity;
import com.ralvonia.blackfishloans.shell.activity.RealInfoActivity;
import com.ralvonia.blackfishloans.shell.activity.ShellMainActivity;
import com.ralvonia.blackfishloans.shell.bean.MainInfoBean;
import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;
import com.ralvonia.blackfishloans.shell.contract.InfoContract;
import com.ralvonia.blackfishloans.shell.contract.MainContract;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.DoubleUtil;
import com.ralvonia.blackfishloans.utils.SharedUtil;

import java.math.BigDecimal;

import es.dmoral.toasty.Toasty;

public class ShellHomeFragment extends BaseFragment implements MainContract.IMainView, InfoContract.IView {

    @BindView(R.id.tvHomeLoanMoney)
    TextView tvHomeLoanMoney;
    @BindView(R.id.tvHomeTime)
    TextView tvHomeTime;
    @BindView(R.id.tvHomeLoanRate)
    TextView tvHomeLoanRate;
    @BindView(R.id.tvHomeTotal)
    TextView tvHomeTotal;
    @BindView(R.id.skMoney)
    SeekBar skMoney;
    @BindView(R.id.skTime)
    SeekBar skTime;
    @BindView(R.id.loanTermTip)
    TextView loanTermTip;
    @BindView(R.id.tvTermUnit)
    TextView tvTermUnit;


    /**
     * Counted in units of 10000 yuan, so 5 means 50,000.
     */
    private int loan = 5;//借款金额
    /**
     * Counted in timeUnit steps. For example, 6 with unit M is six months.
     */
    private int time = 6;//借款期限
    /**
     * Unit codes are matched with contains: M is month, D is day, and anything else is treated as
     * year by days and termText. Both units start as months until onSuccess replaces them.
     */
    private String timeUnit = "M";
    private String rateUnit = "M";
    /**
     * A fraction per rateUnit. onSuccess shows it multiplied by 100 as a percentage.
     */
    private double rate = 0.0003;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.shell_fragment_home, container, false);
    }

    @Override
    protected void initData() {
        // These hard-coded start labels match loan 5 and time 6, so the screen is consistent
        // before onSuccess supplies server values.
        tvHomeLoanMoney.setText(String.format("%s元", AppUtils.simgleIntFormat(5 * 10000)));
        tvHomeTime.setText("6个月");
        calculate();
        skMoney.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress counts ten-thousands. Progress 0 still shows 10,000, because
                // onStopTrackingTouch raises 0 to 1.
                int amount = progress * 10000;
                if (amount <= 0) {
                    tvHomeLoanMoney.setText(String.format("%s元", AppUtils.simgleIntFormat(1 * 10000)));
                } else {
                    tvHomeLoanMoney.setText(String.format("%s元", AppUtils.simgleIntFormat(amount)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Fields change only when the drag ends, so calculate runs once per drag. Raising
                // 0 to 1 also means the zero checks in onClick never fire after a drag.
                if(seekBar.getProgress() == 0) {
                    loan = 1;
                } else {
                    loan = seekBar.getProgress();
                }
                calculate();
            }
        });
        skTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The label follows the current timeUnit through termText. Progress 0 is shown as
                // 1, matching the value onStopTrackingTouch stores.
                if (progress <= 0) {
                    tvHomeTime.setText(termText(1));
                } else {
                    tvHomeTime.setText(termText(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(seekBar.getProgress() == 0)
                    time = 1;
                else
                    time = seekBar.getProgress();
                calculate();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    // total = principal (in units of 10000) plus interest over the term
    private void calculate() {
        // Example: loan 5, rate 0.0003, time 6 gives 5*0.0003*6*10000 = 90 interest plus 50000, so
        // 50090.00. The rate is first turned from its unit into the term's unit, so a daily rate
        // over 6 months counts 180 days. The result is rounded half-even to 2 places.
        double res = DoubleUtil.round(loan * rate * time * 10000 * days(timeUnit) / days(rateUnit) + 10000 * loan, 2, BigDecimal.ROUND_HALF_EVEN);
        tvHomeTotal.setText(String.format("%s元", AppUtils.simgleDoubleFormat(res)));
    }

    /**
     * Days in one step of the unit, matched as onSuccess matches it: M 30, D 1, any other (Y) 360.
     */
    private static int days(String unit) {
        return unit.contains("M") ? 30 : unit.contains("D") ? 1 : 360;
    }

    /**
     * The term label in the term unit, as onSuccess writes it: months, days, or else years.
     */
    private String termText(int term) {
        return term + (timeUnit.contains("M") ? "个月" : timeUnit.contains("D") ? "天" : "年");
    }


    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @OnClick({R.id.btnHomeLoan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnHomeLoan:
                // An empty user_id means no login has been saved. The login screen receives
                // KEY_FROM=shell.
                if (TextUtils.isEmpty(SharedUtil.getString(mContext, "user_id", ""))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_FROM", "shell");
                    doIntent(LoginActivity.class, bundle);
                } else {
                    // Zero can only come from a server default, because both seek bar handlers
                    // raise 0 to 1.
                    if (loan == 0) {
                        Toasty.info(mContext, "请选择借款金额").show();
                        return;
                    }
                    if (time == 0) {
                        Toasty.info(mContext, "请选择借款期限").show();
                        return;
                    }
                    // Saved so ShellApplyFragment.onVisible can read the chosen amount and term
                    // later.
                    SharedUtil.setInt(mContext, "loan_amount", loan);
                    SharedUtil.setInt(mContext, "loan_term", time);
                    // Routes by the state cached in preferences, not a fresh server value. A state
                    // that was never stored counts as 0 and opens the first info screen.
                    go2Authentication(SharedUtil.getInt(mContext, "KEY_USER_STATE", 0));
                }
                break;
        }

    }

    @Override
    public void onSuccess(MainInfoBean mainInfoBean) {

        // A null response leaves the current defaults, units and labels in place.
        if(mainInfoBean == null) return;
        // Server defaults overwrite the saved amount and term, the labels and the loan and time
        // fields, so calculate() below uses the values that the labels show.
        SharedUtil.setInt(mContext, "loan_amount", mainInfoBean.getLimit_default());
        SharedUtil.setInt(mContext, "loan_term", mainInfoBean.getTerm_default());
        loan = mainInfoBean.getLimit_default();
        time = mainInfoBean.getTerm_default();
        skMoney.setMax(mainInfoBean.getLimit_max());
        skTime.setMax(mainInfoBean.getTerm_max());
        timeUnit = mainInfoBean.getTerm_unit();
        rateUnit = mainInfoBean.getRate_unit();
        rate = mainInfoBean.getRate();
        // The label shows rate*100 followed by %. A rate unit that is not M, D or Y shows 暂无 and
        // leaves tvTermUnit's text unchanged, while days still counts that unit as 360.
        if(mainInfoBean.getRate_unit().contains("M")){
            tvTermUnit.setText("参考月利率");
            tvHomeLoanRate.setText(String.format("%s%%",mainInfoBean.getRate()*100));
        } else if(mainInfoBean.getRate_unit().contains("D")) {
            tvTermUnit.setText("参考日利率");
            tvHomeLoanRate.setText(String.format("%s%%",mainInfoBean.getRate()*100));
        } else if(mainInfoBean.getRate_unit().contains("Y")) {
            tvTermUnit.setText("参考年利率");
            tvHomeLoanRate.setText(String.format("%s%%",mainInfoBean.getRate()*100));
        } else {
            tvHomeLoanRate.setText("暂无");
        }

        tvHomeLoanMoney.setText(String.format("%s元", AppUtils.simgleIntFormat(mainInfoBean.getLimit_default() * 10000)));

        // Unlike the rate block, any term unit other than M or D is labelled in years, which
        // matches termText and days.
        if (mainInfoBean.getTerm_unit().contains("M")) {
            loanTermTip.setText("借款期限");
            tvHomeTime.setText(String.format("%d个月", mainInfoBean.getTerm_default()));
        } else if (mainInfoBean.getTerm_unit().contains("D")) {
            loanTermTip.setText("借款期限");
            tvHomeTime.setText(String.format("%d天", mainInfoBean.getTerm_default()));
        } else {
            loanTermTip.setText("借款期限");
            tvHomeTime.setText(String.format("%d年", mainInfoBean.getTerm_default()));
        }

        calculate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGetInfoSuccess(UserInfoBen userInfoBen) {
        // The fresh status is stored before routing, so a later press of the loan button routes by
        // it without another request.
        if (userInfoBen != null) {
            SharedUtil.setInt(mContext, "KEY_USER_STATE", userInfoBen.getInfoStatus());
            go2Authentication(userInfoBen.getInfoStatus());
        }
    }

    /**
     * States 0 to 3 open the RealInfo, JobInfo, Property and Credit activities in that order.
     * State 4 and any other value call in2Fragment(1) on the host, and the cast there requires
     * ShellMainActivity.
     */
    private void go2Authentication(int state) {
        Log.i("result", "go2Authentication: " + state);
        if (state == 0) {
            doIntent(RealInfoActivity.class);
        } else if (state == 1) {
            doIntent(JobInfoActivity.class);
        } else if (state == 2) {
            doIntent(PropertyActivity.class);
        } else if (state == 3) {
            doIntent(CreditActivity.class);
        } else {
            ((ShellMainActivity) getActivity()).in2Fragment(1);
        }
    }
}
