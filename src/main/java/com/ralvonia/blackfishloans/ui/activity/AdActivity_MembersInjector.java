/*
 * Dagger members injector for AdActivity. create() wraps a WelcomePresenter provider.
 * injectMembers rejects a null activity and then assigns the package-private presenter field. The
 * static injectPresenter does the same assignment without the null check.
 */
package com.ralvonia.blackfishloans.ui.activity;

import com.ralvonia.blackfishloans.ui.presenter.WelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects WelcomePresenter into AdActivity, taking a fresh value from the provider on each call.
 */
public final class AdActivity_MembersInjector implements MembersInjector<AdActivity> {
  /**
   * Kept so that each injection calls get() again, and the provider's scope decides whether
   * instances are shared.
   */
  private final Provider<WelcomePresenter> presenterProvider;

  public AdActivity_MembersInjector(Provider<WelcomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdActivity> create(Provider<WelcomePresenter> presenterProvider) {
    return new AdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * No null check, so a null instance ends in a plain NullPointerException at the assignment.
   */
  public static void injectPresenter(AdActivity instance, Provider<WelcomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
