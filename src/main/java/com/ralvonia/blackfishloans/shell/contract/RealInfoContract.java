package com.ralvonia.blackfishloans.shell.contract;

import android.content.Context;

import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;

public interface RealInfoContract {

    interface IPresenter {
        /**
         * The view is passed in as an argument, not held. The ID number, city and adcode are
         * Strings, so leading zeros are kept.
         */
        void postRealInfo(IView view, Context context, String userId, String module, int amount, int term, String name,
                          String idcard, int maritalStatus, String province, String city, String adCode);

    }

    interface IView {
        String getName();

        String getIDCard();

        String adCode();

        int getMaritalStatus();

        void onSuccess(UserInfoBen bean);

    }

}
