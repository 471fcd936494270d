/*
 * Binds one loan record to an include_market row. The row shows the name, a price range, a loan
 * term with its unit, a rate with its unit, a rounded logo, a feature tag, an application count
 * and three tag icons. The adapter starts with no data, so rows appear only once data is given to
 * the base adapter. The apply button is registered as a child view, and the owning screen handles
 * its taps.
 */
package com.ralvonia.blackfishloans.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.MarketBean;
import com.ralvonia.blackfishloans.utils.NumberUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SpeedAdapter extends BaseQuickAdapter<MarketBean.RecordsBean, BaseViewHolder> {


    public SpeedAdapter() {
        super(R.layout.include_market);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketBean.RecordsBean item) {
        helper.setText(R.id.tvMarketName, item.getProduct_name());
        helper.setText(R.id.tvMarketPrice, NumberUtils.getLoanPrice(item.getMin_limit())
                + "-" + NumberUtils.getLoanPrice(item.getMax_limit()));
        // The term range shows only when the unit, max and min are all non-empty. Otherwise the
        // row falls back to a term of "1" with the day unit.
        if (!TextUtils.isEmpty(item.getNormal_term_unit()) && !TextUtils.isEmpty(item.getNormal_term_max()) && !TextUtils.isEmpty(item.getNormal_term_min())) {
            helper.setText(R.id.tvMarketTime, item.getNormal_term_min() + "-" + item.getNormal_term_max());
            // Units are tested in the order D, M, Y, and the first match wins. "DM" shows the day
            // unit.
            if (item.getNormal_term_unit().contains("D")) {
                helper.setText(R.id.tvMonthUnit, "天");
            } else if (item.getNormal_term_unit().contains("M")) {
                helper.setText(R.id.tvMonthUnit, "个月");
            } else if (item.getNormal_term_unit().contains("Y")) {
                helper.setText(R.id.tvMonthUnit, "年");
            }
        } else {
            helper.setText(R.id.tvMarketTime, "1");
            helper.setText(R.id.tvMonthUnit, "天");
        }
        // Same rate rule as the hot list: M, Y, D in that order, and "0%" when unit or rate is
        // missing or the unit is none of these.
        if (item.getProduct_rate_units() != null && item.getProduct_new_rate() != null) {
            if (item.getProduct_rate_units().contains("M")) {
                helper.setText(R.id.tvMarketRate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvMarketRateUnit, "月利率");
            } else if (item.getProduct_rate_units().contains("Y")) {
                helper.setText(R.id.tvMarketRate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvMarketRateUnit, "年利率");
            } else if (item.getProduct_rate_units().contains("D")) {
                helper.setText(R.id.tvMarketRate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvMarketRateUnit, "日利率");
            } else {
                helper.setText(R.id.tvMarketRateUnit, "利率");
                helper.setText(R.id.tvMarketRate, "0%");
            }
        } else {
            helper.setText(R.id.tvMarketRateUnit, "利率");
            helper.setText(R.id.tvMarketRate, "0%");
        }
        Glide.with(mContext).load(item.getProduct_logo()).bitmapTransform(new RoundedCornersTransformation(mContext, 30, 0))
                .into((ImageView) helper.getView(R.id.imHotLogo));
        helper.setText(R.id.tvItemTag, item.getProduct_feature());
        helper.addOnClickListener(R.id.btnApply);
        // The test is strictly greater than. A count of 15000 goes through NumberUtils.getPv,
        // while 10000 shows as "10000人申请".
        if (item.getProduct_applications() > 10000) {
            helper.setText(R.id.tvMarketNum, NumberUtils.getPv(item.getProduct_applications()) + "人申请");
        } else {
            helper.setText(R.id.tvMarketNum, item.getProduct_applications() + "人申请");
        }
        // Each tag sets its visibility in both branches because rows are recycled. Only a value of
        // exactly 1 shows the hot tag.
        if (item.getIs_hot() == 1) {
            helper.setVisible(R.id.imTagHot, true);
        } else {
            helper.setVisible(R.id.imTagHot, false);
        }

        // This tag shows only above 120000 applications. 120000 hides it and 120001 shows it.
        if (item.getProduct_applications() > 120000) {
            helper.setVisible(R.id.imTagHeight, true);
        } else {
            helper.setVisible(R.id.imTagHeight, false);
        }

        // The new tag follows is_interest, and only a value of 1 shows it.
        if (item.getIs_interest() == 1) {
            helper.setVisible(R.id.imTagNew, true);
        } else {
            helper.setVisible(R.id.imTagNew, false);
        }

    }
}
