/*
 * Renders a page of MarketBean sections in a RecyclerView. Each item's type selects both its
 * layout and how its nested list is filled. Type 1 becomes a horizontal banner strip backed by
 * HotBannerAdapter. Types 0 and 2 share one layout and become a vertical list of records backed by
 * HotListAdapter. Every bind gives the row's nested RecyclerView a new layout manager and a new
 * inner adapter.
 */
package com.ralvonia.blackfishloans.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.MarketBean;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.widget.DividerItemDecoration;

import java.util.List;

public class HotAdapter extends BaseMultiItemQuickAdapter<MarketBean, BaseViewHolder> {


    /**
     * The numbers registered here must match the values returned by MarketBean.getItemType. Types
     * 0 and 2 use the same layout, and convert fills them with the same code.
     */
    public HotAdapter(List<MarketBean> data) {
        super(data);
        addItemType(0, R.layout.item_home_market_list);
        addItemType(1, R.layout.item_hot_banner);
        addItemType(2, R.layout.item_home_market_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, MarketBean item) {
        // A new layout manager is created on each bind because a RecyclerView must not share one
        // manager with another list.
        RecyclerView.LayoutManager manager;
        // A 1dp divider in the background colour, added only to a nested list that has none yet,
        // so a recycled row keeps one.
        DividerItemDecoration decor = new DividerItemDecoration(
                0, AppUtils.dip2px(1),
                ContextCompat.getColor(mContext, R.color.background));
        // Only types 0, 1 and 2 have a case. An item of any other type leaves its nested list
        // unbound.
        switch (item.getItemType()) {
            case 1:
                manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView bannerList = helper.getView(R.id.hot_banner_list);
                bannerList.setLayoutManager(manager);
                // Setting a new adapter on each bind replaces whatever banners the recycled row
                // showed before.
                bannerList.setAdapter(new HotBannerAdapter(item.getBannerBeans()));
                break;
            case 0:
                manager = new LinearLayoutManager(mContext);
                RecyclerView marketList = helper.getView(R.id.home_market_list);
                marketList.setLayoutManager(manager);
                if (marketList.getItemDecorationCount() == 0) {
                    marketList.addItemDecoration(decor);
                }
                // The nested list shows item.getRecords() and gets a new HotListAdapter on every
                // bind.
                marketList.setAdapter(new HotListAdapter(item.getRecords()));
                break;
            // This case uses the same view id, divider rule and adapter as case 0.
            case 2:
                manager = new LinearLayoutManager(mContext);
                RecyclerView marketListRecommend = helper.getView(R.id.home_market_list);
                marketListRecommend.setLayoutManager(manager);
                if (marketListRecommend.getItemDecorationCount() == 0) {
                    marketListRecommend.addItemDecoration(decor);
                }
                marketListRecommend.setAdapter(new HotListAdapter(item.getRecords()));
                break;
        }

    }


}
