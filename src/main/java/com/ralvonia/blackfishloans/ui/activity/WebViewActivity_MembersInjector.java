/*
 * Fills WebViewActivity's package-visible presenter field from a Dagger Provider. injectMembers
 * throws NullPointerException for a null activity, while the static injectPresenter makes the same
 * assignment without that check; each call asks the provider again.
 */
package com.ralvonia.blackfishloans.ui.activity;

import com.ralvonia.blackfishloans.ui.presenter.WebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WebPresenter> presenterProvider;

  public WebViewActivity_MembersInjector(Provider<WebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<WebPresenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WebViewActivity instance, Provider<WebPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
