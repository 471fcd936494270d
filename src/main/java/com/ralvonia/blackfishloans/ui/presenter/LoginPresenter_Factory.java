/*
 * Builds LoginPresenter instances. get() takes a ModelHelper from its provider, constructs a new
 * presenter with it, and runs the members injector over that presenter before returning it. A new
 * presenter is therefore made on every call. create is a static form of the constructor.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public LoginPresenter get() {
    // The constructor takes the ModelHelper first, and member injection follows on the finished
    // object.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(modelHelperProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, modelHelperProvider);
  }
}
