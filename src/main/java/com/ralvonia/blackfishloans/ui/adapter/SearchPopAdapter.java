/*
 * Binds SearchPopBean items to item_search_pop cells through SuperAdapter. setItemLayout supplies
 * the cell layout, and convert fills it. Each cell shows the bean's screen name and switches text
 * colour and background on the bean's checked flag.
 */
package com.ralvonia.blackfishloans.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.bean.SearchPopBean;
import com.ralvonia.blackfishloans.widget.adapter.SuperAdapter;
import com.ralvonia.blackfishloans.widget.adapter.ViewHolder;

import java.util.List;

public class SearchPopAdapter extends SuperAdapter<SearchPopBean> {

    private Context context;
    /**
     * Starts at -1, which is not a list index, and is only read or changed through the accessors
     * below; convert styles cells from each bean's checked flag, not from this value.
     */
    private int currentPosition=-1;

    public SearchPopAdapter(Context context, List<SearchPopBean> list) {
        super(context, list);
        this.context=context;
    }

    @Override
    protected int setItemLayout() {

        return R.layout.item_search_pop;
    }

    @Override
    protected void convert(ViewHolder holder, SearchPopBean item) {
        TextView tv = (TextView) holder.findView(R.id.popwindow_gv_tv);
        tv.setText(item.getScreen_name());
        // Both branches set the colour and the background, so a reused cell never keeps the look
        // of the checked state it had before.
        if (item.isChecked()){
            tv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tv.setBackgroundResource(R.drawable.pop_choose_true);
        }else{
            tv.setTextColor(context.getResources().getColor(R.color.text_gary));
            tv.setBackgroundResource(R.drawable.pop_choose_false);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
