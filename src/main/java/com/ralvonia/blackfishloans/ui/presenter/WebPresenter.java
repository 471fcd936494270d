/*
 * Records a browsing-history entry on the server for a user, an item id and a type. The request is
 * made through MainService in the same ModelAndView form as the other presenters.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.event.ViewEvent;
import com.kbryant.quickcore.execute.impl.ModelAndView;
import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.mvp.presenter.QuickPresenter;
import com.ralvonia.blackfishloans.net.MainService;
import com.ralvonia.blackfishloans.ui.contract.WebContract;

import javax.inject.Inject;

public class WebPresenter extends QuickPresenter implements WebContract.IPresenter{

    @Inject
    public WebPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    @Override
    public void insertBrowsingHistory(String userId, long id, int type) {
        ModelAndView.create(view(WebContract.View.class), modelHelper())
                .request(service(MainService.class).insertBrowsingHistory(userId,id,type), new ViewEvent<WebContract.View, String>() {
                    // The returned string is ignored, and request gets only this success callback,
                    // with no error callback.
                    @Override
                    public void call(WebContract.View view, String s) {

                    }
                });
    }


}
