/*
 * Shows each banner's image in the item_banner layout. The icon_banner image appears while the
 * banner loads and again if the load fails. Tapping a banner opens its link in WebViewActivity
 * under the "url" extra. A user who is not logged in goes to the login screen instead.
 */
package com.ralvonia.blackfishloans.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonia.blackfishloans.App;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.MarketBean;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;

import java.util.List;

public class HotBannerAdapter extends BaseQuickAdapter<MarketBean.BannerBean, BaseViewHolder> {
    /**
     * Each row uses the item_banner layout. The list may be null.
     */
    public HotBannerAdapter(@Nullable List<MarketBean.BannerBean> data) {
        super(R.layout.item_banner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MarketBean.BannerBean item) {
        Glide.with(mContext).load(item.getBanner_logo())
                .error(R.mipmap.icon_banner)
                .placeholder(R.mipmap.icon_banner)
                .into((ImageView) helper.getView(R.id.imBanner));
        // The listener is set on every bind so it captures this row's final item, and the tap
        // opens that banner's link.
        helper.setOnClickListener(R.id.imBanner, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is the stored "user_id" preference. An empty id goes to login.
                if (TextUtils.isEmpty(App.getInstance().getLoginUserId())){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }else{
                    // Only the link is passed, under "url", with no product id.
                    Intent intent = new Intent(mContext,WebViewActivity.class);
                    intent.putExtra("url",item.getBanner_link());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
