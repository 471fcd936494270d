/*
 * Declares a Dagger component with one inject method per concrete activity or fragment. Dagger
 * generates an implementation whose inject(x) fills x's @Inject members. Any dependency it cannot
 * build itself comes from the provision methods that AppComponent exposes. Screens reach the
 * component through the HasDaggerInject<ActivityComponent> interface, which the shared activity
 * and fragment base classes implement.
 */
package com.ralvonia.blackfishloans.common;

import com.kbryant.quickcore.di.ActivityScope;
import com.kbryant.quickcore.di.component.AppComponent;
import com.ralvonia.blackfishloans.shell.activity.CreditActivity;
import com.ralvonia.blackfishloans.shell.activity.JobInfoActivity;
import com.ralvonia.blackfishloans.shell.activity.PropertyActivity;
import com.ralvonia.blackfishloans.shell.activity.RealInfoActivity;
import com.ralvonia.blackfishloans.ui.activity.AdActivity;
import com.ralvonia.blackfishloans.ui.activity.Login2Activity;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.MainActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductCreditActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductDetailsActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductListActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.ui.fragment.HomeFragment;
import com.ralvonia.blackfishloans.ui.fragment.MarketFragment;
import com.ralvonia.blackfishloans.ui.fragment.NewProductFragment;
import com.ralvonia.blackfishloans.ui.fragment.RecommendFragment;
import com.ralvonia.blackfishloans.ui.fragment.TopMarketFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ActivityComponent {

    void inject(LoginActivity loginActivity);

    void inject(Login2Activity login2Activity);

    void inject(ProductListActivity productListActivity);

    void inject(ProductDetailsActivity productDetailsActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(MainActivity mainActivity);

    void inject(MarketFragment marketFragment);

    void inject(HomeFragment homeFragment);

    void inject(RecommendFragment recommendFragment);

    void inject(AdActivity adActivity);

    void inject(RealInfoActivity realInfoActivity);

    void inject(JobInfoActivity jobInfoActivity);

    void inject(PropertyActivity propertyActivity);

    void inject(CreditActivity creditActivity);

    void inject(ProductCreditActivity productCreditActivity);

    void inject(NewProductFragment newProductFragment);

    void inject(TopMarketFragment topMarketFragment);
}
