/*
 * Shows a paged list of market products fetched through an injected presenter, with
 * pull-to-refresh and load-more. initData attaches the fragment as the presenter's view, sets up
 * the adapter and list, requests the first page and wires the refresh, load-more and row-click
 * listeners. The presenter reads the shared page counter through getPageNo. Refresh resets the
 * counter to 1, load-more raises it, and failed requests step it back. Results arrive in
 * onMarketList or onError, and both stop any running spinner.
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

public class MarketFragment extends BaseFragment implements MarketContract.SearchPopView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvRecommit)
    TextView tvRecommit;

    @Inject
    MarketPresenter presenter;

    /**
     * Page requested or last loaded, starting at 1; getMarketList sends it through getPageNo, so
     * it must be set before each request.
     */
    private int page = 1;

    /**
     * Assigned only inside createAdapter, which initData calls before the click listener is
     * attached to this field.
     */
    private MarketAdapter itemAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_market, container, false);
    }

    @Override
    protected void initData() {
        // Attaching first gives the presenter a view to deliver onMarketList or onError to when
        // the request below completes.
        presenter.attachView(this);
        tvRecommit.setText("新口子");
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(0, AppUtils.dip2px(8f), ContextCompat.getColor(getActivity(), R.color.background));
        // createAdapter also stores the adapter in itemAdapter, so the list and later data updates
        // share one instance.
        initCommonRecyclerView(createAdapter(), dividerItemDecoration);
        getMarketList();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and turns load-more back on, since onMarketList may
                // have switched it off after the last page.
                page = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getMarketList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request: from page 2 this asks for page 3, and
                // a failed request steps it back to 2.
                ++page;
                getMarketList();
            }
        });
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item shows a toast and stops, so no navigation happens without an id and
                // URL.
                final MarketListBean.RecordsBean item = (MarketListBean.RecordsBean) adapter.getItem(position);

                if (item == null) {
                    showToastMsg("请联系管理员");
                    return;
                }

                // Without a network nothing opens and a toast is shown instead.
                if (!NetUtils.isConnected(getActivity())) {
                    Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
                    return;
                }
                in2ProductInfo(item.getId(), item.getProduct_url());
            }
        });

    }

    /**
     * show_page defaults to 1, which opens the detail screen. Any other value opens the product
     * URL in a web view when userId is non-empty, and the login screen otherwise. The analytics
     * events fire only on the web-view path.
     */
    private void in2ProductInfo(long productId, String productUrl) {
        int showPage = SharedUtil.getInt(getActivity(), "show_page", 1);
        if (showPage == 1) {
            Intent intent = new Intent(mContext, ProductDetailsActivity.class);
            intent.putExtra("product_id", productId);
            mContext.startActivity(intent);
        } else {
            String userId = App.getInstance().getLoginUserId();
            if (!TextUtils.isEmpty(userId)) {
                MobclickAgent.onEvent(mContext, "doApply");
                StatService.onEvent(mContext, "doApply", "申请");
                Bundle bundle = new Bundle();
                bundle.putLong("product_id", productId);
                bundle.putString("url", productUrl);
                doIntent(WebViewActivity.class, bundle);
            } else {
                doIntent(Login2Activity.class);
            }
        }
    }

    private void initHeader() {
        View headerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.include_market_header, recyclerView, false);
        itemAdapter.addHeaderView(headerView);
    }

    private BaseQuickAdapter createAdapter() {
        // Assigns the field and returns the same object, so initCommonRecyclerView and
        // onMarketList work on one adapter.
        return itemAdapter = new MarketAdapter();
    }

    private void getMarketList() {
        // Showing content first clears any earlier no-network or error view before the new
        // request.
        multipleStatusView.showContent();
        if (NetUtils.isConnected(mContext)) {
            // The page number comes from the shared counter, so refresh and load-more only need to
            // change page before calling here.
            presenter.findProductByLimitDeadlineOrderCondition(App.getInstance().getPutaway(), "3", getPageNo(), MParameter.PAGE_SIZE);
        } else {
            multipleStatusView.showNoNetwork();
            // No response will arrive on this path, so the spinners are stopped here.
            finishRefreshAndLoadMore();
            // A skipped later page is asked for again by the next load-more.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onMarketList(MarketListBean bean) {
        if (bean != null) {
            if (bean.getRecords().size() > 0) {
                // Page 1 replaces all rows, so a refresh drops earlier pages, while later pages
                // are appended after the current rows.
                if (bean.getCurrent() == 1) {
                    itemAdapter.replaceData(bean.getRecords());
                } else {
                    itemAdapter.addData(bean.getRecords());
                }
                // With pages = 4, load-more turns off once page reaches 4 and stays off until a
                // refresh turns it back on.
                if (page >= bean.getPages()) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                itemAdapter.notifyDataSetChanged();
            } else {
                // An empty record list shows the empty view and leaves page unchanged.
                multipleStatusView.showEmpty();
            }
        } else {
            multipleStatusView.showError();
        }
        // Runs on every branch, so a response of any kind ends the refresh or load-more spinner.
        finishRefreshAndLoadMore();
    }

    public void finishRefreshAndLoadMore() {
        // Each spinner is checked before it is finished, so calling this when neither runs does
        // nothing.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(ApiException e, int code) {
        // Only code 0 replaces the list with the error view and steps a later page back, so the
        // next load-more asks for it again. Other codes keep the current rows, but the spinners
        // still stop.
        if (code == 0) {
            multipleStatusView.showError();
            if (page > 1) {
                page--;
            }
        }
        finishRefreshAndLoadMore();
    }


    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops the presenter from calling back into a destroyed
        // fragment.
        presenter.detachView();
    }


}
