/*
 * Supplies ProductCreditActivity with its list presenter by reading a value from the provider and
 * assigning it to the activity's presenter field. injectMembers checks the activity for null first
 * and throws NullPointerException, so in that case the provider is never asked for a value.
 * injectPresenter does the same assignment with no null check and uses a provider passed in by the
 * caller.
 */
package com.ralvonia.blackfishloans.ui.activity;

import com.ralvonia.blackfishloans.ui.presenter.ProductListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCreditActivity_MembersInjector implements MembersInjector<ProductCreditActivity> {
    private final Provider<ProductListPresenter> presenterProvider;

    public ProductCreditActivity_MembersInjector(Provider<ProductListPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<ProductCreditActivity> create(Provider<ProductListPresenter> provider) {
        return new ProductCreditActivity_MembersInjector(provider);
    }

    public void injectMembers(ProductCreditActivity productCreditActivity) {
        if (productCreditActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        productCreditActivity.presenter = this.presenterProvider.get();
    }

    public static void injectPresenter(ProductCreditActivity productCreditActivity, Provider<ProductListPresenter> provider) {
        productCreditActivity.presenter = provider.get();
    }
}
