/*
 * Fills Login2Activity's presenter field from a Provider. injectMembers rejects a null activity
 * with a NullPointerException, while the static injectPresenter makes the same assignment without
 * that check. Every call asks the provider again, so whether activities share one presenter
 * depends on the provider.
 */
package com.ralvonia.blackfishloans.ui.activity;

import com.ralvonia.blackfishloans.ui.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Login2Activity_MembersInjector
    implements MembersInjector<Login2Activity> {
  private final Provider<LoginPresenter> presenterProvider;

  public Login2Activity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Login2Activity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new Login2Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Login2Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(Login2Activity instance,
      Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
