/*
 * Binds each CreditBean to an item_product row in a ranked list, showing logo, name, amount range
 * and loan term. A rank badge is chosen from the row's adapter position: the first three positions
 * get their own background, term colour and image, and later rows show a padded rank number
 * instead.
 */
package com.ralvonia.blackfishloans.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.CreditBean;
import com.ralvonia.blackfishloans.utils.NumberUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CreditAdapter extends BaseQuickAdapter<CreditBean, BaseViewHolder> {


    /**
     * Because it is declared here, this field hides the one of the same name inherited from
     * BaseQuickAdapter, so every Glide call and colour lookup in convert uses the context given to
     * the constructor.
     */
    private Context mContext;

    public CreditAdapter(Context context) {
        super(R.layout.item_product);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditBean item) {

        // The logo is cropped to radius-30 corners with no margin, and the icon_logo mipmap is
        // shown if the load fails.
        Glide.with(mContext)
                .load(item.getProduct_logo())
                .error(R.mipmap.icon_logo)
                .bitmapTransform(new RoundedCornersTransformation(mContext, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                .into((ImageView) helper.getView(R.id.imTopLogo));
        helper.setText(R.id.tvTopName, item.getProduct_name() == null ? "" : item.getProduct_name());
        // Every branch sets the background, the term colour and the visibility of both tvTop and
        // imTop, because a recycled holder keeps whatever an earlier position set. Leaving one of
        // these out would let a top-three badge leak onto a later row.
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
            // Positions 0 to 2 never reach here, so the rank is position plus one, padded to two
            // digits: position 3 shows "04", position 8 shows "09", and position 9 shows "10"
            // unpadded.
            if (helper.getAdapterPosition() < 9) {
                helper.setText(R.id.tvTop, "0" + (helper.getAdapterPosition() + 1));
            } else {
                helper.setText(R.id.tvTop, "" + (helper.getAdapterPosition() + 1));
            }
            helper.setVisible(R.id.tvTop, true);
            helper.setVisible(R.id.imTop, false);
        }
        helper.setText(R.id.tvTopPrice, NumberUtils.getLoanPrice(item.getMin_limit()) + "~" + NumberUtils.getLoanPrice(item.getMax_limit()) + "元");
        helper.setText(R.id.tvTopTip, "可贷期限");
        // Only "D" and "M" are tested, and "D" is tested first; any other unit falls through to
        // years, so min 1, max 3 with unit "Y" gives "1~3年".
        if (item.getNormal_term_unit().contains("D")) {
            helper.setText(R.id.tvTopSuccess, item.getNormal_term_min() + "~" + item.getNormal_term_max() + "天");
        } else if (item.getNormal_term_unit().contains("M")) {
            helper.setText(R.id.tvTopSuccess, item.getNormal_term_min() + "~" + item.getNormal_term_max() + "个月");
        } else {
            helper.setText(R.id.tvTopSuccess, item.getNormal_term_min() + "~" + item.getNormal_term_max() + "年");
        }
    }
}
