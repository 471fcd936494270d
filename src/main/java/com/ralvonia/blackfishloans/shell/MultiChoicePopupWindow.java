/*
 * Shows a bottom popup grid of checkable options and reports the picked ones to a
 * CreditContract.IView as a comma-separated string of 1-based positions. showPop hands a list to
 * ShellSearchPopAdapter and dims the host window. Each tap toggles a cell, writes its state into
 * the adapter's shared hasSelected map and rebuilds result from that map. Cancel clears every flag
 * and the result while OK keeps them, and both dismiss the popup, so onDismiss is where the result
 * is trimmed, the caller's TextView labelled and onPopResult called. showPop must run before any
 * dismiss, since onDismiss uses the TextView it stores.
 */
package com.ralvonia.blackfishloans.shell;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.shell.bean.SearchPopBean;
import com.ralvonia.blackfishloans.shell.contract.CreditContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选PopupWindow
 */

public class MultiChoicePopupWindow implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Receives the result in onDismiss, and the showTransparent and closeTransparent calls made
     * around showing and dismissing.
     */
    private CreditContract.IView searchPopView;
    private PopupWindow popupWindow;
    private List<SearchPopBean> popBeanList;
    private GridView gridView;
    ShellSearchPopAdapter popAdapter;
    private Context context;
    /**
     * Anchor view; the popup is placed at the bottom of its window.
     */
    private View viewPop;
    /**
     * Selected 1-based positions, each followed by a comma while the popup is open, e.g. "2,5,";
     * onDismiss drops the last comma.
     */
    private String result = "";
    /**
     * Label to update on dismiss; set by showPop and set back to null once the result is reported.
     */
    private TextView textView;

    public MultiChoicePopupWindow(Context context, View viewPop, CreditContract.IView iView) {
        this.searchPopView = iView;
        this.viewPop = viewPop;
        this.context = context;
        popBeanList = new ArrayList<>();
        popAdapter = new ShellSearchPopAdapter(context, popBeanList);
        View popView = LayoutInflater.from(context).inflate(R.layout.shell_inflate_popwindow, null);
        gridView = (GridView) popView.findViewById(R.id.pop_rl);
        View tvPopCancel = popView.findViewById(R.id.tvPopCancel);
        View tvPopOk = popView.findViewById(R.id.tvPopOk);
        tvPopCancel.setOnClickListener(this);
        tvPopOk.setOnClickListener(this);
        gridView.setAdapter(popAdapter);
        gridView.setOnItemClickListener(this);
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full screen width; the height wraps the grid.
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, height);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0xffffff);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setOnDismissListener(this);
    }

    /**
     * 显示PopWindow
     */
    public void showPop(TextView textView, List<SearchPopBean> popBeanList) {
        this.textView = textView;
        // updateData resets every selection flag to false, and the result with them. This field
        // then points at the same list, so click positions index into it.
        result = "";
        popAdapter.updateData(popBeanList);
        this.popBeanList = popBeanList;
        popupWindow.update(); //刷新状态
        setBackgroundAlpha(0.8f);
        searchPopView.showTransparent();
        popupWindow.showAtLocation(viewPop, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param alpha
     */
    private void setBackgroundAlpha(float alpha) {
        // Casts context to Activity, so the constructor must be given an Activity or this throws
        // ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        // For an empty result the label is cleared and the caller hears the empty result.
        if (TextUtils.isEmpty(result)) {
            textView.setText("");
        } else {
            textView.setText("已选择");
            // Trace: "1,3," becomes "1,3" before it is reported.
            if (result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);
            }
        }
        searchPopView.onPopResult(result);
        setBackgroundAlpha(1f);
        searchPopView.closeTransparent();
        textView = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag is the ViewHolder set in ShellSearchPopAdapter.getView, so the tapped cell's
        // checkbox is flipped directly and its new state stored under this position.
        ShellSearchPopAdapter.ViewHolder popHolder = (ShellSearchPopAdapter.ViewHolder) view.getTag();
        popHolder.cbOption.toggle();
        popAdapter.getHasSelected().put(position, popHolder.cbOption.isChecked());
        String newResult = "";
        // Walks every item and restyles it from the map; child i of the grid is taken as the view
        // for item i.
        for (int i = 0; i < gridView.getCount(); i++) {
            ShellSearchPopAdapter.ViewHolder holder = (ShellSearchPopAdapter.ViewHolder) gridView.getChildAt(i).getTag();
            // An item with no entry in the map ends the click early, leaving result as it was.
            if (popAdapter == null || popAdapter.hasSelected == null || popAdapter.hasSelected.get(i) == null) {
                return;
            }
            if (popAdapter.hasSelected.get(i)) {
                SearchPopBean bean = popBeanList.get(i);
                bean.setChecked(1);
                holder.cbOption.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                holder.cbOption.setBackground(context.getResources().getDrawable(R.drawable.pop_choose_true));
            } else {
                SearchPopBean bean = popBeanList.get(i);
                bean.setChecked(0);
                holder.cbOption.setTextColor(ContextCompat.getColor(context, android.R.color.black));
                holder.cbOption.setBackground(context.getResources().getDrawable(R.drawable.pop_choose_false));
            }

            if (popAdapter.getHasSelected().get(i)) {
                // Positions are stored 1-based: items 0 and 2 selected give "1,3,".
                newResult += (i + 1) + ",";
            }
        }
        result = newResult;
        // Rebinding calls getView, which restyles cells from each bean's checked flag set above.
        popAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Unchecks every bean and resets the map, so the dismiss below reports an empty
            // result.
            case R.id.tvPopCancel:
                for (int i = 0; i < popBeanList.size(); i++) {
                    popBeanList.get(i).setChecked(0);
                }
                popAdapter.updateData(popBeanList);
                result = "";
                popupWindow.dismiss();
                break;
            // Dismisses with the result as built; onDismiss trims and reports it.
            case R.id.tvPopOk:
                popupWindow.dismiss();
                break;
        }
    }
}
