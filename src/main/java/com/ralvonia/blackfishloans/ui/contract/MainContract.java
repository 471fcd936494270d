/*
 * Pairs the main screen's view, which receives either a MainInfoBean or an ApiException, with a
 * presenter offering one request that takes no arguments.
 */
package com.ralvonia.blackfishloans.ui.contract;

import com.kbryant.quickcore.mvp.BaseView;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.MainInfoBean;

public interface MainContract {
    interface IMainView extends BaseView {
        void onSuccess(MainInfoBean mainInfoBean);
        void onFailed(ApiException e);
    }

    interface IPresenter {
        void getActivityInfo();
    }
}
