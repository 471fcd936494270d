/*
 * Pairs a paged market-list view with a presenter whose getMarket arguments match the view's
 * getSearchType and getPageSize, plus a separate credit-card view.
 */
package com.ralvonia.blackfishloans.ui.contract;

import com.kbryant.quickcore.mvp.BaseView;
import com.ralvonia.blackfishloans.bean.CreditBean;
import com.ralvonia.blackfishloans.bean.MarketListBean;

import java.util.List;

public interface ProductListContract {
    interface IView extends BaseView{
        void onMarketList(MarketListBean bean);

        void onMarketListError(String message);

        String getSearchType();

        int getPageSize();
    }

    /**
     * Does not extend BaseView, and reports errors as a plain message rather than an ApiException.
     */
    interface ICreditView{

        void onCreditSucceed(List<CreditBean> creditBeans);

        void onError(String message);
    }

    interface IPresenter {
        void getMarket(String putaway, String searchType, int pageNo, int pageSize);

        void findProductCreditCardAll(String putaway);
    }
}
