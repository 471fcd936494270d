/*
 * Binds each market record to an item_mark row: name, maximum amount, application count, loan term
 * with a unit suffix, rate with a unit label, and a rounded logo. The term and the rate are each
 * formatted by testing a unit string for the letters M, Y and D. When no letter matches, the view
 * gets blank or placeholder text.
 */
package com.ralvonia.blackfishloans.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.MarketListBean;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MarketAdapter extends BaseQuickAdapter<MarketListBean.RecordsBean, BaseViewHolder> {

    public MarketAdapter() {
        super(R.layout.item_mark);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketListBean.RecordsBean item) {

        helper.setText(R.id.shop_tv_name, item.getProduct_name() == null ? "" : item.getProduct_name());
        // The max limit is shown exactly as the record holds it, without the NumberUtils
        // formatting used by the other adapters.
        helper.setText(R.id.shop_tv_money, item.getMax_limit());
        helper.setText(R.id.tvApplyNum, item.getProduct_applications());
        // Months are tested before days and years, so a unit containing several of these letters
        // reads as months. When nothing matches, an empty string is written, which also clears
        // text left over from a recycled row.
        if (item.getNormal_term_unit().contains("M")) {
            helper.setText(R.id.shop_tv_time, item.getNormal_term_min() + "~" + item.getNormal_term_max()+"个月");
        } else if (item.getNormal_term_unit().contains("D")) {
            helper.setText(R.id.shop_tv_time, item.getNormal_term_min() + "~" + item.getNormal_term_max()+"天");
        } else if (item.getNormal_term_unit().contains("Y")) {
            helper.setText(R.id.shop_tv_time, item.getNormal_term_min() + "~" + item.getNormal_term_max()+"年");
        } else {
            helper.setText(R.id.shop_tv_time, "");
        }
        // Rate text is written only when both the unit and the rate are present and the unit is M,
        // Y or D. Otherwise a plain "利率" label and "0%" are shown.
        if (item.getProduct_rate_units() != null && item.getProduct_new_rate() != null) {
            // Letters are tried in the order M, Y, D, and the rate always gets "%" appended: a
            // rate of "0.05" with unit "M" shows "0.05%" next to "月利率：".
            if (item.getProduct_rate_units().contains("M")) {
                helper.setText(R.id.shop_tv_rate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvSpeedRateUnit, "月利率：");
            } else if (item.getProduct_rate_units().contains("Y")) {
                helper.setText(R.id.shop_tv_rate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvSpeedRateUnit, "年利率：");
            } else if (item.getProduct_rate_units().contains("D")) {
                helper.setText(R.id.shop_tv_rate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvSpeedRateUnit, "日利率：");
            } else {
                helper.setText(R.id.tvSpeedRateUnit, "利率");
                helper.setText(R.id.shop_tv_rate, "0%");
            }
        } else {
            helper.setText(R.id.tvSpeedRateUnit, "利率");
            helper.setText(R.id.shop_tv_rate, "0%");
        }
        Glide.with(mContext)
                .load(item.getProduct_logo())
                .error(R.mipmap.icon_logo)
                .bitmapTransform(new RoundedCornersTransformation(mContext, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                .into((ImageView) helper.getView(R.id.shop_img_logo));

    }
}
