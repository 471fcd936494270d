/*
 * The View supplies the user id and product id that insertBrowsingHistory takes.
 */
package com.ralvonia.blackfishloans.shell.contract;

public interface WebContract {

    interface IPresenter {
        void insertBrowsingHistory(String uid, long id, int isRegister);
    }

    interface View {
        long getProductId();

        String getUserId();
    }
}
