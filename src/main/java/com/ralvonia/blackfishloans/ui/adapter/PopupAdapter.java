/*
 * Lists MarketPopupBean screen names in item_popup rows and colours one of them as selected.
 * currentPosition starts at -1, which matches no row, so every row is white until a caller sets a
 * position. Setting the position only stores the index. Rows change colour the next time getView
 * runs for them, for example after notifyDataSetChanged.
 */
package com.ralvonia.blackfishloans.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.MarketPopupBean;

import java.util.List;

public class PopupAdapter extends BaseAdapter {
    private Context context;
    private List<MarketPopupBean> data;
    /**
     * -1 matches no row index, so no row is orange at first.
     */
    private int currentPosition = -1;

    public PopupAdapter(Context context, List<MarketPopupBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The data list must not be null, because size is called on it with no check.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position itself, not the bean. A caller that needs the bean must look
        // it up in the list by that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_popup, null);
            holder.textview =  view.findViewById(R.id.tvPopupContent);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        if (getCurrentPosition() == 0) {
            holder.textview.setTextColor(context.getResources().getColor(R.color.orange));
        }

        //如果是当前选中则字体颜色为按下的颜色,反之是正常的颜色当前
        if (getCurrentPosition() == position) {
            holder.textview.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.textview.setTextColor(context.getResources().getColor(R.color.white));
        }
        // The row's text comes from the bean's getScreen_name.
        holder.textview.setText(data.get(position).getScreen_name());
        return view;
    }

    private static class ViewHolder {
        TextView textview;
    }

    /**
     * Stores the selected index with no range check and does not refresh the list on its own.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
