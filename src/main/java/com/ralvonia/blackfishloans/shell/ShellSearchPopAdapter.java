/*
 * Binds a list of SearchPopBean options to checkbox cells for MultiChoicePopupWindow's grid. Each
 * bean's checked flag decides a cell's look when it is bound, and the public hasSelected map,
 * keyed by position, carries the selection state that the popup window reads and writes directly.
 */
package com.ralvonia.blackfishloans.shell;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.shell.bean.SearchPopBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SearchPopAdapter
 */
public class ShellSearchPopAdapter extends BaseAdapter {

    private List<SearchPopBean> list = new ArrayList<>();
    /**
     * Position to selected flag. updateData writes false only for indices below the new list's
     * size, so keys past it keep their old values.
     */
    public Map<Integer, Boolean> hasSelected = new HashMap<>();
    private Context context;
    ShellSearchPopAdapter popAdapter;

    public ShellSearchPopAdapter(Context context, List<SearchPopBean> list) {
        this.list = list;
        this.context = context;
        popAdapter = this;
        for (int i = 0; i < list.size(); i++) {
            hasSelected.put(i, false);
        }
    }

    public Map<Integer, Boolean> getHasSelected() {
        return hasSelected;
    }

    /**
     * Keeps a reference to the given list, so later changes to the caller's beans show on the next
     * redraw.
     */
    public void updateData(List<SearchPopBean> list) {
        for (int i = 0; i < list.size(); i++) {
            hasSelected.put(i, false);
        }
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero items.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new view gets its ViewHolder as tag, a reused one hands it back.
        if (converView == null) {
            holder = new ViewHolder();
            converView = LayoutInflater.from(context).inflate(R.layout.shell_item_search_pop,
                    parent, false);
            holder.cbOption = (CheckBox) converView.findViewById(R.id.item_screen_grid_text);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }
        // Every bind first resets the cell to the unchecked look, since a recycled view may still
        // show another item's state.
        holder.cbOption.setText(list.get(position).getName());
        holder.cbOption.setTextColor(ContextCompat.getColor(context, R.color.text_deep_gary));
        holder.cbOption.setBackground(context.getResources().getDrawable(R.drawable.pop_choose_false));
        holder.cbOption.setChecked(false);
        if (list != null) {
            // A checked bean sets its map entry to true; getView never sets an entry to false,
            // only updateData and the popup's taps do.
            if (list.get(position).isChecked() != 0) {
                hasSelected.put(position, true);
                holder.cbOption.setChecked(hasSelected.get(position));
                holder.cbOption.setTextColor(ContextCompat.getColor(context, R.color.blue));
                holder.cbOption.setBackground(context.getResources().getDrawable(R.drawable.pop_choose_true));
            }
        }
        return converView;
    }

    /**
     * Stored as each cell's tag; MultiChoicePopupWindow reads cbOption from it to toggle and
     * restyle cells.
     */
    public final class ViewHolder {
        public CheckBox cbOption;
    }
}
