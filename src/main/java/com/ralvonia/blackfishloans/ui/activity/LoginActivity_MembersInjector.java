/*
 * Injects the login screen's presenter by taking a value from the supplied provider and writing it
 * into the activity's presenter field. injectMembers throws NullPointerException for a null
 * activity before the provider is asked for anything. The static injectPresenter does the same
 * write without that check.
 */
package com.ralvonia.blackfishloans.ui.activity;

import com.ralvonia.blackfishloans.ui.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> provider) {
        return new LoginActivity_MembersInjector(provider);
    }

    public void injectMembers(LoginActivity loginActivity) {
        if (loginActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        loginActivity.presenter = this.presenterProvider.get();
    }

    public static void injectPresenter(LoginActivity loginActivity, Provider<LoginPresenter> provider) {
        loginActivity.presenter = provider.get();
    }
}
