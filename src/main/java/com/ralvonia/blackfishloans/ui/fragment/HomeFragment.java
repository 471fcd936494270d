/*
 * Home screen that shows a banner carousel, two small two-column grids and a paged product list,
 * all filled from HomePresenter callbacks. initData attaches the view, builds the list adapter and
 * its header, requests data and then wires the listeners. The presenter answers through onBanner,
 * the three market callbacks, onFail and onDialogSuccess. The page, bannerSuccess and bannerBeans
 * fields are shared between the request side and these callbacks. Product, banner and popup taps
 * each read the stored show_page preference to choose between the details screen and a web page.
 */
package com.ralvonia.blackfishloans.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.kbryant.quickcore.util.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.ralvonia.blackfishloans.App;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.ActivityBean;
import com.ralvonia.blackfishloans.bean.BannerBean;
import com.ralvonia.blackfishloans.bean.MarketListBean;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseFragment;
import com.ralvonia.blackfishloans.ui.activity.Login2Activity;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.MainActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductDetailsActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductListActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.ui.adapter.HomeAdapter;
import com.ralvonia.blackfishloans.ui.adapter.HomeHotAdapter;
import com.ralvonia.blackfishloans.ui.adapter.HomeNewAdapter;
import com.ralvonia.blackfishloans.ui.contract.ProductContract;
import com.ralvonia.blackfishloans.ui.presenter.HomePresenter;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.NetUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.utils.TimeUtils;
import com.ralvonia.blackfishloans.widget.DividerItemDecoration;
import com.ralvonia.blackfishloans.widget.HomeDialog;
import com.ralvonia.blackfishloans.widget.banner.AdFlyBanner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements ProductContract.IHomeView, View.OnClickListener {

    /**
     * Set by HomeFragment_MembersInjector when inject() runs; initData calls attachView on it, so
     * injection has to happen before initData.
     */
    @Inject
    HomePresenter presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Becomes true in onBanner and false again only when onFail reports code 0; getMarketList asks
     * for the banner only while it is false, so a refresh after a successful banner load fetches
     * just the list.
     */
    private boolean bannerSuccess = false;
    /**
     * Image URLs taken from the last non-empty banner list; an empty response leaves the earlier
     * URLs in place.
     */
    private List<String> bannerUrl = new ArrayList<>();
    /**
     * Local fallback images handed to the banner when no URL has been collected.
     */
    private List<Integer> bannerImageIds = new ArrayList<>();
    /**
     * 1-based page of the main list: refresh sets it to 1, load-more adds 1, a failed later page
     * takes 1 back, and onMarketSuccess replaces rows on page 1 but appends on any other page.
     */
    private int page = 1;
    RecyclerView newRV, hotRV;
    LinearLayout llNewView, llHotView, llTopView;
    AdFlyBanner bannerHolderView;
    HomeNewAdapter newAdapter;
    HomeHotAdapter hotAdapter;
    HomeAdapter itemAdapter;
    /**
     * Banner entries from the latest onBanner; banner clicks look up the tapped position here.
     */
    List<BannerBean> bannerBeans = new ArrayList<>();
    /**
     * Stays null unless the host is MainActivity.
     */
    DividerItemDecoration itemDecoration = null;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    protected void initData() {
        // Attached first so the presenter can deliver the callbacks that getMarketList below
        // triggers.
        presenter.attachView(this);
        // A 1dp divider in the background colour is passed only when the host is MainActivity; in
        // both branches createAdapter runs here, so itemAdapter exists before initHeader adds a
        // header to it and before initListener sets its click listener.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            itemDecoration = new DividerItemDecoration(
                    0,
                    AppUtils.dip2px(1),
                    ContextCompat.getColor(getActivity(), R.color.background));
            initCommonRecyclerView(createAdapter(), itemDecoration);
        } else {
            initCommonRecyclerView(createAdapter(), null);
        }
        initHeader();
        getMarketList();
        // key_time holds the date of the last popup request, so the activity dialog is requested
        // at most once per date from TimeUtils.getCurrentDate; the date is saved before the
        // request, so a failed request is not repeated that day.
        String time = SharedUtil.getString(mContext, "key_time", "");
        if (!time.equals(TimeUtils.getCurrentDate())) {
            SharedUtil.setString(mContext, "key_time", TimeUtils.getCurrentDate());
            // Sends the device model, OS release, connection type and a fixed fourth value.
            presenter.getActivityDialog(Build.MODEL, Build.VERSION.RELEASE, AppUtils.getConnectedType(getActivity()), "未知");
        }
        initListener();
    }


    /**
     * Must run after initHeader, because newAdapter, hotAdapter and bannerHolderView are created
     * there.
     */
    private void initListener() {
        // All three product lists route a tap through in2ProductInfo, and a null item is skipped.
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketListBean.RecordsBean bean = (MarketListBean.RecordsBean) adapter.getItem(position);
                if (bean != null) {
                    in2ProductInfo(bean);
                }
            }
        });

        newAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketListBean.RecordsBean bean = (MarketListBean.RecordsBean) adapter.getItem(position);
                if (bean != null) {
                    in2ProductInfo(bean);
                }
            }
        });
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketListBean.RecordsBean bean = (MarketListBean.RecordsBean) adapter.getItem(position);
                if (bean != null) {
                    in2ProductInfo(bean);
                }
            }
        });

        bannerHolderView.setOnItemClickListener(new AdFlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap does nothing when bannerBeans is empty or the tapped entry has no link.
                if (bannerBeans != null && bannerBeans.size() > 0 && !TextUtils.isEmpty(bannerBeans.get(position).getBanner_link())) {
                    // Here a missing show_page counts as 0, so by default the link opens in the
                    // web view; the details screen opens only for show_page 1 with a positive
                    // product id.
                    if (SharedUtil.getInt(getActivity(), "show_page", 0) == 1) {
                        if (bannerBeans.get(position).getProduct_id() > 0) {
                            Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                            intent.putExtra("product_id", bannerBeans.get(position).getProduct_id());
                            startActivity(intent);
                        } else {
                            // Both analytics services record the same doApply event before the web
                            // view opens.
                            MobclickAgent.onEvent(mContext, "doApply");
                            StatService.onEvent(mContext, "doApply", "申请");
                            Bundle bundle = new Bundle();
                            bundle.putString("url", bannerBeans.get(position).getBanner_link());
                            bundle.putLong("product_id", bannerBeans.get(position).getProduct_id());
                            doIntent(WebViewActivity.class, bundle);
                        }
                    } else {
                        MobclickAgent.onEvent(mContext, "doApply");
                        StatService.onEvent(mContext, "doApply", "申请");
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bannerBeans.get(position).getBanner_link());
                        bundle.putLong("product_id", bannerBeans.get(position).getProduct_id());
                        doIntent(WebViewActivity.class, bundle);
                    }
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting from page 1 also re-enables load-more, which onMarketSuccess turns
                // off on the last page.
                page = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getMarketList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onFail with code 3 steps it back.
                page += 1;
                getMarketList();
            }
        });
    }

    /**
     * Unlike the banner click, a missing show_page counts as 1 here, so product details open by
     * default. Otherwise a user without getLoginUserId is sent to Login2Activity instead of the web
     * page.
     */
    private void in2ProductInfo(MarketListBean.RecordsBean bean) {
        if (SharedUtil.getInt(getActivity(), "show_page", 1) == 1) {
            Intent intent = new Intent(mContext, ProductDetailsActivity.class);
            intent.putExtra("product_id", bean.getId());
            mContext.startActivity(intent);
        } else {
            // Login state here is read from App.getLoginUserId, while inToNextActivity checks the
            // user_id preference instead.
            if (!TextUtils.isEmpty(App.getInstance().getLoginUserId())) {
                MobclickAgent.onEvent(mContext, "doApply");
                StatService.onEvent(mContext, "doApply", "申请");
                Bundle bundle = new Bundle();
                bundle.putLong("product_id", bean.getId());
                bundle.putString("url", bean.getProduct_url());
                doIntent(WebViewActivity.class, bundle);
            } else {
                doIntent(Login2Activity.class);
            }
        }
    }

    private void initHeader() {
        // Inflated against recyclerView without attaching, then added as a header of itemAdapter,
        // so createAdapter must already have run.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.include_home_header, recyclerView, false);
        bannerHolderView = (AdFlyBanner) headerView.findViewById(R.id.banner);
        llNewView = (LinearLayout) headerView.findViewById(R.id.llNewView);
        llHotView = (LinearLayout) headerView.findViewById(R.id.llHotView);
        llTopView = (LinearLayout) headerView.findViewById(R.id.llTopView);
        newRV = (RecyclerView) headerView.findViewById(R.id.newRV);
        hotRV = (RecyclerView) headerView.findViewById(R.id.hotRV);
        // One decoration instance is shared by both two-column grids; this local shadows the
        // itemDecoration field.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                2,
                AppUtils.dip2px(1),
                ContextCompat.getColor(mContext, R.color.background));
        newAdapter = new HomeNewAdapter();
        GridLayoutManager newManager = new GridLayoutManager(getActivity(), 2);
        newRV.setLayoutManager(newManager);
        newRV.addItemDecoration(itemDecoration);
        newRV.setAdapter(newAdapter);
        hotAdapter = new HomeHotAdapter();
        GridLayoutManager hotManager = new GridLayoutManager(getActivity(), 2);
        hotRV.setLayoutManager(hotManager);
        hotRV.addItemDecoration(itemDecoration);
        hotRV.setAdapter(hotAdapter);
        // The three more links are handled in onClick by view id.
        headerView.findViewById(R.id.tvNewMore).setOnClickListener(this);
        headerView.findViewById(R.id.tvHotMore).setOnClickListener(this);
        headerView.findViewById(R.id.tvTopMore).setOnClickListener(this);
        itemAdapter.addHeaderView(headerView);
    }


    /**
     * Stores the adapter in itemAdapter as a side effect; the header, the listeners and the result
     * callbacks all use that field.
     */
    private BaseQuickAdapter createAdapter() {
        itemAdapter = new HomeAdapter();
        return itemAdapter;
    }


    @Override
    public void inject(ActivityComponent activityComponent) {
        // Dagger fills the @Inject presenter field here.
        activityComponent.inject(this);
    }


    @Override
    public void onBanner(List<BannerBean> list) {
        finishRefreshAndLoadMore();
        bannerSuccess = true;
        // The previous list is cleared before the field is pointed at the new one, so later clicks
        // index the new list.
        bannerBeans.clear();
        bannerBeans = list;
        // Example: 3 banners replace bannerUrl with 3 URLs; a later empty list keeps those 3 URLs
        // on screen, and the fallback image is used only when no URL was ever collected.
        if (list.size() > 0) {
            if (bannerUrl.size() > 0) {
                bannerUrl.clear();
            }
            for (int i = 0; i < list.size(); i++) {
                bannerUrl.add(list.get(i).getBanner_url());
            }
        }
        if (bannerUrl != null && bannerUrl.size() > 0) {
            bannerHolderView.setImagesUrl(bannerUrl);
        } else {
            bannerImageIds.add(R.mipmap.icon_banner);
            bannerHolderView.setImages(bannerImageIds);
        }
    }

    @Override
    public void onFail(ApiException exception, int code) {
        finishRefreshAndLoadMore();
        showToastMsg(exception.getMessage());
        if (code == 0) {
            // Lets the next getMarketList ask for the banner again.
            bannerSuccess = false;
        } else if (code == 1) {
            llNewView.setVisibility(View.GONE);
        } else if (code == 2) {
            llHotView.setVisibility(View.GONE);
        } else if (code == 3) {
            // A failed later page keeps the rows shown, and the next load-more asks for it again.
            if (page > 1) {
                page -= 1;
            } else {
                // Only a failed first page replaces the content with the error state.
                multipleStatusView.showError();
            }
        }
    }

    @Override
    public void onMarketNewSuccess(MarketListBean bean) {
        // A null bean or empty records hides the section; otherwise its rows are replaced, not
        // appended.
        if (bean != null && bean.getRecords().size() > 0) {
            llNewView.setVisibility(View.VISIBLE);
            newAdapter.replaceData(bean.getRecords());
            newAdapter.notifyDataSetChanged();
        } else {
            llNewView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMarketHotSuccess(MarketListBean bean) {
        // Same rule as onMarketNewSuccess, applied to the hot section.
        if (bean != null && bean.getRecords().size() > 0) {
            llHotView.setVisibility(View.VISIBLE);
            hotAdapter.replaceData(bean.getRecords());
            hotAdapter.notifyDataSetChanged();
        } else {
            llHotView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMarketSuccess(MarketListBean bean) {
        if (bean != null && bean.getRecords().size() > 0) {
            llTopView.setVisibility(View.VISIBLE);
            // Page 1 is split between the header grids and the list. With 20 records, 0-3 go to
            // the new grid, 4-7 to the hot grid and 8-19 (12 rows) to the list. With exactly 8,
            // the size > 8 test fails, so 0-3 fill the new grid, the hot grid is hidden and 4-7 go
            // to the list. With 3, both grids are hidden and all 3 go to the list.
            if (page == 1) {
                List<MarketListBean.RecordsBean> all = bean.getRecords();
                if (all != null && all.size() > 8) {
                    hotRV.setVisibility(View.VISIBLE);
                    llHotView.setVisibility(View.VISIBLE);
                    llNewView.setVisibility(View.VISIBLE);
                    newRV.setVisibility(View.VISIBLE);
                    newAdapter.replaceData(all.subList(0, 4));
                    hotAdapter.replaceData(all.subList(4, 8));
                    itemAdapter.replaceData(all.subList(8, all.size()));
                } else if (all != null && all.size() > 4) {
                    newAdapter.replaceData(all.subList(0, 4));
                    hotRV.setVisibility(View.GONE);
                    llHotView.setVisibility(View.GONE);
                    llNewView.setVisibility(View.VISIBLE);
                    newRV.setVisibility(View.VISIBLE);
                    itemAdapter.replaceData(all.subList(4, all.size()));
                } else if (all != null && all.size() > 0) {
                    hotRV.setVisibility(View.GONE);
                    llHotView.setVisibility(View.GONE);
                    llNewView.setVisibility(View.GONE);
                    newRV.setVisibility(View.GONE);
                    itemAdapter.replaceData(all);
                }
            } else {
                // Later pages are appended to the list only; the grids keep their page 1 content.
                itemAdapter.addData(bean.getRecords());
            }
            // Example: with getPages() of 3, load-more is disabled once page 3 arrives, and
            // refresh re-enables it.
            if (page >= bean.getPages()) {
                mRefreshLayout.setEnableLoadMore(false);
            }
            itemAdapter.notifyDataSetChanged();
        } else if (page == 1) {
            // An empty later page keeps the section of the rows that earlier pages brought.
            llTopView.setVisibility(View.GONE);
        }
        // Runs for empty and non-empty results alike, so the refresh or load-more indicator is
        // stopped either way.
        finishRefreshAndLoadMore();
    }

    @Override
    public void onDialogSuccess(ActivityBean bean) {
        // The popup is shown only when a popover image URL is present.
        if (bean != null && !TextUtils.isEmpty(bean.getPopover_url())) {
            showActivityDialog(bean.getPopover_url(), bean.getPopover_link(), bean.getProduct_id());
        }
    }

    private void showActivityDialog(String url, final String link,final long product_id) {
        // When offline a toast replaces the dialog, and since key_time was already saved the
        // dialog is not requested again that day.
        if (!NetUtils.isConnected(getActivity())) {
            Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            final HomeDialog dialog = new HomeDialog(getActivity());
            dialog.setImages(url);
            // Not cancelable, so only the two buttons close it; OK dismisses first and navigates
            // only when a link exists.
            dialog.setCancelable(false);
            dialog.setCancelButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOkButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(link)) {
                        inToNextActivity(link, product_id);
                    }
                }
            });
            dialog.show();
        }
    }

    private void inToNextActivity(String link, long product_id) {
        // The details screen opens only for a positive product id with show_page 1, where a
        // missing value counts as 0; every other case goes to the link.
        if (product_id > 0 && SharedUtil.getInt(mContext, "show_page", 0) == 1) {
            Intent it = new Intent(mContext, ProductDetailsActivity.class);
            it.putExtra("product_id", product_id);
            it.putExtra("KEY_FROM", "advertising");
            startActivity(it);
        } else {
            // Without a stored user_id, the link, product id and KEY_FROM and KEY_TO extras go to
            // LoginActivity instead of the web view.
            if (TextUtils.isEmpty(SharedUtil.getString(mContext, "user_id", ""))) {
                Bundle b = new Bundle();
                b.putString("KEY_FROM", "advertising");
                b.putString("KEY_TO", "WEB");
                b.putLong("product_id", product_id);
                b.putString("url", link);
                doIntent(LoginActivity.class, b);
            } else {
                // With a stored user_id the link opens directly in WebViewActivity with a fixed
                // title.
                Intent it = new Intent(mContext, WebViewActivity.class);
                it.putExtra("title", "广告详情");
                it.putExtra("url", link);
                it.putExtra("product_id", product_id);
                it.putExtra("KEY_FROM", "advertising");
                startActivity(it);
            }
        }
    }

    /**
     * Stops whichever indicator is active; called from onBanner, onFail and onMarketSuccess.
     */
    public void finishRefreshAndLoadMore() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view attached in initData.
        presenter.detachView();
    }

    public void getMarketList() {
        // Clears any earlier error or no-network state before the new request.
        multipleStatusView.showContent();
        if (!bannerSuccess) {
            presenter.getHomeBanner();
        }
        // Requests the current page at 20 rows per page; onMarketSuccess and the code 3 branch of
        // onFail both read page to interpret the reply.
        presenter.getMarketList(App.getInstance().getPutaway(), "1", page, 20);
    }

    @Override
    public void onClick(View v) {
        // Each more link opens ProductListActivity with a type of 3, 2 or 1 and a display name for
        // that section.
        switch (v.getId()) {
            case R.id.tvNewMore:
                Bundle n = new Bundle();
                n.putString("type", "3");
                n.putString("name", "新口子");
                doIntent(ProductListActivity.class, n);
                break;
            case R.id.tvHotMore:
                Bundle h = new Bundle();
                h.putString("type", "2");
                h.putString("name", "热门");
                doIntent(ProductListActivity.class, h);
                break;
            case R.id.tvTopMore:
                Bundle t = new Bundle();
                t.putString("type", "1");
                t.putString("name", "推荐");
                doIntent(ProductListActivity.class, t);
                break;
            default:
                // Any other view id only checks connectivity and shows the no-network state when
                // offline.
                if (!NetUtils.isConnected(mContext)) {
                    multipleStatusView.showNoNetwork();
                }
                break;
        }
    }
}
