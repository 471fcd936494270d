/*
 * Pairs a view that receives the full list of credit-card products with a presenter that requests
 * them.
 */
package com.ralvonia.blackfishloans.ui.contract;

import com.ralvonia.blackfishloans.bean.CreditBean;

import java.util.List;

public interface CreditContract {

    interface View {
        void onSucceed(List<CreditBean> bean);
    }

    interface IPresenter {

        void findProductCreditCardAll();

    }

}
