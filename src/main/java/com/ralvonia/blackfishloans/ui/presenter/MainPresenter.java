/*
 * Loads main-screen data for the attached main view. getActivityInfo builds a ModelAndView bound
 * to IMainView and calls findHomeAvigation on MainService. A MainInfoBean result goes to
 * onSuccess, and an ApiException goes to onFailed. The constructor only hands the ModelHelper to
 * QuickPresenter.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.event.ViewEvent;
import com.kbryant.quickcore.execute.impl.ModelAndView;
import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.mvp.presenter.QuickPresenter;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.MainInfoBean;
import com.ralvonia.blackfishloans.net.MainService;
import com.ralvonia.blackfishloans.ui.contract.MainContract;

import javax.inject.Inject;

public class MainPresenter extends QuickPresenter implements MainContract.IPresenter {

    @Inject
    public MainPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    @Override
    public void getActivityInfo() {
        // The request takes no arguments, and each outcome maps to exactly one view callback.
        ModelAndView.create(view(MainContract.IMainView.class), modelHelper())
                .request(service(MainService.class).findHomeAvigation(), new ViewEvent<MainContract.IMainView, MainInfoBean>() {
                    @Override
                    public void call(MainContract.IMainView iMainView, MainInfoBean data) {
                        iMainView.onSuccess(data);
                    }
                }, new ViewEvent<MainContract.IMainView, ApiException>() {
                    @Override
                    public void call(MainContract.IMainView iMainView, ApiException data) {
                        iMainView.onFailed(data);
                    }
                });
    }


}
