/*
 * Binds one loan record to an item_speed row. The row shows the name, a min-to-max price range, a
 * rate with a unit label, the number of applications, the quick-loan text, the feature tag and a
 * logo with rounded corners. The apply button is registered as a child view, so the screen that
 * owns this adapter reacts to the tap through the library's child-click listener.
 */
package com.ralvonia.blackfishloans.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.MarketBean;
import com.ralvonia.blackfishloans.utils.NumberUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HotListAdapter extends BaseQuickAdapter<MarketBean.RecordsBean, BaseViewHolder> {
    public HotListAdapter(@Nullable List<MarketBean.RecordsBean> data) {
        super(R.layout.item_speed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketBean.RecordsBean item) {
        helper.setText(R.id.tvSpeedName, item.getProduct_name());
        // Each limit is formatted on its own by NumberUtils.getLoanPrice, and the two results are
        // joined with "-" to give "min-max".
        helper.setText(R.id.tvSpeedPrice, NumberUtils.getLoanPrice(item.getMin_limit())
                + "-" + NumberUtils.getLoanPrice(item.getMax_limit()));
        // The rate shows only when both unit and rate are present. The unit is checked for M, then
        // Y, then D, so the first match wins. A unit with none of these shows "0%" as below.
        if (item.getProduct_rate_units() != null && item.getProduct_new_rate() != null) {
            // contains matches anywhere in the string. A unit such as "MY" counts as monthly
            // because the M check runs first.
            if (item.getProduct_rate_units().contains("M")){
                helper.setText(R.id.tvSpeedRate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvSpeedRateUnit, "月利率");
            }else if (item.getProduct_rate_units().contains("Y")){
                helper.setText(R.id.tvSpeedRate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvSpeedRateUnit, "年利率");
            }else if (item.getProduct_rate_units().contains("D")){
                helper.setText(R.id.tvSpeedRate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvSpeedRateUnit, "日利率");
            }else {
                helper.setText(R.id.tvSpeedRateUnit, "利率");
                helper.setText(R.id.tvSpeedRate, "0%");
            }
        } else {
            helper.setText(R.id.tvSpeedRateUnit, "利率");
            helper.setText(R.id.tvSpeedRate, "0%");
        }

        // Appending "" turns the count into a String, so it is set as text.
        helper.setText(R.id.tvApplyNum, item.getProduct_applications()+"");
        helper.setText(R.id.tvSpeedTime, item.getQuick_loan());
        helper.setText(R.id.tvSpeedTag, item.getProduct_feature());
        Glide.with(mContext)
                .load(item.getProduct_logo())
                .bitmapTransform(new RoundedCornersTransformation(mContext, 30, 0))
                .into((ImageView) helper.getView(R.id.imSpeedLogo));
        // This only registers the button as a child view. Taps reach the owner's item-child click
        // listener.
        helper.addOnClickListener(R.id.tvSpeedApply);
    }
}
