/*
 * Builds MarketPresenter instances for Dagger. Each get() takes a ModelHelper from the provider
 * and constructs a new presenter with it. It then runs the members injector on that instance
 * before returning it, so any field or method injection happens after construction.
 */
package com.ralvonia.blackfishloans.mvp.presenter;

import com.kbryant.quickcore.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MarketPresenter_Factory implements Factory<MarketPresenter> {
    
    private final MembersInjector<MarketPresenter> marketPresenterMembersInjector;
    
    private final Provider<ModelHelper> modelHelperProvider;

    public MarketPresenter_Factory(
            MembersInjector<MarketPresenter> marketPresenterMembersInjector,
            Provider<ModelHelper> modelHelperProvider) {
        this.marketPresenterMembersInjector = marketPresenterMembersInjector;
        this.modelHelperProvider = modelHelperProvider;
    }

    @Override
    public MarketPresenter get() {
        // injectMembers hands back the instance it injected, so the caller receives the presenter
        // with injection already done.
        return MembersInjectors.injectMembers(
                marketPresenterMembersInjector, 
                new MarketPresenter(modelHelperProvider.get())
        );
    }
    
    
    
    /**
     * Only wraps the two providers; nothing is created until get() is called.
     */
    public static Factory<MarketPresenter> create(
            MembersInjector<MarketPresenter> marketPresenterMembersInjector,
            Provider<ModelHelper> modelHelperProvider) {
        return new MarketPresenter_Factory(marketPresenterMembersInjector, modelHelperProvider);
    }
}
