/*
 * Builds HomePresenter instances. get() takes a ModelHelper from its provider, constructs a new
 * presenter with it, and runs the members injector over that presenter before returning it. A new
 * presenter is therefore made on every call. create is a static form of the constructor.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public HomePresenter get() {
    // The constructor takes the ModelHelper first, and member injection follows on the finished
    // object.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(modelHelperProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, modelHelperProvider);
  }
}
