/*
 * Binds each market record to an item_home row: name, one-line tag and application count go
 * straight into text views, and the logo loads with rounded corners. The context comes from
 * mContext, inherited from BaseQuickAdapter, so the constructor takes no arguments.
 */
package com.ralvonia.blackfishloans.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.MarketListBean;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeAdapter extends BaseQuickAdapter<MarketListBean.RecordsBean, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_home);
    }


    @Override
    protected void convert(BaseViewHolder helper, MarketListBean.RecordsBean item) {

        // setText returns the holder, so the three calls are chained on it and the values are
        // passed exactly as the record holds them.
        helper.setText(R.id.tvHomeName, item.getProduct_name())
                .setText(R.id.tvHomeTag, item.getOne_word())
                .setText(R.id.tvHomeApply, item.getProduct_applications());
        Glide.with(mContext)
                .load(item.getProduct_logo())
                .error(R.mipmap.icon_logo)
                .bitmapTransform(new RoundedCornersTransformation(mContext, 30, 0))
                .into((ImageView) helper.getView(R.id.imHomeItem));

    }
}
