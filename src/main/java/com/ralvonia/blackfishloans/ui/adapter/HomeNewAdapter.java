/*
 * Binds each market record to an item_home_header cell with name, amount range and rounded logo,
 * exactly as HomeHotAdapter does. The context comes from the mContext inherited from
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

public class HomeNewAdapter extends BaseQuickAdapter<MarketListBean.RecordsBean, BaseViewHolder> {

    public HomeNewAdapter() {
        super(R.layout.item_home_header);
    }


    @Override
    protected void convert(BaseViewHolder helper, MarketListBean.RecordsBean item) {

        // The range is built from the two limits passed through NumberUtils.getLoanPrice and
        // joined with "-"; no unit text is appended.
        helper.setText(R.id.tvHomeHeaderName, item.getProduct_name())
                .setText(R.id.tvHomeHeaderPrice, NumberUtils.getLoanPrice(item.getMin_limit()) + "-" + NumberUtils.getLoanPrice(item.getMax_limit()));
        // The radius-30 corners apply to all four corners, and the icon_logo mipmap is the
        // fallback when the load fails.
        Glide.with(mContext)
                .load(item.getProduct_logo())
                .error(R.mipmap.icon_logo)
                .bitmapTransform(new RoundedCornersTransformation(mContext, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                .into((ImageView) helper.getView(R.id.imHomeHeader));

    }
}
