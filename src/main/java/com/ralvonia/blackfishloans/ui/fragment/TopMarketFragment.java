/*
 * Shows a paged "top" market list under a fixed header through a SpeedAdapter, loading 20 rows a
 * page from the injected HotPresenter and taking results back as HotContract.IHotView. Loading
 * restarts at page 1 whenever the fragment becomes visible and on pull-to-refresh. Load-more
 * advances the shared page counter, a failure rolls it back, and the last page switches load-more
 * off. Taps lead to login, a web page or product details depending on login state and a stored
 * preference. The presenter is attached in initData and detached in onDestroy.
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
import com.ralvonia.blackfishloans.ui.adapter.SpeedAdapter;
import com.ralvonia.blackfishloans.ui.contract.HotContract;
import com.ralvonia.blackfishloans.ui.presenter.HotPresenter;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.widget.DividerItemDecoration;

import javax.inject.Inject;

public class TopMarketFragment extends BaseFragment implements HotContract.IHotView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created in createAdapter with no rows; every row arrives through replaceData or addData.
     */
    SpeedAdapter itemAdapter;
    @Inject
    HotPresenter presenter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hot, container, false);
    }

    /**
     * Next page to request, 1-based.
     */
    private int page = 1;


    @Override
    protected void initData() {
        // The presenter must be injected before this point, or no result can reach this view.
        presenter.attachView(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(0, AppUtils.dip2px(6), ContextCompat.getColor(getActivity(), R.color.background));
        initCommonRecyclerView(createAdapter(), itemDecoration);
        // Keeps the header on screen while the empty view shows.
        itemAdapter.setHeaderAndEmpty(true);
        itemAdapter.openLoadAnimation(2);
        initHeader();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh re-enables load-more, which the last page may have turned off.
                page = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getMarketList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moved before the request, so onMarketSuccess compares the page just requested
                // with the page count.
                page++;
                getMarketList();

            }
        });
        // Row taps and child-view taps share one route into in2product.
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MarketBean.RecordsBean item = (MarketBean.RecordsBean) adapter.getItem(position);
                in2product(item);
            }
        });
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketBean.RecordsBean item = (MarketBean.RecordsBean) adapter.getItem(position);
                in2product(item);
            }
        });
    }

    private void initHeader() {
        // attachToRoot is false, so addHeaderView alone attaches the header while it still gets
        // the list's layout params.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.include_top_header, recyclerView, false);
        itemAdapter.addHeaderView(header);
    }


    /**
     * Routes a tapped product. Without a login user id the user is sent to LoginActivity;
     * otherwise the "show_page" preference, read as 0 when unset, chooses the screen. A null item
     * is ignored.
     */
    private void in2product(MarketBean.RecordsBean item) {
        if (item != null) {
            if (TextUtils.isEmpty(App.getInstance().getLoginUserId())) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            } else {
                int showPage = SharedUtil.getInt(getActivity(), "show_page", 0);
                // A value of 0 logs "doApply" to both analytics services and then opens the
                // product url in WebViewActivity; any other value opens ProductDetailsActivity
                // with only the id.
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

    private void getMarketList() {
        // Asks for category "top" for the current page, 20 rows per page.
        presenter.getMarket(App.getInstance().getPutaway(), "top", page, 20);
    }


    @Override
    protected void onVisible() {
        // Each time the fragment becomes visible, it starts over from page 1 as a refresh does, so
        // the rows are replaced and not appended again.
        super.onVisible();
        page = 1;
        mRefreshLayout.setEnableLoadMore(true);
        getMarketList();
    }

    private BaseQuickAdapter createAdapter() {
        itemAdapter = new SpeedAdapter();
        return itemAdapter;
    }

    @Override
    public void inject(ActivityComponent appComponent) {
        // Sets presenter from the component; initData relies on it.
        appComponent.inject(this);

    }


    @Override
    public void onFailed(String msg) {
        // The indicators stop, and a failed later page is asked for again by the next load-more.
        finishRefreshAndLoadMore();
        if (page > 1) {
            page--;
        }
        showToastMsg(msg);
        // The empty view shows only while the adapter has no rows, so earlier pages stay visible
        // after a later page fails.
        itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
        itemAdapter.notifyDataSetChanged();

    }

    @Override
    public void onMarketSuccess(MarketBean bean) {
        // The indicators stop after the rows change. A response without a records list stops them
        // and returns early.
        if (bean != null) {
            if (bean.getRecords() == null) {
                itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
                finishRefreshAndLoadMore();
                return;
            } else {
                // The server's current page decides: page 1 replaces every row, and any other page
                // appends.
                if (bean.getCurrent() == 1) {
                    itemAdapter.replaceData(bean.getRecords());
                } else {
                    itemAdapter.addData(bean.getRecords());
                }
                // Example: with 4 pages, the third load-more moves page to 4 and turns load-more
                // off; with 0 pages, load-more goes off on page 1.
                if (page >= bean.getPages()) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            // A null response shows the empty view and falls through to stop the indicators.
            itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);

        }
        finishRefreshAndLoadMore();


    }

    /**
     * Ends whichever indicator started the request; every path through onMarketSuccess and
     * onFailed reaches this.
     */
    public void finishRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        presenter.detachView();
    }
}
