/*
 * Supplies PropetyPresenter instances. Every get() creates a fresh presenter from a ModelHelper
 * pulled from the provider, then applies the members injector and returns the result, with nothing
 * cached.
 */
package com.ralvonia.blackfishloans.shell.presenter;

import com.kbryant.quickcore.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PropetyPresenter_Factory implements Factory<PropetyPresenter> {
  private final MembersInjector<PropetyPresenter> propetyPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public PropetyPresenter_Factory(
      MembersInjector<PropetyPresenter> propetyPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.propetyPresenterMembersInjector = propetyPresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public PropetyPresenter get() {
    return MembersInjectors.injectMembers(
        propetyPresenterMembersInjector, new PropetyPresenter(modelHelperProvider.get()));
  }

  /**
   * Static entry point that only wraps the two arguments in a new factory; neither provider nor
   * injector is used until get().
   */
  public static Factory<PropetyPresenter> create(
      MembersInjector<PropetyPresenter> propetyPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new PropetyPresenter_Factory(propetyPresenterMembersInjector, modelHelperProvider);
  }
}
