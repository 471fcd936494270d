/*
 * Declares two view callbacks, one taking a raw String and one taking a MainInfoBean, and a
 * presenter with two parameterless lookups.
 */
package com.ralvonia.blackfishloans.shell.contract;

import com.ralvonia.blackfishloans.shell.bean.MainInfoBean;

/**
 * mainactivity契约类
 */

public interface MainContract {

    interface IView {
        void onSuccess(String result);
    }

    interface IPresenter {
        void findIndexConfig();

        void findMarketVisible();
    }

    interface IMainView {
        void onSuccess(MainInfoBean bean);
    }

}
