/*
 * Pairs a presenter that posts credit details with a view that supplies inputs, receives a
 * UserInfoBen on success, and has showTransparent and closeTransparent hooks.
 */
package com.ralvonia.blackfishloans.shell.contract;

import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;

public interface CreditContract {

    interface IPresenter {
        /**
         * 添加个人资料 -- 信用情况
         */
        void doPostCredit(String userId, int allCredit, int lastCredit, int credit, String allRecord, int lastRecord, String record);
    }

    interface IView {
        int getZmxy();

        String getWeBank();

        String onPopResult(String data);

        void onSuccess(UserInfoBen info);

        void showTransparent();

        void closeTransparent();
    }

}
