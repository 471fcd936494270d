/*
 * Loads one product's details for the product view. findProductInfoDetailsById requests them from
 * MainService and passes the ProductBean to onResult or the ApiException to onFailed. The
 * constructor passes the ModelHelper to QuickPresenter and also keeps it in a field of its own,
 * which the request uses.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.event.ViewEvent;
import com.kbryant.quickcore.execute.impl.ModelAndView;
import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.mvp.presenter.QuickPresenter;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.ProductBean;
import com.ralvonia.blackfishloans.net.MainService;
import com.ralvonia.blackfishloans.ui.contract.ProductContract;

import javax.inject.Inject;

public class ProductDetailsPresenter extends QuickPresenter implements ProductContract.ProductDetailsPresenter {
    /**
     * Set only through setView.
     */
    private ProductContract.ProductView view;
    private ModelHelper modelHelper;

    public void setView(ProductContract.ProductView view) {
        this.view = view;
    }

    @Inject
    public ProductDetailsPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        // findProductInfoDetailsById builds its ModelAndView from this field rather than from
        // modelHelper().
        this.modelHelper = modelHelper;
    }

    @Override
    public void findProductInfoDetailsById(long id, int type, String uid) {
        // id, type and uid are forwarded unchanged to findProductInfoDetailsById.
        ModelAndView.create(view(ProductContract.ProductView.class), modelHelper).request(service(MainService.class).findProductInfoDetailsById(id, type, uid), new ViewEvent<ProductContract.ProductView, ProductBean>() {
            @Override
            public void call(ProductContract.ProductView productView, ProductBean data) {
                productView.onResult(data);
            }
        }, new ViewEvent<ProductContract.ProductView, ApiException>() {
            @Override
            public void call(ProductContract.ProductView productView, ApiException data) {
                // The whole exception goes to onFailed, with no error code attached.
                productView.onFailed(data);
            }
        });
    }
}
