/*
 * Issues the home screen's requests and sends each result to one callback on the attached home
 * view. Every method builds a ModelAndView for IHomeView, makes a request through MainService, and
 * routes success data to its own callback. Every failure goes to onFail with a fixed code: 0 for
 * the banner, 1 for the new list, 2 for the hot list, 3 for the market list and 4 for the dialog.
 * The three list methods make the same getMarket request with the same arguments, so only the
 * callback and the code tell the view which list answered.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.event.ViewEvent;
import com.kbryant.quickcore.execute.impl.ModelAndView;
import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.mvp.presenter.QuickPresenter;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.ActivityBean;
import com.ralvonia.blackfishloans.bean.BannerBean;
import com.ralvonia.blackfishloans.bean.MarketListBean;
import com.ralvonia.blackfishloans.net.MainService;
import com.ralvonia.blackfishloans.ui.contract.ProductContract;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends QuickPresenter implements ProductContract.IHomePresenter {
    /**
     * The ModelHelper is handed to QuickPresenter, whose modelHelper() the request methods use.
     */
    @Inject
    public HomePresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    @Override
    public void getHomeBanner() {
        // The request takes no arguments, and the banner list is passed to onBanner unchanged.
        ModelAndView.create(view(ProductContract.IHomeView.class), modelHelper())
                .request(service(MainService.class).getBanner(), new ViewEvent<ProductContract.IHomeView, List<BannerBean>>() {
                    @Override
                    public void call(ProductContract.IHomeView iHomeView, List<BannerBean> data) {
                        iHomeView.onBanner(data);
                    }
                }, new ViewEvent<ProductContract.IHomeView, ApiException>() {
                    @Override
                    public void call(ProductContract.IHomeView iHomeView, ApiException data) {
                        // Code 0 tells onFail that the banner request failed.
                        iHomeView.onFail(data, 0);
                    }
                });
    }

    @Override
    public void getMarketNewList(String putaway, String searchType, int pageNo, int pageSize) {
        // putaway, searchType, pageNo and pageSize are forwarded to getMarket unchanged. Success
        // goes to onMarketNewSuccess.
        ModelAndView.create(view(ProductContract.IHomeView.class), modelHelper()).
                request(service(MainService.class).getMarket(putaway, searchType, pageNo, pageSize),
                        new ViewEvent<ProductContract.IHomeView, MarketListBean>() {
                            @Override
                            public void call(ProductContract.IHomeView iHomeView, MarketListBean data) {
                                iHomeView.onMarketNewSuccess(data);
                            }
                        }, new ViewEvent<ProductContract.IHomeView, ApiException>() {
                            @Override
                            public void call(ProductContract.IHomeView iHomeView, ApiException data) {
                                // Code 1 identifies a failure of the new-list request.
                                iHomeView.onFail(data, 1);
                            }
                        });
    }

    @Override
    public void getMarketHotList(String putaway, String searchType, int pageNo, int pageSize) {
        // The request is identical to getMarketNewList's, but the result goes to
        // onMarketHotSuccess.
        ModelAndView.create(view(ProductContract.IHomeView.class), modelHelper()).
                request(service(MainService.class).getMarket(putaway, searchType, pageNo, pageSize),
                        new ViewEvent<ProductContract.IHomeView, MarketListBean>() {
                            @Override
                            public void call(ProductContract.IHomeView iHomeView, MarketListBean data) {
                                iHomeView.onMarketHotSuccess(data);
                            }
                        }, new ViewEvent<ProductContract.IHomeView, ApiException>() {
                            @Override
                            public void call(ProductContract.IHomeView iHomeView, ApiException data) {
                                // Code 2 identifies a failure of the hot-list request.
                                iHomeView.onFail(data, 2);
                            }
                        });
    }

    @Override
    public void getMarketList(String putaway, String searchType, int pageNo, int pageSize) {
        // The request is again the same getMarket call, and its result goes to onMarketSuccess.
        ModelAndView.create(view(ProductContract.IHomeView.class), modelHelper()).
                request(service(MainService.class).getMarket(putaway, searchType, pageNo, pageSize),
                        new ViewEvent<ProductContract.IHomeView, MarketListBean>() {
                            @Override
                            public void call(ProductContract.IHomeView iHomeView, MarketListBean data) {
                                iHomeView.onMarketSuccess(data);
                            }
                        }, new ViewEvent<ProductContract.IHomeView, ApiException>() {
                            @Override
                            public void call(ProductContract.IHomeView iHomeView, ApiException data) {
                                // Code 3 identifies a failure of the plain market-list request.
                                iHomeView.onFail(data, 3);
                            }
                        });
    }

    @Override
    public void getActivityDialog(String clientModel, String clientOs, String network, String location) {
        // The request is findHomeActiveUrl with clientModel. Its ActivityBean goes to
        // onDialogSuccess.
        ModelAndView.create(view(ProductContract.IHomeView.class), modelHelper()).
                request(service(MainService.class).findHomeActiveUrl(clientModel),
                        new ViewEvent<ProductContract.IHomeView, ActivityBean>() {
                            @Override
                            public void call(ProductContract.IHomeView iHomeView, ActivityBean data) {
                                iHomeView.onDialogSuccess(data);
                            }
                        }, new ViewEvent<ProductContract.IHomeView, ApiException>() {
                            @Override
                            public void call(ProductContract.IHomeView iHomeView, ApiException data) {
                                // Code 4 identifies a failure of the dialog request.
                                iHomeView.onFail(data, 4);
                            }
                        });
    }
}
