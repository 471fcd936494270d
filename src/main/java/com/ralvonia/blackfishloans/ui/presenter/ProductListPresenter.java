/*
 * Turns the product-list view's requests into MainService calls and sends each reply back through
 * a view contract. Both methods follow the same path. ModelAndView is built from a view found by
 * its interface plus the shared ModelHelper. The service call is handed to request with two
 * callbacks: the first receives the decoded data, the second the ApiException. Market pages go to
 * IView and credit-card products go to ICreditView, so one presenter can serve either kind of
 * screen.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.event.ViewEvent;
import com.kbryant.quickcore.execute.impl.ModelAndView;
import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.mvp.presenter.QuickPresenter;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.CreditBean;
import com.ralvonia.blackfishloans.bean.MarketListBean;
import com.ralvonia.blackfishloans.net.MainService;
import com.ralvonia.blackfishloans.ui.contract.ProductListContract;

import java.util.List;

import javax.inject.Inject;

public class ProductListPresenter extends QuickPresenter implements ProductListContract.IPresenter{

    @Inject
    public ProductListPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    @Override
    public void getMarket(String putaway, String searchType, int pageNo, int pageSize) {
        // putaway, searchType, pageNo and pageSize are forwarded to the service unchanged; no
        // paging checks are made here.
        ModelAndView.create(view(ProductListContract.IView.class), modelHelper())
                .request(service(MainService.class).getMarket(putaway,searchType,pageNo,pageSize), new ViewEvent<ProductListContract.IView, MarketListBean>() {
                    @Override
                    public void call(ProductListContract.IView iView, MarketListBean data) {
                        iView.onMarketList(data);
                    }
                }, new ViewEvent<ProductListContract.IView, ApiException>() {
                    @Override
                    public void call(ProductListContract.IView iView, final ApiException exception) {
                        // A null exception produces no view call, so in that case the view gets
                        // neither a list nor an error message.
                        if (exception!=null){
                            iView.onMarketListError(exception.getMessage());
                        }
                    }
                });
    }

    @Override
    public void findProductCreditCardAll(String putaway) {
        ModelAndView.create(view(ProductListContract.ICreditView.class), modelHelper())
                .request(service(MainService.class).findProductCreditCardAll(putaway), new ViewEvent<ProductListContract.ICreditView, List<CreditBean>>() {
                    @Override
                    public void call(ProductListContract.ICreditView iCreditView, List<CreditBean> creditBeen) {
                        iCreditView.onCreditSucceed(creditBeen);
                    }
                }, new ViewEvent<ProductListContract.ICreditView, ApiException>() {
                    @Override
                    public void call(ProductListContract.ICreditView iCreditView, ApiException exception) {
                        // Only the exception's message reaches the view, not the ApiException
                        // itself.
                        iCreditView.onError(exception.getMessage());
                    }
                });
    }
}
