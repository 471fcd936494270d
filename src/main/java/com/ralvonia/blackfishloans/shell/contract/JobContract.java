package com.ralvonia.blackfishloans.shell.contract;

import android.content.Context;

import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;

/**
 * job契约类
 */
public interface JobContract {

    interface IPresenter {

        /**
         * 添加个人资料 -- 职业信息
         */
        void doPostJobInfo(Context context, String token, int add, int provinces, int profession1,
                           int type, int monEarning, int earningsSource, int employer, int social,
                           int accumulationFund, int qualification, int circulation);
    }

    interface IView {
        int getIncome();

        int getCompanyMonthlyIncome();

        void onSuccess(UserInfoBen info);
    }

}
