/*
 * Declares the job step's two sides. The view supplies two income values and receives the saved
 * UserInfoBen. The presenter posts the user id, amount, term and the job answers, each coded as an
 * int.
 */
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
        void doPostJobInfo(Context context, String userId, int amount, int term, int profession,
                           int companyType, int monEarning, int earningsSource, int workYear, int social,
                           int accumulationFund, int registerTime, int circulation);
    }

    interface IView {
        int getIncome();

        int getCompanyMonthlyIncome();

        void onSuccess(UserInfoBen info);
    }

}
