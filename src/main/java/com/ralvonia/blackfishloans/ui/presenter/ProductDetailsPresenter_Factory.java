/*
 * Supplies a new ProductDetailsPresenter each time get() is called. The presenter is built with
 * the ModelHelper taken from the provider at that moment, then passed through the members injector
 * before it is returned. The static create method only wraps both arguments in a new factory, so
 * nothing is built until get().
 */
package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  private final MembersInjector<ProductDetailsPresenter> productDetailsPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public ProductDetailsPresenter_Factory(
      MembersInjector<ProductDetailsPresenter> productDetailsPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.productDetailsPresenterMembersInjector = productDetailsPresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public ProductDetailsPresenter get() {
    // Construction comes first and members injection second, so injected fields are filled on the
    // finished object that the caller receives.
    return MembersInjectors.injectMembers(
        productDetailsPresenterMembersInjector, new ProductDetailsPresenter(modelHelperProvider.get()));
  }

  public static Factory<ProductDetailsPresenter> create(
      MembersInjector<ProductDetailsPresenter> productDetailsPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new ProductDetailsPresenter_Factory(
        productDetailsPresenterMembersInjector, modelHelperProvider);
  }
}
