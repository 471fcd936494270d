/*
 * Fills the package-private presenter field of NewProductFragment from a HotPresenter provider, as
 * a Dagger MembersInjector. The provider is asked once per injection, so whether fragments share
 * one presenter depends on how the provider is scoped. injectMembers rejects a null fragment,
 * while the static injectPresenter does no such check.
 */
package com.ralvonia.blackfishloans.ui.fragment;

import com.ralvonia.blackfishloans.ui.presenter.HotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProductFragment_MembersInjector
		implements MembersInjector<NewProductFragment> {
	private final Provider<HotPresenter> presenterProvider;

	public NewProductFragment_MembersInjector(Provider<HotPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<NewProductFragment> create(
			Provider<HotPresenter> presenterProvider) {
		return new NewProductFragment_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(NewProductFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}

	public static void injectPresenter(
			NewProductFragment instance, Provider<HotPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
