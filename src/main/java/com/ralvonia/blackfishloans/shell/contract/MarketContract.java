/*
 * The presenter requests one page by field, city code, page and size; the view supplies the page
 * number and receives a MarketListBean.
 */
package com.ralvonia.blackfishloans.shell.contract;

import com.ralvonia.blackfishloans.bean.MarketListBean;

public interface MarketContract {

    interface MarketPresenter {
        void getMarketList(String product_field, String city_code, int pager, int pagerSize);
    }

    interface SearchPopView {
        int getPageNo();

        void onMarketList(MarketListBean bean);
    }
}
