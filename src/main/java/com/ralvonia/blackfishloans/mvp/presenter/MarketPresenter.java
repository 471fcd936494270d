/*
 * Loads one page of market products for a SearchPopView. The presenter gets the getMarket Flowable
 * from MainService and hands it to ModelAndView along with two callbacks. A reply's MarketListBean
 * goes to onMarketList, and an ApiException goes to onError.
 */
package com.ralvonia.blackfishloans.mvp.presenter;

import com.kbryant.quickcore.event.ViewEvent;
import com.kbryant.quickcore.execute.impl.ModelAndView;
import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.mvp.presenter.QuickPresenter;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.App;
import com.ralvonia.blackfishloans.bean.MarketListBean;
import com.ralvonia.blackfishloans.mvp.contract.MarketContract;
import com.ralvonia.blackfishloans.net.MainService;

import javax.inject.Inject;

public class MarketPresenter extends QuickPresenter implements MarketContract.MarketPresenter {
    @Inject
    public MarketPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }


    @Override
    public void findProductByLimitDeadlineOrderCondition(String putaway,String serchType,int pageNo,int pageSize) {
        ModelAndView
                .create(view(MarketContract.SearchPopView.class), modelHelper())
                .request(
                        service(MainService.class).getMarket(App.getInstance().getPutaway(),
                                serchType,pageNo,pageSize),
                                new ViewEvent<MarketContract.SearchPopView, MarketListBean>() {
                            @Override
                            public void call(MarketContract.SearchPopView view, MarketListBean bean) {
                                view.onMarketList(bean);

                            }
                        },
                        new ViewEvent<MarketContract.SearchPopView, ApiException>() {
                            @Override
                            public void call(MarketContract.SearchPopView view, ApiException data) {
                                // The code argument is fixed at 0 for this request, so the view
                                // gets no other code from this path.
                                view.onError(data,0);
                            }
                        }
                );

    }
}
