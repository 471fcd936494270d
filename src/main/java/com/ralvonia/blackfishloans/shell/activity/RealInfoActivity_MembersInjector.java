/*
 * Dagger members injector for RealInfoActivity. create() wraps a presenter provider, and
 * injectMembers assigns the activity's package-private presenter field from it. Whether each call
 * yields a new presenter depends on the provider's scope.
 */
package com.ralvonia.blackfishloans.shell.activity;

import com.ralvonia.blackfishloans.shell.presenter.RealInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RealInfoActivity.presenter from the given provider, calling get() once per injection.
 */
public final class RealInfoActivity_MembersInjector
    implements MembersInjector<RealInfoActivity> {
  /**
   * Held for the injector's lifetime. get() is called again on each injection.
   */
  private final Provider<RealInfoPresenter> presenterProvider;

  public RealInfoActivity_MembersInjector(Provider<RealInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealInfoActivity> create(
      Provider<RealInfoPresenter> presenterProvider) {
    return new RealInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealInfoActivity instance) {
    // Null targets fail fast with a message, rather than failing at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * The static form assigns the field the same way but has no null check, so a null instance
   * throws a plain NullPointerException.
   */
  public static void injectPresenter(RealInfoActivity instance,
      Provider<RealInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
