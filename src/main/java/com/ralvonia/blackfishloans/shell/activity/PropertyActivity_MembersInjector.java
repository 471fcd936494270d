/*
 * Fills PropertyActivity's presenter from a Provider. injectMembers throws NullPointerException
 * for a null activity, then assigns a fresh presenterProvider.get() result. The static
 * injectPresenter assigns the same way but has no null check, so a null activity fails on the
 * field write instead.
 */
package com.ralvonia.blackfishloans.shell.activity;

import com.ralvonia.blackfishloans.shell.presenter.PropetyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyActivity_MembersInjector
    implements MembersInjector<PropertyActivity> {
  private final Provider<PropetyPresenter> presenterProvider;

  public PropertyActivity_MembersInjector(Provider<PropetyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PropertyActivity> create(
      Provider<PropetyPresenter> presenterProvider) {
    return new PropertyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PropertyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PropertyActivity instance,
      Provider<PropetyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
