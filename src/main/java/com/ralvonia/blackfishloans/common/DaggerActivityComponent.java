/*
 * Builds the screen-level dependency graph from an AppComponent. A RepositoryStore provider asks
 * the app component for its store. A single ModelHelper provider is built on that store provider,
 * and every presenter factory receives it together with a no-op members injector. Each screen's
 * members injector is then built from its presenter provider, and the inject methods only delegate
 * to those injectors. Callers must pass an AppComponent to the Builder before build(). Every
 * provider and injector is created once, inside the constructor. None is wrapped in a caching
 * scope here.
 */
package com.ralvonia.blackfishloans.common;

import com.kbryant.quickcore.di.component.AppComponent;
import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.mvp.model.ModelHelper_Factory;
import com.kbryant.quickcore.repository.impl.RepositoryStore;
import com.ralvonia.blackfishloans.mvp.presenter.MarketPresenter;
import com.ralvonia.blackfishloans.mvp.presenter.MarketPresenter_Factory;
import com.ralvonia.blackfishloans.shell.activity.CreditActivity;
import com.ralvonia.blackfishloans.shell.activity.JobInfoActivity;
import com.ralvonia.blackfishloans.shell.activity.JobInfoActivity_MembersInjector;
import com.ralvonia.blackfishloans.shell.activity.PropertyActivity;
import com.ralvonia.blackfishloans.shell.activity.PropertyActivity_MembersInjector;
import com.ralvonia.blackfishloans.shell.activity.RealInfoActivity;
import com.ralvonia.blackfishloans.shell.activity.RealInfoActivity_MembersInjector;
import com.ralvonia.blackfishloans.shell.presenter.JobPresenter;
import com.ralvonia.blackfishloans.shell.presenter.JobPresenter_Factory;
import com.ralvonia.blackfishloans.shell.presenter.PropetyPresenter;
import com.ralvonia.blackfishloans.shell.presenter.PropetyPresenter_Factory;
import com.ralvonia.blackfishloans.shell.presenter.RealInfoPresenter;
import com.ralvonia.blackfishloans.shell.presenter.RealInfoPresenter_Factory;
import com.ralvonia.blackfishloans.ui.activity.AdActivity;
import com.ralvonia.blackfishloans.ui.activity.AdActivity_MembersInjector;
import com.ralvonia.blackfishloans.ui.activity.Login2Activity;
import com.ralvonia.blackfishloans.ui.activity.Login2Activity_MembersInjector;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity_MembersInjector;
import com.ralvonia.blackfishloans.ui.activity.MainActivity;
import com.ralvonia.blackfishloans.ui.activity.MainActivity_MembersInjector;
import com.ralvonia.blackfishloans.ui.activity.ProductCreditActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductCreditActivity_MembersInjector;
import com.ralvonia.blackfishloans.ui.activity.ProductDetailsActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductDetailsActivity_MembersInjector;
import com.ralvonia.blackfishloans.ui.activity.ProductListActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductListActivity_MembersInjector;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity_MembersInjector;
import com.ralvonia.blackfishloans.ui.fragment.HomeFragment;
import com.ralvonia.blackfishloans.ui.fragment.HomeFragment_MembersInjector;
import com.ralvonia.blackfishloans.ui.fragment.MarketFragment;
import com.ralvonia.blackfishloans.ui.fragment.MarketFragment_MembersInjector;
import com.ralvonia.blackfishloans.ui.fragment.NewProductFragment;
import com.ralvonia.blackfishloans.ui.fragment.NewProductFragment_MembersInjector;
import com.ralvonia.blackfishloans.ui.fragment.RecommendFragment;
import com.ralvonia.blackfishloans.ui.fragment.RecommendFragment_MembersInjector;
import com.ralvonia.blackfishloans.ui.fragment.TopMarketFragment;
import com.ralvonia.blackfishloans.ui.fragment.TopMarketFragment_MembersInjector;
import com.ralvonia.blackfishloans.ui.presenter.HomePresenter;
import com.ralvonia.blackfishloans.ui.presenter.HomePresenter_Factory;
import com.ralvonia.blackfishloans.ui.presenter.HotPresenter;
import com.ralvonia.blackfishloans.ui.presenter.HotPresenter_Factory;
import com.ralvonia.blackfishloans.ui.presenter.LoginPresenter;
import com.ralvonia.blackfishloans.ui.presenter.LoginPresenter_Factory;
import com.ralvonia.blackfishloans.ui.presenter.MainPresenter;
import com.ralvonia.blackfishloans.ui.presenter.MainPresenter_Factory;
import com.ralvonia.blackfishloans.ui.presenter.ProductDetailsPresenter;
import com.ralvonia.blackfishloans.ui.presenter.ProductDetailsPresenter_Factory;
import com.ralvonia.blackfishloans.ui.presenter.ProductListPresenter;
import com.ralvonia.blackfishloans.ui.presenter.ProductListPresenter_Factory;
import com.ralvonia.blackfishloans.ui.presenter.WebPresenter;
import com.ralvonia.blackfishloans.ui.presenter.WebPresenter_Factory;
import com.ralvonia.blackfishloans.ui.presenter.WelcomePresenter;
import com.ralvonia.blackfishloans.ui.presenter.WelcomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Root of the graph: ModelHelper, and through it every presenter factory in initialize, draws
   * from this provider.
   */
  private Provider<RepositoryStore> repositoryStoreProvider;

  /**
   * Shared by every presenter factory in initialize, so a change to how ModelHelper is provided
   * reaches all screens at once.
   */
  private Provider<ModelHelper> modelHelperProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<WelcomePresenter> welcomePresenterProvider;

  private MembersInjector<AdActivity> adActivityMembersInjector;

  private Provider<MarketPresenter> marketPresenterProvider;

  private MembersInjector<MarketFragment> marketFragmentMembersInjector;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * Holds no presenter provider of its own; initialize builds it from marketPresenterProvider, the
   * same one MarketFragment uses.
   */
  private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;

  private Provider<ProductListPresenter> productListPresenterProvider;

  /**
   * Built from productListPresenterProvider, which it shares with
   * productListActivityMembersInjector.
   */
  private MembersInjector<ProductCreditActivity> productCreditActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Built from loginPresenterProvider, the same provider LoginActivity's injector uses.
   */
  private MembersInjector<Login2Activity> login2ActivityMembersInjector;

  private Provider<WebPresenter> webPresenterProvider;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private Provider<ProductDetailsPresenter> productDetailsPresenterProvider;

  private MembersInjector<ProductDetailsActivity> productDetailsActivityMembersInjector;

  private MembersInjector<ProductListActivity> productListActivityMembersInjector;

  private Provider<RealInfoPresenter> realInfoPresenterProvider;

  private MembersInjector<RealInfoActivity> realInfoActivityMembersInjector;

  private Provider<JobPresenter> jobPresenterProvider;

  private MembersInjector<JobInfoActivity> jobInfoActivityMembersInjector;

  private Provider<PropetyPresenter> propetyPresenterProvider;

  private MembersInjector<PropertyActivity> propertyActivityMembersInjector;

  private Provider<HotPresenter> hotPresenterProvider;

  /**
   * NewProductFragment and TopMarketFragment both draw their presenter from hotPresenterProvider.
   */
  private MembersInjector<NewProductFragment> newProductFragmentMembersInjector;

  private MembersInjector<TopMarketFragment> topMarketFragmentMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that appComponent is
   * set; all fields are filled before the constructor returns.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes the current value of the fields passed to it. Every provider must
   * therefore be assigned before any line that passes it on. If modelHelperProvider were moved
   * below the presenter factories, they would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // builder.appComponent is non-null here, because build() throws before construction when it is
    // missing.
    this.repositoryStoreProvider = new RepositoryStoreProvider(builder.appComponent);

    // Every presenter factory below takes this provider as its second argument.
    this.modelHelperProvider = ModelHelper_Factory.create(repositoryStoreProvider);

    // The noOp injector means nothing is injected into the presenter's members after construction;
    // modelHelperProvider is its only supplied dependency.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), modelHelperProvider);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);

    this.welcomePresenterProvider =
        WelcomePresenter_Factory.create(
            MembersInjectors.<WelcomePresenter>noOp(), modelHelperProvider);

    this.adActivityMembersInjector = AdActivity_MembersInjector.create(welcomePresenterProvider);

    this.marketPresenterProvider =
        MarketPresenter_Factory.create(
            MembersInjectors.<MarketPresenter>noOp(), modelHelperProvider);

    this.marketFragmentMembersInjector = MarketFragment_MembersInjector.create(marketPresenterProvider);

    this.homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), modelHelperProvider);

    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);

    // RecommendFragment is given MarketPresenter, not a presenter of its own, because it reuses
    // the provider assigned above.
    this.recommendFragmentMembersInjector = RecommendFragment_MembersInjector.create(marketPresenterProvider);

    this.productListPresenterProvider =
        ProductListPresenter_Factory.create(
            MembersInjectors.<ProductListPresenter>noOp(), modelHelperProvider);

    this.productCreditActivityMembersInjector = ProductCreditActivity_MembersInjector.create(productListPresenterProvider);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), modelHelperProvider);

    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);

    // Reuses loginPresenterProvider, so both login screens get their presenter from one factory.
    this.login2ActivityMembersInjector = Login2Activity_MembersInjector.create(loginPresenterProvider);

    this.webPresenterProvider =
        WebPresenter_Factory.create(MembersInjectors.<WebPresenter>noOp(), modelHelperProvider);

    this.webViewActivityMembersInjector = WebViewActivity_MembersInjector.create(webPresenterProvider);

    this.productDetailsPresenterProvider =
        ProductDetailsPresenter_Factory.create(
            MembersInjectors.<ProductDetailsPresenter>noOp(), modelHelperProvider);

    this.productDetailsActivityMembersInjector = ProductDetailsActivity_MembersInjector.create(productDetailsPresenterProvider);

    // productListPresenterProvider was assigned further up, before ProductCreditActivity's
    // injector, so it is ready here.
    this.productListActivityMembersInjector = ProductListActivity_MembersInjector.create(productListPresenterProvider);

    this.realInfoPresenterProvider =
        RealInfoPresenter_Factory.create(
            MembersInjectors.<RealInfoPresenter>noOp(), modelHelperProvider);

    this.realInfoActivityMembersInjector = RealInfoActivity_MembersInjector.create(realInfoPresenterProvider);

    this.jobPresenterProvider =
        JobPresenter_Factory.create(MembersInjectors.<JobPresenter>noOp(), modelHelperProvider);

    this.jobInfoActivityMembersInjector = JobInfoActivity_MembersInjector.create(jobPresenterProvider);

    this.propetyPresenterProvider =
        PropetyPresenter_Factory.create(MembersInjectors.<PropetyPresenter>noOp(), modelHelperProvider);

    this.propertyActivityMembersInjector = PropertyActivity_MembersInjector.create(propetyPresenterProvider);

    this.hotPresenterProvider =
        HotPresenter_Factory.create(MembersInjectors.<HotPresenter>noOp(), modelHelperProvider);

    // This line and the next both build on hotPresenterProvider, so hotPresenterProvider must stay
    // assigned above them.
    this.newProductFragmentMembersInjector = NewProductFragment_MembersInjector.create(hotPresenterProvider);

    this.topMarketFragmentMembersInjector = TopMarketFragment_MembersInjector.create(hotPresenterProvider);
  }

  /**
   * Each inject method passes the target to the injector built in initialize. The injectors are
   * assigned in the constructor, so they are never null when called.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AdActivity activity) {
    adActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MarketFragment fragment) {
    marketFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RecommendFragment fragment) {
    recommendFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProductCreditActivity activity) {
    productCreditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Login2Activity activity) {
    login2ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebViewActivity activity) {
    webViewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductDetailsActivity activity) {
    productDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductListActivity activity) {
    productListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RealInfoActivity activity) {
    realInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(JobInfoActivity activity) {
    jobInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PropertyActivity activity) {
    propertyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewProductFragment fragment) {
    newProductFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TopMarketFragment fragment) {
    topMarketFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the one required input, the AppComponent; appComponent(...) must be called before
   * build().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ActivityComponent build() {
      // The field stays null only when the setter was never called, since the setter itself
      // rejects null.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Returns the same builder, so the setter can be chained into build().
     */
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here at set time, so the field never holds
      // null once assigned.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the app component on every get() and keeps no copy. Whether two calls return the same
   * store therefore depends only on the AppComponent.
   */
  private static class RepositoryStoreProvider implements Provider<RepositoryStore> {
    private final AppComponent appComponent;

    RepositoryStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryStore get() {
      // A null store from the app component ends in a NullPointerException with this message, not
      // in a null passed down the graph.
      return Preconditions.checkNotNull(
          appComponent.repositoryStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * CreditActivity has no injector field; a no-op injector is used, so nothing is set on the
   * activity.
   */
  @Override
  public void inject(CreditActivity activity) {
    MembersInjectors.<CreditActivity>noOp().injectMembers(activity);
  }
}
