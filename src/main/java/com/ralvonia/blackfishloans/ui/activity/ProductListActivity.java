/*
 * Shows a paged list of market products in a pull-to-refresh RecyclerView and opens a product when
 * a row is tapped. Pulling down, or the automatic refresh at start, resets page to 1 and asks the
 * injected presenter for that page; loading more increments page first. The presenter answers
 * through onMarketList or onMarketListError. These fill or trim the adapter, adjust page and the
 * load-more switch, and end whichever refresh or load animation is running. The title and the
 * search type come from the starting intent's "name" and "type" extras.
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.ralvonia.blackfishloans.App;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.MarketListBean;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseActivity;
import com.ralvonia.blackfishloans.ui.adapter.MarketAdapter;
import com.ralvonia.blackfishloans.ui.contract.ProductListContract;
import com.ralvonia.blackfishloans.ui.presenter.ProductListPresenter;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.NetUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.widget.DividerItemDecoration;

import javax.inject.Inject;

public class ProductListActivity extends BaseActivity implements ProductListContract.IView {

    @Inject
    ProductListPresenter presenter;
    /**
     * One-based number of the page last requested. The refresh and load-more listeners change it
     * before calling getProduct, and onMarketListError steps it back after a failed later page.
     */
    private int page = 1;
    @BindView(R.id.tv_title_text)
    TextView tvListTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private MarketAdapter itemAdapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvListTitle.setText(getIntent().getStringExtra("name"));
        // The presenter is attached before autoRefresh so the first request has a view to deliver
        // its result to.
        presenter.attachView(this);
        // Puts an 8 dp divider, converted to pixels and drawn in the background colour, between
        // list rows.
        DividerItemDecoration divider = new DividerItemDecoration(0, AppUtils.dip2px(8.0F), ContextCompat.getColor(mContext, R.color.background));
        initCommonRecyclerView(createAdapter(), divider);
        itemAdapter.setOnItemClickListener(onItemClickListener);
        // Fires the refresh listener from initListener, so the first page comes through the same
        // path as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
    }

    protected BaseQuickAdapter createAdapter() {
        itemAdapter = new MarketAdapter();
        return itemAdapter;
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MarketListBean.RecordsBean item = (MarketListBean.RecordsBean) adapter.getItem(position);
            if (item == null) return;
            in2Product(item);
        }
    };

    private void in2Product(MarketListBean.RecordsBean item){
        // login is read before the network check but is used only on the web path.
        boolean login = SharedUtil.getBoolean(mContext, "login", false);
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
            return;
        }

        // The "show_page" setting picks the screen. The value 1, which is also the default when
        // nothing is stored, opens the native details screen with only the id. Any other value
        // sends logged-in users to the web view with the product's url and sends everyone else to
        // login.
        if (SharedUtil.getInt(this, "show_page", 1) == 1) {
            Intent intent = new Intent(mContext, ProductDetailsActivity.class);
            intent.putExtra("product_id", item.getId());
            mContext.startActivity(intent);
        } else {
            if (login) {
                MobclickAgent.onEvent(this, "doApply");
                StatService.onEvent(this, "doApply", "申请");
                Bundle bundle = new Bundle();
                bundle.putLong("product_id", item.getId());
                bundle.putString("url", item.getProduct_url());
                doIntent(WebViewActivity.class, bundle);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void getProduct() {
        // The first argument comes from the application object, and the page size is fixed at 20
        // by getPageSize.
        presenter.getMarket(App.getInstance().getPutaway(), getSearchType(), page, getPageSize());
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Load more is switched back on here because onMarketList turns it off once the
                // last page is reached.
                mRefreshLayout.setEnableLoadMore(true);
                getProduct();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getProduct();
            }
        });
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public String getSearchType() {
        return getIntent().getStringExtra("type");
    }

    @Override
    public void onMarketList(MarketListBean marketListBean) {
        // A null bean, null records or an empty list all show the no-data layout, and page and the
        // load-more switch are left as they were.
        if (marketListBean == null || marketListBean.getRecords() == null || marketListBean.getRecords().size() <= 0) {
            itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
        } else {
            // The response's own current page, not the local page, decides between replacing the
            // list and appending to it.
            if (marketListBean.getCurrent() == 1) {
                itemAdapter.replaceData(marketListBean.getRecords());
            } else {
                itemAdapter.addData(marketListBean.getRecords());
            }
            // With pages equal to 3, loading pages 1 and 2 keeps load more on. When page reaches 3
            // it is turned off, so no request for page 4 is made.
            if (page >= marketListBean.getPages()) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            itemAdapter.notifyDataSetChanged();
        }
        finishRefreshAndLoadMore();
    }

    public void finishRefreshAndLoadMore() {
        // Each state is checked before it is finished, so one call ends either a pull refresh or a
        // load more without touching the other.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onMarketListError(String error) {
        // A failed first page empties the list. A failed later page keeps the items already shown
        // and steps the page back, so the next load-more asks for it again.
        if (page == 1) {
            itemAdapter.setNewData(null);
        } else {
            page--;
        }
        finishRefreshAndLoadMore();
        showToastMsg(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching on destroy stops presenter results from reaching this finished activity.
        presenter.detachView();
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @OnClick(R.id.iv_title_return)
    public void onClick(View v) {
        // Only the back arrow is bound to this method; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            default:
                break;
        }
    }
}
