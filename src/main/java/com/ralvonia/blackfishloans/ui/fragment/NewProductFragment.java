/*
 * Shows a paged list of new products under a fixed header, loading 20 rows a page through the
 * injected HotPresenter and receiving results through the HotContract.IHotView callbacks. The
 * refresh and load-more listeners set the shared page counter. The result callbacks use that
 * counter to undo a failed later page or to switch load-more off at the last page. Tapping a row
 * or one of its child views leads to login, a web page or product details, depending on login
 * state and a stored preference. inject must fill the presenter before initData attaches it, and
 * onDestroy detaches it.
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

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.ralvonia.blackfishloans.App;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.MarketBean;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseFragment;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductDetailsActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.ui.adapter.HotListAdapter;
import com.ralvonia.blackfishloans.ui.contract.HotContract;
import com.ralvonia.blackfishloans.ui.presenter.HotPresenter;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewProductFragment extends BaseFragment implements HotContract.IHotView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in createAdapter on top of the market list.
     */
    HotListAdapter itemAdapter;

    /**
     * Next page to request; it is 1-based and refresh resets it to 1.
     */
    private int page = 1;
    @Inject
    HotPresenter presenter;
    /**
     * Handed to the adapter at creation and refilled whenever a result for page 1 arrives; later
     * pages are appended only through the adapter.
     */
    List<MarketBean.RecordsBean> market = new ArrayList<>();

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hot, container, false);
    }

    @Override
    protected void initData() {
        // The presenter must already be injected here, because results reach this view only after
        // attachView.
        presenter.attachView(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(0, AppUtils.dip2px(6), ContextCompat.getColor(getActivity(), R.color.background));
        initCommonRecyclerView(createAdapter(), itemDecoration);
        // Keeps the header visible while the empty view shows, so an empty or failed load still
        // shows the header.
        itemAdapter.setHeaderAndEmpty(true);
        itemAdapter.openLoadAnimation(2);
        mRefreshLayout.autoRefresh();
        // Load-more stays off until onRefresh turns it back on, so no page beyond 1 can be
        // requested before the first page has been asked for.
        mRefreshLayout.setEnableLoadMore(false);
        initHeader();
        // Taps on a row and taps on its child views lead to the same navigation.
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MarketBean.RecordsBean item = (MarketBean.RecordsBean) adapter.getItem(position);
                in2Product(item);
            }
        });
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketBean.RecordsBean item = (MarketBean.RecordsBean) adapter.getItem(position);
                in2Product(item);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the next result replace every row instead of
                // appending to them.
                page = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getMarketList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request, so the request and the later last-page
                // check in onMarketSuccess both use the new page.
                page++;
                getMarketList();

            }
        });
    }

    /**
     * Routes a tapped product. With no login user id the user goes to LoginActivity; otherwise the
     * "show_page" preference, read as 0 when unset, picks the screen. A null item does nothing.
     */
    private void in2Product(MarketBean.RecordsBean item) {
        if (item != null) {
            if (TextUtils.isEmpty(App.getInstance().getLoginUserId())) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            } else {
                // A value of 0 logs a "doApply" event to both analytics services and then opens
                // the product url in WebViewActivity; any other value opens ProductDetailsActivity
                // with only the product id.
                int showPage = SharedUtil.getInt(getActivity(), "show_page", 0);
                if (showPage == 0) {
                    MobclickAgent.onEvent(mContext, "doApply");
                    StatService.onEvent(mContext,
                            "doApply", "申请");
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getProduct_url());
                    bundle.putLong("product_id", item.getId());
                    this.doIntent(WebViewActivity.class, bundle);
                } else {
                    Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                    intent.putExtra("product_id", item.getId());
                    startActivity(intent);
                }

            }

        }
    }


    /**
     * 头部View
     */
    private void initHeader() {
        // Inflated against recyclerView with attachToRoot false, so it gets the list's layout
        // params but is attached only by addHeaderView.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.include_new_header, recyclerView, false);
        itemAdapter.addHeaderView(header);
    }


    private BaseQuickAdapter createAdapter() {
        itemAdapter = new HotListAdapter(market);
        return itemAdapter;
    }


    private void getMarketList() {
        // Requests category "product_new" for the current page, 20 rows per page.
        presenter.getMarket(App.getInstance().getPutaway(), "product_new", page, 20);
    }


    @Override
    public void inject(ActivityComponent appComponent) {
        // Fills presenter from the component; initData depends on this.
        appComponent.inject(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        presenter.detachView();
    }


    @Override
    public void onFailed(String msg) {
        finishRefreshAndLoadMore();
        // A failed later page is asked for again by the next load-more.
        if (page > 1) {
            page--;
        }
        // The empty view shows only while the adapter holds no rows, so rows from earlier pages
        // stay on screen when a later page fails.
        itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
        showToastMsg(msg);
    }

    /**
     * Every result path calls this, so neither spinner keeps running, whichever gesture started
     * the request.
     */
    public void finishRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    @Override
    public void onMarketSuccess(MarketBean bean) {
        // The indicators stop first, whatever the outcome.
        finishRefreshAndLoadMore();
        if (bean != null) {
            // A response without a records list shows the empty view and leaves paging unchanged.
            if (bean.getRecords() == null) {
                itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
            } else {
                // The server's current page decides, not the local counter: page 1 clears market
                // and replaces the rows, and any other page appends.
                if (bean.getCurrent() == 1) {
                    market.clear();
                    market.addAll(bean.getRecords());
                    itemAdapter.replaceData(bean.getRecords());
                } else {
                    itemAdapter.addData(bean.getRecords());
                }
                itemAdapter.notifyDataSetChanged();
                // Example: with 3 pages, the load-more that moves page to 3 then disables
                // load-more; with 0 pages, the first refresh at page 1 disables it at once.
                if (page >= bean.getPages()) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            // A null response is handled like a missing records list.
            itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
        }
    }
}
