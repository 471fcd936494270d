/*
 * Binds a list of loan product records to list rows that show the product name, the maximum limit
 * formatted as a price and a circle-cropped logo. getView builds a row once, caches its views in a
 * ViewHolder stored on the row's tag, and fills the row again on every bind. Tapping a row picks
 * its target from stored preferences. With no stored "user_id" it opens login. With a "show_page"
 * value of 0 it logs an apply event and opens the product URL in a web view. With any other value
 * it opens the product details screen.
 */
package com.ralvonia.blackfishloans.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.MarketBean;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductDetailsActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.utils.NumberUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class HomeSpeedAdapter extends BaseAdapter{

    private Context context;
    /**
     * The constructor overwrites this empty list with whatever it is given, which may be null.
     * getCount treats a null list as zero rows.
     */
    private List<MarketBean.RecordsBean> data = new ArrayList<>();

    public HomeSpeedAdapter(List<MarketBean.RecordsBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so an id follows the position rather than the record.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only a new row is inflated and has its four views looked up. A recycled row reuses the
        // holder from its tag, so every bind below must set the text, image and listener again, or
        // the previous record's values would stay visible.
        if(view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_home_speed_loan, null);
            holder.imHomeSpeedName = view.findViewById(R.id.imHomeSpeedName);
            holder.imHomeSpeedPrice = view.findViewById(R.id.imHomeSpeedPrice);
            holder.imageView = view.findViewById(R.id.imHomeSpeedLogo);
            holder.rlSpeed = view.findViewById(R.id.rlSpeed);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        holder.imHomeSpeedName.setText(data.get(i).getProduct_name());
        // Only the maximum limit is shown here. Its formatting comes entirely from
        // NumberUtils.getLoanPrice.
        holder.imHomeSpeedPrice.setText(NumberUtils.getLoanPrice(data.get(i).getMax_limit()));

        Glide.with(context).
                load(data.get(i).getProduct_logo())
                .bitmapTransform(new CropCircleTransformation(context))
                .into(holder.imageView);


        // A fresh listener is set on each bind so that it captures this row's position i. It reads
        // data.get(i) only at tap time, so the list must still hold that index when the user taps.
        holder.rlSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context!=null) {
                    // A missing or empty "user_id" preference counts as logged out. The user goes
                    // to login and no product screen opens.
                    if (TextUtils.isEmpty(SharedUtil.getString(context,"user_id",null))) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }else{
                        // An unset "show_page" reads as 0, so by default the tap records the apply
                        // event with both analytics calls and opens the web view.
                        if(SharedUtil.getInt(context,"show_page",0)==0){
                            MobclickAgent.onEvent(context, "doApply");
                            StatService.onEvent(context, "doApply", "申请");
                            Intent intent = new Intent(context, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            // The web view receives "url" and "product_id" in a Bundle. The
                            // details path below sends only "product_id", so both receiving
                            // screens must read the id under that key.
                            bundle.putString("url", data.get(i).getProduct_url());
                            bundle.putLong("product_id",data.get(i).getId());
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }else{
                            Intent intent = new Intent(context, ProductDetailsActivity.class);
                            intent.putExtra("product_id", data.get(i).getId());
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });

        return view;
    }

    /**
     * Caches the row's views so a recycled row skips findViewById. getView creates one per new row
     * and stores it on the row's tag.
     */
    private static class ViewHolder {
        private ImageView imageView;
        private TextView imHomeSpeedName;
        private TextView imHomeSpeedPrice;
        private RelativeLayout rlSpeed;
    }

}
