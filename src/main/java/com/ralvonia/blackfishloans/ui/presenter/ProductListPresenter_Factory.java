/*
 * Supplies a new ProductListPresenter on each get() call. It constructs the presenter with the
 * ModelHelper from the provider and then runs the members injector on it. create only stores the
 * two arguments in a new factory and builds nothing itself.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductListPresenter_Factory implements Factory<ProductListPresenter> {
  private final MembersInjector<ProductListPresenter> productListPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public ProductListPresenter_Factory(
      MembersInjector<ProductListPresenter> productListPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.productListPresenterMembersInjector = productListPresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public ProductListPresenter get() {
    // The provider is queried on every call, so each presenter gets whatever ModelHelper the
    // provider returns at that time.
    return MembersInjectors.injectMembers(
        productListPresenterMembersInjector, new ProductListPresenter(modelHelperProvider.get()));
  }

  public static Factory<ProductListPresenter> create(
      MembersInjector<ProductListPresenter> productListPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new ProductListPresenter_Factory(
        productListPresenterMembersInjector, modelHelperProvider);
  }
}
