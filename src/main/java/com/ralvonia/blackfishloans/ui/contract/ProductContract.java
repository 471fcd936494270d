/*
 * Groups two MVP pairs: a home screen, whose presenter fetches banners, popup activity data and
 * three market lists, and a product details screen. Each home request has its own success callback
 * on IHomeView, with one shared onFail. ProductView's getters return the same three types that
 * findProductInfoDetailsById takes, in reverse order.
 */
package com.ralvonia.blackfishloans.ui.contract;

import com.kbryant.quickcore.mvp.BaseView;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.ActivityBean;
import com.ralvonia.blackfishloans.bean.BannerBean;
import com.ralvonia.blackfishloans.bean.MarketListBean;
import com.ralvonia.blackfishloans.bean.ProductBean;

import java.util.List;

public interface ProductContract {

    interface IHomePresenter{
        /**
         * 获取轮播图
         */
        void getHomeBanner();

        /**
         * 获取弹出活动信息
         * @param clientModel
         * @param clientOs
         * @param network
         * @param location
         */
        void getActivityDialog(String clientModel , String clientOs , String network , String location);

        /**
         * 获取产品列表，传入类型和用户id，以及想要获取的产品组的页数和每页展示数
         * @param putaway
         * @param searchType
         * @param pageNo
         * @param pageSize
         */
        void getMarketHotList(String putaway, String searchType, int pageNo, int pageSize);

        /**
         * Takes the same arguments as getMarketHotList.
         */
        void getMarketList(String putaway, String searchType, int pageNo, int pageSize);

        /**
         * Same four parameters again; the view has a matching callback for each list:
         * onMarketHotSuccess, onMarketNewSuccess and onMarketSuccess.
         */
        void getMarketNewList(String putaway, String searchType, int pageNo, int pageSize);
    }

    interface IHomeView extends BaseView {
        /**
         * Unlike the other views here, failure carries an extra int code next to the ApiException,
         * so one callback can serve every home request.
         */
        void onFail(ApiException e, int code);
        void onBanner(List<BannerBean> banner);
        void onDialogSuccess(ActivityBean bean);
        void onMarketHotSuccess(MarketListBean bean);
        void onMarketNewSuccess(MarketListBean bean);
        void onMarketSuccess(MarketListBean bean);
    }

    interface ProductView extends BaseView{
        String getUid();
        int getType();
        long getProductId();

        void onResult(ProductBean productBean);
        void onFailed(ApiException e);
    }

    interface ProductDetailsPresenter{
        void findProductInfoDetailsById(long id, int type, String uid);
    }
}
