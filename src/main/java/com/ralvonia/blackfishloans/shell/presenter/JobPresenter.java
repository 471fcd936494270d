/*
 * Validates a job-information form whose required fields depend on a profession code of 1, 2 or 3.
 * On success it gives the attached view a UserInfoBen with infoStatus 2. Checks run in a fixed
 * order, and the first failure shows a Toasty warning and returns, so at most one message appears
 * and onSuccess is skipped. Fields not checked for the chosen code are ignored.
 */
package com.ralvonia.blackfishloans.shell.presenter;

import android.content.Context;

import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.mvp.presenter.QuickPresenter;
import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;
import com.ralvonia.blackfishloans.shell.contract.JobContract;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

public class JobPresenter extends QuickPresenter implements JobContract.IPresenter {

    /**
     * Dagger builds this through JobPresenter_Factory, which supplies the ModelHelper handed to
     * QuickPresenter.
     */
    @Inject
    public JobPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    @Override
    public void doPostJobInfo(Context context, String userId, int amount, int term, int profession,
                              int companyType, int monEarning, int earningsSource, int workYear, int social,
                              int accumulationFund, int registerTime, int circulation) {
        // For code 1, a zero in any selector means nothing was chosen, and income must lie between
        // 1000 and 100000 inclusive.
        if(profession == 1) {
            // 单位性质
            if(companyType == 0) {
                Toasty.warning(context, "请选择单位性质").show();
                return;
            }
            // 月收入
            if(monEarning < 1000 || monEarning > 100000) {
                Toasty.warning(context, "月收入为1000到10万").show();
                return;
            }
            // 收入来源
            if(earningsSource == 0) {
                Toasty.warning(context, "请选择收入来源").show();
                return;
            }
            // 当前单位工龄
            if(workYear == 0) {
                Toasty.warning(context, "请选择当前单位工龄").show();
                return;
            }
            // 社保
            if(social == 0) {
                Toasty.warning(context, "请选择是否有社保").show();
                return;
            }
            // 公积金
            if(accumulationFund == 0) {
                Toasty.warning(context, "请选择是否有公积金").show();
                return;
            }

            // Each branch builds its own result with only infoStatus set, and the view is looked
            // up through QuickPresenter's view(...).
            UserInfoBen userInfoBen = new UserInfoBen();
            userInfoBen.setInfoStatus(2);
            view(JobContract.IView.class).onSuccess(userInfoBen);
        } else if(profession == 2) {
            // 月收入
            if(monEarning < 1000 || monEarning > 30000) {
                Toasty.warning(context, "月收入为1000到3万").show();
                return;
            }
            // 收入来源
            if(earningsSource == 0) {
                Toasty.warning(context, "请选择收入来源").show();
                return;
            }
            // 社保
            if(social == 0) {
                Toasty.warning(context, "请选择是否有社保").show();
                return;
            }
            // 公积金
            if(accumulationFund == 0) {
                Toasty.warning(context, "请选择是否有公积金").show();
                return;
            }
            UserInfoBen userInfoBen = new UserInfoBen();
            userInfoBen.setInfoStatus(2);
            view(JobContract.IView.class).onSuccess(userInfoBen);
        } else if(profession == 3) {
            // 注册时间
            if(registerTime == 0) {
                Toasty.warning(context, "请选择企业注册时间").show();
                return;
            }
            // 经营流水
            if(circulation < 0 || circulation > 1000) {
                Toasty.warning(context, "请填写合理的月经营流水").show();
                return;
            }
            // 社保
            if(social == 0) {
                Toasty.warning(context, "请选择是否有社保").show();
                return;
            }
            // 公积金
            if(accumulationFund == 0) {
                Toasty.warning(context, "请选择是否有公积金").show();
                return;
            }
            UserInfoBen userInfoBen = new UserInfoBen();
            userInfoBen.setInfoStatus(2);
            view(JobContract.IView.class).onSuccess(userInfoBen);
        } else {
            Toasty.warning(context, "请选择职业类型").show();
        }
    }
}
