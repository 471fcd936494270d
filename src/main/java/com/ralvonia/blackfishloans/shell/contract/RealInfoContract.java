package com.ralvonia.blackfishloans.shell.contract;

import android.content.Context;

import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;

public interface RealInfoContract {

    interface IPresenter {
        /**
         * The view is passed in as an argument, not held. The ID number, salary and adcode are
         * Strings, so leading zeros are kept.
         */
        void postRealInfo(IView view, Context context, String uid, String name, int age, int marry, String id,
                          String address, int edu, String salary, String phone, String adcode);

    }

    interface IView {
        String getName();

        String getIDCard();

        String adCode();

        int getMaritalStatus();

        void onSuccess(UserInfoBen bean);

    }

}
