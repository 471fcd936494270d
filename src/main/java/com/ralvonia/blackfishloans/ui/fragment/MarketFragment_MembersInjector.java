/*
 * Fills a MarketFragment's presenter field from a Provider, taking a new value from the provider
 * on each injection.
 */
package com.ralvonia.blackfishloans.ui.fragment;

import com.ralvonia.blackfishloans.mvp.presenter.MarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketFragment_MembersInjector implements MembersInjector<MarketFragment> {
  private final Provider<MarketPresenter> presenterProvider;

  public MarketFragment_MembersInjector(Provider<MarketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MarketFragment> create(
      Provider<MarketPresenter> presenterProvider) {
    return new MarketFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarketFragment instance) {
    // A null fragment is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MarketFragment instance, Provider<MarketPresenter> presenterProvider) {
    // This static path has no null check, so a null instance fails on the field write.
    instance.presenter = presenterProvider.get();
  }
}
