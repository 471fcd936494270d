/*
 * Binds each market record to an item_home_header cell showing the product name, the amount range
 * and a rounded logo. The adapter holds no state of its own and uses the mContext inherited from
 * BaseQuickAdapter.
 */
package com.ralvonia.blackfishloans.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.MarketListBean;
import com.ralvonia.blackfishloans.utils.NumberUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeHotAdapter extends BaseQuickAdapter<MarketListBean.RecordsBean, BaseViewHolder> {

    public HomeHotAdapter() {
        super(R.layout.item_home_header);
    }


    @Override
    protected void convert(BaseViewHolder helper, MarketListBean.RecordsBean item) {

        // Both limits are passed through NumberUtils.getLoanPrice and joined with "-" with no
        // currency suffix, unlike the "~…元" form used in CreditAdapter.
        helper.setText(R.id.tvHomeHeaderName, item.getProduct_name())
                .setText(R.id.tvHomeHeaderPrice, NumberUtils.getLoanPrice(item.getMin_limit()) + "-" + NumberUtils.getLoanPrice(item.getMax_limit()));
        // A failed load shows the icon_logo mipmap, and all four corners are rounded with radius
        // 30 and no margin.
        Glide.with(mContext)
                .load(item.getProduct_logo())
                .error(R.mipmap.icon_logo)
                .bitmapTransform(new RoundedCornersTransformation(mContext, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                .into((ImageView) helper.getView(R.id.imHomeHeader));

    }
}
