/*
 * Shows a paged, pull-to-refresh list of market records and opens a product when one is tapped.
 * initData attaches the presenter, sets up the list and asks for page 1. Refresh resets the page
 * to 1 and load-more raises it; both then call getMarketList, which hands the page to the
 * presenter. Results come back through onMarketList or onError, and both stop the refresh
 * indicators. The page field is shared by requests and callbacks, and the presenter reads it back
 * through getPageNo. onDestroy detaches the presenter.
 */
package com.ralvonia.blackfishloans.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import com.ralvonia.blackfishloans.bean.MarketListBean;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseFragment;
import com.ralvonia.blackfishloans.common.MParameter;
import com.ralvonia.blackfishloans.mvp.contract.MarketContract;
import com.ralvonia.blackfishloans.mvp.presenter.MarketPresenter;
import com.ralvonia.blackfishloans.ui.activity.Login2Activity;
import com.ralvonia.blackfishloans.ui.activity.ProductDetailsActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.ui.adapter.MarketAdapter;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.NetUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.widget.DividerItemDecoration;

import javax.inject.Inject;

public class RecommendFragment extends BaseFragment implements MarketContract.SearchPopView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvRecommit)
    TextView tvRecommit;
    /**
     * The 1-based page that was last requested. Load-more raises it before the request, and a
     * failed request lowers it again.
     */
    private int page = 1;
    /**
     * Stays null until createAdapter runs inside initData. The click listener and onMarketList
     * both dereference it.
     */
    private MarketAdapter itemAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_market, container, false);
    }

    @Override
    protected void initData() {
        // Attaching comes before the first getMarketList call so that the presenter's callbacks
        // can reach this fragment.
        presenter.attachView(this);
        tvRecommit.setText("热门");
        // The divider is 8dp, converted to pixels, and drawn in the background colour.
        DividerItemDecoration divider = new DividerItemDecoration(0, AppUtils.dip2px(8.0F), ContextCompat.getColor(getActivity(), R.color.background));
        // createAdapter also stores the adapter in itemAdapter, which the click listener set up
        // below depends on.
        initCommonRecyclerView(createAdapter(), divider);
        getMarketList();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // onMarketList turns load-more off once the last page arrives, so a refresh must
                // turn it back on.
                mRefreshLayout.setEnableLoadMore(true);
                getMarketList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised first because getMarketList reads this field. For example,
                // page 2 becomes 3, and a failure brings it back to 2.
                ++page;
                getMarketList();
            }
        });

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketListBean.RecordsBean item = (MarketListBean.RecordsBean) adapter.getItem(position);
                // An item that is missing at this position only shows a message and opens nothing.
                if (item == null) {
                    showToastMsg("请联系管理员");
                } else {
                    // Opening a product needs a network connection, so an offline tap stops here
                    // with a short toast.
                    if (!NetUtils.isConnected(getActivity())) {
                        Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    in2ProductInfo(item.getId(), item.getProduct_url());
                }
            }
        });
    }

    /**
     * Routes on the stored "show_page" value. The value 1, which is also the default when unset,
     * opens ProductDetailsActivity with the id. Any other value opens WebViewActivity with the id
     * and url, but only when getLoginUserId is non-empty. Otherwise it opens Login2Activity.
     */
    private void in2ProductInfo(long id, String product_url) {
        if (SharedUtil.getInt(getActivity(), "show_page", 1) == 1) {
            Intent intent = new Intent(mContext, ProductDetailsActivity.class);
            intent.putExtra("product_id", id);
            mContext.startActivity(intent);
        } else {
            if (!TextUtils.isEmpty(App.getInstance().getLoginUserId())) {
                MobclickAgent.onEvent(mContext, "doApply");
                StatService.onEvent(mContext, "doApply", "申请");
                Bundle bundle = new Bundle();
                bundle.putLong("product_id", id);
                bundle.putString("url", product_url);
                doIntent(WebViewActivity.class, bundle);
            } else {
                doIntent(Login2Activity.class);
            }
        }
    }

    /**
     * Creates the adapter, keeps it in the field and returns the same instance for the list setup.
     */
    private BaseQuickAdapter createAdapter() {
        itemAdapter = new MarketAdapter();
        return itemAdapter;
    }

    /**
     * Set by RecommendFragment_MembersInjector. It must be present before initData runs, and
     * onDestroy also uses it.
     */
    @Inject
    MarketPresenter presenter;

    private void getMarketList() {
        // Any earlier error, empty or offline view is cleared before the new request. The offline
        // branch replaces it again right away.
        multipleStatusView.showContent();
        if (NetUtils.isConnected(mContext)) {
            // Sends the putaway value from App, the fixed search type "2", the current page and
            // the shared page size.
            presenter.findProductByLimitDeadlineOrderCondition(App.getInstance().getPutaway(), "2", getPageNo(), MParameter.PAGE_SIZE);
        } else {
            multipleStatusView.showNoNetwork();
            finishRefreshAndLoadMore();
            // A skipped later page is asked for again by the next load-more.
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * Adds nothing beyond the BaseFragment behaviour.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * A non-null result with records is either shown as a fresh list or appended, chosen by the
     * server's current page rather than the local one. Example: current 1 replaces the data, and
     * current 3 appends to it. A result with no records shows the empty view, and a null result
     * shows the error view. The indicators stop in every case.
     */
    @Override
    public void onMarketList(MarketListBean data) {
        if (data != null) {
            if (data.getRecords().size() > 0) {
                if (data.getCurrent() == 1) {
                    itemAdapter.replaceData(data.getRecords());
                } else {
                    itemAdapter.addData(data.getRecords());
                }
                // Compares the local page with the total page count. Example: with pages = 3,
                // receiving page 3 turns load-more off.
                if (page >= data.getPages()) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                itemAdapter.notifyDataSetChanged();
            } else {
                multipleStatusView.showEmpty();
            }
        } else {
            multipleStatusView.showError();
        }
        finishRefreshAndLoadMore();
    }

    /**
     * Finishes only the indicator that is active, so one helper covers both refresh and load-more
     * paths.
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
    public void onError(ApiException e, int code) {
        // Only code 0 switches to the error view, stops the indicators and steps a later page
        // back, so the next load-more asks for it again. Any other code leaves the screen
        // unchanged.
        if (code == 0) {
            multipleStatusView.showError();
            finishRefreshAndLoadMore();
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super lets no further presenter callback reach the destroyed view.
        presenter.detachView();
    }
}
