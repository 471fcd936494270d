/*
 * Supplies a new WelcomePresenter on each get() call. It can reach the package-private constructor
 * because it sits in the same package, and then runs members injection on the result. create
 * stores the injector and provider in a new factory.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public WelcomePresenter_Factory(
      MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.welcomePresenterMembersInjector = welcomePresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public WelcomePresenter get() {
    // A fresh ModelHelper is requested from the provider for every presenter built.
    return MembersInjectors.injectMembers(
        welcomePresenterMembersInjector, new WelcomePresenter(modelHelperProvider.get()));
  }

  public static Factory<WelcomePresenter> create(
      MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new WelcomePresenter_Factory(welcomePresenterMembersInjector, modelHelperProvider);
  }
}
