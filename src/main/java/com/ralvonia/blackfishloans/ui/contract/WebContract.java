package com.ralvonia.blackfishloans.ui.contract;

import com.kbryant.quickcore.mvp.BaseView;

public interface WebContract {
    /**
     * Supplies the product id and user id for the page being viewed.
     */
    interface View extends BaseView{
        long getProductId();

        String getLoginUserId();
    }

    interface IPresenter {
        /**
         * Records a browsing entry from a user id, product id and int type.
         */
        void insertBrowsingHistory(String userId, long productId,int type);
    }
}
