/*
 * Pairs a view that gets one page of market data or a failure message with a presenter that
 * requests pages by putaway, type and page.
 */
package com.ralvonia.blackfishloans.ui.contract;

import com.kbryant.quickcore.mvp.BaseView;
import com.ralvonia.blackfishloans.bean.MarketBean;

public interface HotContract {
    interface IHotView extends BaseView {
        void onMarketSuccess(MarketBean bean);

        void onFailed(String msg);
    }

    interface IPresenter {
        void getMarket(String putaway, String type, int page, int pageSize);
    }

}
