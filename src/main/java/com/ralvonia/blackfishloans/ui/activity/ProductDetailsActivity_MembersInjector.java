/*
 * Fills the presenter field of a ProductDetailsActivity with whatever the given Provider returns
 * at the time of each call, either through an injector instance or the static helper.
 */
package com.ralvonia.blackfishloans.ui.activity;

import com.ralvonia.blackfishloans.ui.presenter.ProductDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
  private final Provider<ProductDetailsPresenter> presenterProvider;

  public ProductDetailsActivity_MembersInjector(Provider<ProductDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductDetailsActivity> create(Provider<ProductDetailsPresenter> presenterProvider) {
    return new ProductDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    // injectMembers rejects a null activity with an explicit exception; injectPresenter below has
    // no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ProductDetailsActivity instance,
      Provider<ProductDetailsPresenter> presenterProvider) {
    // Same assignment as injectMembers, for a caller holding the provider but no injector
    // instance.
    instance.presenter = presenterProvider.get();
  }
}
