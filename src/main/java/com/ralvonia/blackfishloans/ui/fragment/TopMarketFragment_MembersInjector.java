/*
 * Sets the package-private presenter field of TopMarketFragment from a HotPresenter provider, as a
 * Dagger MembersInjector. Each injection calls the provider again, so the provider's scope decides
 * whether fragments share one presenter. injectMembers throws on a null fragment, while the static
 * injectPresenter does not check for one.
 */
package com.ralvonia.blackfishloans.ui.fragment;

import com.ralvonia.blackfishloans.ui.presenter.HotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopMarketFragment_MembersInjector implements MembersInjector<TopMarketFragment> {
	private final Provider<HotPresenter> presenterProvider;

	public TopMarketFragment_MembersInjector(Provider<HotPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<TopMarketFragment> create(
			Provider<HotPresenter> presenterProvider) {
		return new TopMarketFragment_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(TopMarketFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}

	public static void injectPresenter(
			TopMarketFragment instance, Provider<HotPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
