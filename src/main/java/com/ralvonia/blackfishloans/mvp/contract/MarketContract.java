/*
 * Defines the market list's view and presenter pair: the view takes a page's MarketListBean or an
 * error and reports its page number, while the presenter requests a page.
 */
package com.ralvonia.blackfishloans.mvp.contract;

import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.MarketListBean;

public interface MarketContract {
    interface SearchPopView {

        void onMarketList(MarketListBean marketListBean);

        void onError(ApiException e,int code);

        int getPageNo();


    }

    interface MarketPresenter {
        void findProductByLimitDeadlineOrderCondition(String putaway, String serchType,int pageNo,int pageSize);

    }
}
