package com.ralvonia.blackfishloans.ui.presenter;

import com.kbryant.quickcore.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * get() builds a new HotPresenter from a ModelHelper and then runs the members injector on it, so
 * constructor injection always comes before field injection.
 */
public final class HotPresenter_Factory implements Factory<HotPresenter> {
  private final MembersInjector<HotPresenter> hotPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public HotPresenter_Factory(
      MembersInjector<HotPresenter> hotPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.hotPresenterMembersInjector = hotPresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public HotPresenter get() {
    // injectMembers returns the same instance it was given after the injector has run.
    return MembersInjectors.injectMembers(
        hotPresenterMembersInjector, new HotPresenter(modelHelperProvider.get()));
  }

  public static Factory<HotPresenter> create(
      MembersInjector<HotPresenter> hotPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new HotPresenter_Factory(hotPresenterMembersInjector, modelHelperProvider);
  }
}
