/*
 * Fetches one page of the market list through MainService.getHotMarket and hands the result to the
 * HotContract.IHotView the presenter holds. ModelAndView ties the request to that view and to the
 * model helper from the QuickPresenter base. One callback passes the MarketBean to
 * onMarketSuccess; the other passes the ApiException's message to onFailed.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.event.ViewEvent;
import com.kbryant.quickcore.execute.impl.ModelAndView;
import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.mvp.presenter.QuickPresenter;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.MarketBean;
import com.ralvonia.blackfishloans.net.MainService;
import com.ralvonia.blackfishloans.ui.contract.HotContract;

import javax.inject.Inject;

/**
 * Loads one page of the "product_new" or "top" list for HotContract.IHotView.
 */
public class HotPresenter extends QuickPresenter implements HotContract.IPresenter {

    @Inject
    public HotPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    @Override
    public void getMarket(String putaway, String type, int page, int pageSize) {
        // putaway, type, page and pageSize go to the service unchanged; the presenter keeps no
        // paging state, so the caller tracks which page comes next.
        ModelAndView.create(view(HotContract.IHotView.class), modelHelper())
                .request(service(MainService.class).getHotMarket(putaway, type, page, pageSize), new ViewEvent<HotContract.IHotView, MarketBean>() {
                    @Override
                    public void call(HotContract.IHotView iHotView, MarketBean data) {
                        iHotView.onMarketSuccess(data);
                    }
                }, new ViewEvent<HotContract.IHotView, ApiException>() {
                    @Override
                    public void call(HotContract.IHotView iHotView, ApiException exception) {
                        // Only the message reaches the view, so the view gets no error code or
                        // exception type.
                        iHotView.onFailed(exception.getMessage());
                    }
                });
    }
}
