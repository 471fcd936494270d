package com.ralvonia.blackfishloans.mvp.contract;

import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.MarketListBean;

public interface MarketContract {
    interface SearchPopView {

        void onMarketList(MarketListBean marketListBean);

        void onError(ApiException e,int p);

        int getPageNo();


    }

    interface MarketPresenter {
        void findProductByLimitDeadlineOrderCondition(String condition, String serchType,int pagetNo,int pageSize);

    }
}
