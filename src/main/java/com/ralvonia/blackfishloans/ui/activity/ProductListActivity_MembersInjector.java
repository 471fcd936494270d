/*
 * Fills the presenter field of a ProductListActivity from a Dagger provider. injectMembers rejects
 * a null activity and then takes one presenter from the provider; the static injectPresenter makes
 * the same assignment with no null check.
 */
package com.ralvonia.blackfishloans.ui.activity;

import com.ralvonia.blackfishloans.ui.presenter.ProductListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListActivity_MembersInjector
  implements MembersInjector<ProductListActivity> {
  private final Provider<ProductListPresenter> presenterProvider;

  public ProductListActivity_MembersInjector(Provider<ProductListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductListActivity> create(
      Provider<ProductListPresenter> presenterProvider) {
    return new ProductListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share a presenter depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ProductListActivity instance,
      Provider<ProductListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
