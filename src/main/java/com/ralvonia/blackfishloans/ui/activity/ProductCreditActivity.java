/*
 * Shows a list of credit products from the presenter and opens one when tapped. initView attaches
 * the presenter, builds the adapter and a spaced divider, turns off both pull gestures and starts
 * an automatic refresh, and initData also requests the products directly. The refresh and
 * load-more listeners set page, which decides whether onCreditSucceed replaces or appends the
 * list. A tapped item leads to a detail screen, a web view or a login screen, depending on network
 * state, the stored "show_page" value and the stored login flag.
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
import com.ralvonia.blackfishloans.bean.CreditBean;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseActivity;
import com.ralvonia.blackfishloans.ui.adapter.CreditAdapter;
import com.ralvonia.blackfishloans.ui.contract.ProductListContract;
import com.ralvonia.blackfishloans.ui.presenter.ProductListPresenter;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.NetUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.widget.DividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class ProductCreditActivity extends BaseActivity implements ProductListContract.ICreditView {
    private CreditAdapter itemAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * A value of 1 means the next result replaces the list; any higher value makes onCreditSucceed
     * append instead.
     */
    private int page = 1;
    @Inject
    ProductListPresenter presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title_text)
    TextView tvListTitle;
    /**
     * A null item at the tapped position is ignored and not passed on to in2Product.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            CreditBean creditBean = (CreditBean) adapter.getItem(position);
            if (creditBean == null) {
                return;
            }
            in2Product(creditBean);
        }
    };

    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    protected BaseQuickAdapter createAdapter() {
        this.itemAdapter = new CreditAdapter(this);
        return this.itemAdapter;
    }

    protected void initData() {
        getProduct();
    }

    protected void initView(Bundle bundle) {
        // Puts the "name" intent extra into the title template; if the extra is missing,
        // String.format writes the text null in its place.
        this.tvListTitle.setText(String.format("%s 排行榜", new Object[]{getIntent().getStringExtra("name")}));
        this.presenter.attachView(this);
        DividerItemDecoration divider = new DividerItemDecoration(0, AppUtils.dip2px(6.0f), ContextCompat.getColor(this.mContext, R.color.background));
        // createAdapter runs here and sets itemAdapter, so the item click listener below must be
        // attached after this call.
        initCommonRecyclerView(createAdapter(), divider);
        // Both pull gestures are switched off here, and the refresh listener is the only place in
        // this class that turns load-more back on.
        this.mRefreshLayout.setEnableRefresh(false);
        this.mRefreshLayout.setEnableLoadMore(false);
        this.itemAdapter.setOnItemClickListener(this.onItemClickListener);
        this.mRefreshLayout.autoRefresh();
    }

    private void in2Product(CreditBean creditBean) {
        boolean loggedIn = SharedUtil.getBoolean(this.mContext, "login", false);
        // When offline, only a toast is shown and no screen opens.
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this.mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
        } else if (SharedUtil.getInt(this, "show_page", 1) == 1) {
            Intent intent = new Intent(this.mContext, ProductDetailsActivity.class);
            intent.putExtra("product_id", creditBean.getId());
            this.mContext.startActivity(intent);
        } else if (loggedIn) {
            MobclickAgent.onEvent(this, "doApply");
            StatService.onEvent(this, "doApply", "申请");
            Bundle bundle = new Bundle();
            bundle.putLong("product_id", creditBean.getId());
            bundle.putString("url", creditBean.getProduct_url());
            doIntent(WebViewActivity.class, bundle);
        } else {
            startActivity(new Intent(this.mContext, Login2Activity.class));
        }
    }

    protected void onPause() {
        super.onPause();
    }

    private void getProduct() {
        this.presenter.findProductCreditCardAll(App.getInstance().getPutaway());
    }

    protected void initListener() {
        this.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and re-enables load-more so the list can grow again
                // past the first page.
                ProductCreditActivity.this.page = 1;
                ProductCreditActivity.this.mRefreshLayout.setEnableLoadMore(true);
                ProductCreditActivity.this.getProduct();
            }
        });
        this.mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more raises page by one, so the next non-empty result is appended to
                // the existing rows.
                ProductCreditActivity.this.page = ProductCreditActivity.this.page + 1;
                ProductCreditActivity.this.getProduct();
            }
        });
    }

    public void finishRefreshAndLoadMore() {
        // Both indicators are finished together because the same callbacks end either gesture.
        this.mRefreshLayout.finishRefresh();
        this.mRefreshLayout.finishLoadMore();
    }

    protected void onDestroy() {
        super.onDestroy();
        this.presenter.detachView();
    }

    @OnClick({R.id.iv_title_return})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_return) {
            finish();
        }
    }

    public void onCreditSucceed(List<CreditBean> list) {
        // A null or empty list keeps the current rows, but the indicators still stop. For example,
        // an empty result at page 3 leaves the rows from pages 1 and 2 shown.
        if (list != null && list.size() > 0) {
            if (this.page == 1) {
                this.itemAdapter.replaceData(list);
            } else {
                this.itemAdapter.addData(list);
            }
            this.itemAdapter.notifyDataSetChanged();
        }
        finishRefreshAndLoadMore();
    }

    protected int setContentViewId() {
        return R.layout.activity_product_list;
    }

    public void onError(String message) {
        // The indicators are stopped before the message is shown, so the list is not left looking
        // like it is still loading.
        finishRefreshAndLoadMore();
        showToastMsg(message);
    }
}
