/*
 * Supplies RealInfoPresenter instances. Each get() builds a new presenter with the provider's
 * current ModelHelper, passes it through the members injector and returns it. create is a static
 * shortcut that just stores the two arguments, so neither dependency is used until get() is
 * called.
 */
package com.ralvonia.blackfishloans.shell.presenter;

import com.kbryant.quickcore.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RealInfoPresenter_Factory implements Factory<RealInfoPresenter> {
  /**
   * Applied to every instance after construction in get().
   */
  private final MembersInjector<RealInfoPresenter> realInfoPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public RealInfoPresenter_Factory(
      MembersInjector<RealInfoPresenter> realInfoPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.realInfoPresenterMembersInjector = realInfoPresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public RealInfoPresenter get() {
    return MembersInjectors.injectMembers(
        realInfoPresenterMembersInjector, new RealInfoPresenter(modelHelperProvider.get()));
  }

  public static Factory<RealInfoPresenter> create(
      MembersInjector<RealInfoPresenter> realInfoPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new RealInfoPresenter_Factory(realInfoPresenterMembersInjector, modelHelperProvider);
  }
}
