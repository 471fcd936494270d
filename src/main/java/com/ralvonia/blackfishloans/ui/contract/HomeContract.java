/*
 * Declares the home screen's view callbacks and the presenter requests that feed them: a paged
 * conditional product list, a trumpet list, an activity dialog fetched by path, and the banner.
 * Each request has its own success callback on the view, and failures arrive as an ApiException
 * through onFail.
 */
package com.ralvonia.blackfishloans.ui.contract;

import com.kbryant.quickcore.mvp.BaseView;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.ActivityBean;
import com.ralvonia.blackfishloans.bean.HomeBean;
import com.ralvonia.blackfishloans.bean.MarketBean;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {
        void onSucceed(HomeBean bean);

        void onMarketSuccess(MarketBean bean);

        void onDialogSuccess(ActivityBean bean);

        void onBanner(List<MarketBean.BannerBean> bean);

        void onFail(ApiException exception);

    }

    interface IPresenter {
        void findIndexConditionPage(String putaway, int index, int max, int pageSize);

        void findTrumpetList(String putaway, String position, int pageSize, int pageNumber);

        void getActivityDialog(String path);

        void getHomeBanner();

    }


}
