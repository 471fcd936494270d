/*
 * subOrder takes a product id, a logo and two int codes; onSubOrder hands the view a UserInfoBen.
 */
package com.ralvonia.blackfishloans.shell.contract;

import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;

public interface OrderContract {


    interface IPresenter {

        void subOrder(String product_id, String product_logo, int order_type, int work_order);
    }

    interface IView {
        void onSubOrder(UserInfoBen bean);
    }

}
