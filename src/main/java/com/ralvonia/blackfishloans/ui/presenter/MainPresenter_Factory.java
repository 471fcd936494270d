/*
 * Builds MainPresenter instances. get() takes a ModelHelper from its provider, constructs a new
 * presenter with it, and runs the members injector over that presenter before returning it. A new
 * presenter is therefore made on every call. create is a static form of the constructor.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public MainPresenter get() {
    // The constructor takes the ModelHelper first, and member injection follows on the finished
    // object.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(modelHelperProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, modelHelperProvider);
  }
}
