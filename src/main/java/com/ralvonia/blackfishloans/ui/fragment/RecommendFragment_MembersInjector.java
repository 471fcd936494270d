/*
 * Fills RecommendFragment's presenter field from a Provider. create and the constructor keep the
 * provider. injectMembers rejects a null fragment with a NullPointerException and then assigns a
 * fresh value from the provider. The static injectPresenter does the same assignment without the
 * null check.
 */
package com.ralvonia.blackfishloans.ui.fragment;

import com.ralvonia.blackfishloans.mvp.presenter.MarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFragment_MembersInjector implements MembersInjector<RecommendFragment> {
  private final Provider<MarketPresenter> presenterProvider;

  public RecommendFragment_MembersInjector(Provider<MarketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendFragment> create(
      Provider<MarketPresenter> presenterProvider) {
    return new RecommendFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RecommendFragment instance, Provider<MarketPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
