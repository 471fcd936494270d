/*
 * Binds market records to item_product rows in a ranked list. The type string given at
 * construction decides which figures fill the tip, price and success text views. The rank badge
 * works as in CreditAdapter: positions 0 to 2 get their own background, colour and image, and
 * later rows get a padded number. Because type is fixed per instance, each adapter shows a single
 * mode.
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

public class ProductAdapter extends BaseQuickAdapter<MarketListBean.RecordsBean, BaseViewHolder> {

    /**
     * The mode key is compared against "success_rate_sort", "quick_sort", "top" and
     * "market_index", and any other value gives the default term layout. It must be non-null,
     * because convert calls equals on it.
     */
    private String type;

    public ProductAdapter(String type) {
        super(R.layout.item_product);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, MarketListBean.RecordsBean item) {

        Glide.with(mContext)
                .load(item.getProduct_logo())
                .error(R.mipmap.icon_logo)
                .bitmapTransform(new RoundedCornersTransformation(mContext, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                .into((ImageView) helper.getView(R.id.imTopLogo));
        helper.setText(R.id.tvTopName, item.getProduct_name() == null ? "" : item.getProduct_name());
        // Each branch resets the background, colour and both badge views, because recycled holders
        // keep state from their previous position.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.llTopItem, R.drawable.shape_top_1);
            helper.setTextColor(R.id.tvTopSuccess, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setVisible(R.id.tvTop, false);
            helper.setVisible(R.id.imTop, true);
            Glide.with(mContext)
                    .load(R.mipmap.icon_top1)
                    .into((ImageView) helper.getView(R.id.imTop));
        } else if (helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.llTopItem, R.drawable.shape_top_2);
            helper.setTextColor(R.id.tvTopSuccess, mContext.getResources().getColor(R.color.violet));
            helper.setVisible(R.id.tvTop, false);
            helper.setVisible(R.id.imTop, true);

            Glide.with(mContext)
                    .load(R.mipmap.icon_top2)
                    .into((ImageView) helper.getView(R.id.imTop));
        } else if (helper.getAdapterPosition() == 2) {
            helper.setBackgroundRes(R.id.llTopItem, R.drawable.shape_top_3);
            helper.setTextColor(R.id.tvTopSuccess, mContext.getResources().getColor(R.color.blue));
            helper.setVisible(R.id.tvTop, false);
            helper.setVisible(R.id.imTop, true);

            Glide.with(mContext)
                    .load(R.mipmap.icon_top3)
                    .into((ImageView) helper.getView(R.id.imTop));
        } else {
            helper.setBackgroundRes(R.id.llTopItem, R.drawable.shape_top_normal);
            helper.setTextColor(R.id.tvTopSuccess, mContext.getResources().getColor(R.color.colorPrimary));
            // Only positions 3 and above reach here: position 3 shows "04", and position 9 shows
            // "10" without the leading zero.
            if (helper.getAdapterPosition() < 9) {
                helper.setText(R.id.tvTop, "0" + (helper.getAdapterPosition() + 1));
            } else {
                helper.setText(R.id.tvTop, "" + (helper.getAdapterPosition() + 1));
            }
            helper.setVisible(R.id.tvTop, true);
            helper.setVisible(R.id.imTop, false);
        }

        // Every mode writes all three of tvTopTip, tvTopPrice and tvTopSuccess, so a recycled row
        // never shows a value left from an earlier bind; only the labels and contents differ
        // between modes.
        if (type.equals("success_rate_sort")) {
            helper.setText(R.id.tvTopTip, "成功率");
            helper.setText(R.id.tvTopPrice, NumberUtils.getLoanPrice(item.getMin_limit()) + "~" + NumberUtils.getLoanPrice(item.getMax_limit()) + "元");
            // A null success rate shows empty text; otherwise "%" is appended, so "85" becomes
            // "85%".
            helper.setText(R.id.tvTopSuccess, item.getSuccess_rate() == null ? "" : item.getSuccess_rate() + "%");
        } else if (type.equals("quick_sort")) {
            // quick_loan is shown exactly as the record holds it, under the "放款时间" label.
            helper.setText(R.id.tvTopSuccess, item.getQuick_loan());
            helper.setText(R.id.tvTopTip, "放款时间");
            helper.setText(R.id.tvTopPrice, NumberUtils.getLoanPrice(item.getMin_limit()) + "~" + NumberUtils.getLoanPrice(item.getMax_limit()) + "元");
        } else if (type.equals("top")) {
            // The day rate follows the same null rule as the success rate: empty when null,
            // otherwise the value with "%".
            helper.setText(R.id.tvTopSuccess, item.getDay_rate_new() == null ? "" : item.getDay_rate_new() + "%");
            helper.setText(R.id.tvTopTip, "日利率");
            helper.setText(R.id.tvTopPrice, NumberUtils.getLoanPrice(item.getMin_limit()) + "~" + NumberUtils.getLoanPrice(item.getMax_limit()) + "元");
        } else if (type.equals("market_index")) {
            // In this mode the views swap roles: tvTopSuccess holds the amount range, with its
            // unit moved into the tip label, and tvTopPrice holds the term.
            helper.setText(R.id.tvTopSuccess, NumberUtils.getLoanPrice(item.getMin_limit()) + "~" + NumberUtils.getLoanPrice(item.getMax_limit()));
            helper.setText(R.id.tvTopTip, "可贷额度(元)");
            // Days are tested before months, and any other unit is shown as years.
            if (item.getNormal_term_unit().contains("D")) {
                helper.setText(R.id.tvTopPrice, item.getNormal_term_min() + "~" + item.getNormal_term_max() + "天");
            } else if (item.getNormal_term_unit().contains("M")) {
                helper.setText(R.id.tvTopPrice, item.getNormal_term_min() + "~" + item.getNormal_term_max() + "个月");
            } else {
                helper.setText(R.id.tvTopPrice, item.getNormal_term_min() + "~" + item.getNormal_term_max() + "年");
            }
        } else {
            // The default mode matches CreditAdapter's binding, with the amount range in
            // tvTopPrice and the term in tvTopSuccess.
            helper.setText(R.id.tvTopPrice, NumberUtils.getLoanPrice(item.getMin_limit()) + "~" + NumberUtils.getLoanPrice(item.getMax_limit()) + "元");
            helper.setText(R.id.tvTopTip, "可贷期限");
            if (item.getNormal_term_unit().contains("D")) {
                helper.setText(R.id.tvTopSuccess, item.getNormal_term_min() + "~" + item.getNormal_term_max() + "天");
            } else if (item.getNormal_term_unit().contains("M")) {
                helper.setText(R.id.tvTopSuccess, item.getNormal_term_min() + "~" + item.getNormal_term_max() + "个月");
            } else {
                helper.setText(R.id.tvTopSuccess, item.getNormal_term_min() + "~" + item.getNormal_term_max() + "年");
            }
        }
    }
}
