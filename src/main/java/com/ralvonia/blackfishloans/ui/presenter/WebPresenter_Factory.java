/*
 * Supplies a new WebPresenter on each get() call. It constructs the presenter with the provider's
 * ModelHelper and then applies members injection before returning it. create simply wraps both
 * arguments in a new factory.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final MembersInjector<WebPresenter> webPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public WebPresenter_Factory(
      MembersInjector<WebPresenter> webPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.webPresenterMembersInjector = webPresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public WebPresenter get() {
    // Injection runs on the already constructed presenter, so the constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        webPresenterMembersInjector, new WebPresenter(modelHelperProvider.get()));
  }

  public static Factory<WebPresenter> create(
      MembersInjector<WebPresenter> webPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new WebPresenter_Factory(webPresenterMembersInjector, modelHelperProvider);
  }
}
