/*
 * The view supplies product id, type and uid, matching the three arguments of
 * findProductInfoDetailsById, and receives the ProductBean in onResult.
 */
package com.ralvonia.blackfishloans.shell.contract;

import com.ralvonia.blackfishloans.shell.bean.ProductBean;

public interface ProductContract {

    interface ProductView {
        void onResult(ProductBean bean);

        long getProductId();

        int getType();

        String getUid();
    }

    interface ProductDetailsPresenter {
        void findProductInfoDetailsById(long productId, int type, String uid);
    }

}
