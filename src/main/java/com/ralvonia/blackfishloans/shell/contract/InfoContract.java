/*
 * The presenter posts a status string; the view's onGetInfoSuccess takes a UserInfoBen.
 */
package com.ralvonia.blackfishloans.shell.contract;

import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;

public interface InfoContract {

    interface IPresenter {
        void postInfoStatus(String status);
    }

    interface IView {
        void onGetInfoSuccess(UserInfoBen info);
    }

}
