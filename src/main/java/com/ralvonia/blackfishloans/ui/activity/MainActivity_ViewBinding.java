/*
 * Connects the main screen's bottom bar views to MainActivity. Five radio buttons and the raised
 * image are looked up, cast to their declared types and stored in the activity's fields, and each
 * gets a listener that forwards to onClick(View); the radio group is only stored. Each clicked
 * view is also kept in a field of this binder so unbind can remove its listener. unbind nulls the
 * activity's fields, drops the listeners and clears target, and a second call throws
 * IllegalStateException.
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvonia.blackfishloans.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private MainActivity target;
    /**
     * Each of these six fields holds one view that received a click listener, so unbind can still
     * reach it after the activity's own fields are nulled.
     */
    private View view2131230902;
    private View view2131230904;
    private View view2131230905;
    private View view2131230914;
    private View view2131230916;
    private View view2131230918;

    @UiThread
    public MainActivity_ViewBinding(MainActivity mainActivity) {
        // The decor view is the root for every id lookup, so the activity's content view must be
        // set before this runs.
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity mainActivity, View view) {
        this.target = mainActivity;
        // findRequiredView throws when the id is absent under the root, naming the field and
        // method in its message. A layout missing a bottom bar therefore fails here, not at the
        // first click.
        View findRequiredView = Utils.findRequiredView(view, R.id.bottom_bar_home, "field 'homeBar' and method 'onClick'");
        // castView checks that the view is a RadioButton and throws with the field name if it is
        // not.
        mainActivity.homeBar = (RadioButton) Utils.castView(findRequiredView, R.id.bottom_bar_home, "field 'homeBar'", RadioButton.class);
        this.view2131230918 = findRequiredView;
        // All six listeners forward to the same onClick(View), which tells the views apart by id;
        // the debouncing base filters rapid repeat taps.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.bottom_bar_recommit, "field 'recommitBar' and method 'onClick'");
        mainActivity.recommitBar = (RadioButton) Utils.castView(findRequiredView2, R.id.bottom_bar_recommit, "field 'recommitBar'", RadioButton.class);
        this.view2131230916 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.bottom_bar_activity, "field 'activityBar' and method 'onClick'");
        mainActivity.activityBar = (RadioButton) Utils.castView(findRequiredView3, R.id.bottom_bar_activity, "field 'activityBar'", RadioButton.class);
        this.view2131230902 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        // The raised image is clickable as well, and MainActivity maps its id to the same tab as
        // the activity bar.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.img_protruding, "field 'imActivity' and method 'onClick'");
        mainActivity.imActivity = (ImageView) Utils.castView(findRequiredView4, R.id.img_protruding, "field 'imActivity'", ImageView.class);
        this.view2131230905 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.bottom_bar_market, "field 'marketBar' and method 'onClick'");
        mainActivity.marketBar = (RadioButton) Utils.castView(findRequiredView5, R.id.bottom_bar_market, "field 'marketBar'", RadioButton.class);
        this.view2131230914 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.bottom_bar_info, "field 'infoBar' and method 'onClick'");
        mainActivity.infoBar = (RadioButton) Utils.castView(findRequiredView6, R.id.bottom_bar_info, "field 'infoBar'", RadioButton.class);
        this.view2131230904 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        // The radio group is bound without a listener, so choosing a tab relies entirely on each
        // button's own click.
        mainActivity.radioGroup = (RadioGroup) Utils.findRequiredViewAsType(view, R.id.bottom_radioGroup, "field 'radioGroup'", RadioGroup.class);
    }

    @CallSuper
    public void unbind() {
        MainActivity mainActivity = this.target;
        if (mainActivity != null) {
            this.target = null;
            mainActivity.homeBar = null;
            mainActivity.recommitBar = null;
            mainActivity.activityBar = null;
            mainActivity.imActivity = null;
            mainActivity.marketBar = null;
            mainActivity.infoBar = null;
            mainActivity.radioGroup = null;
            // Listeners are removed through this binder's stored views, because the activity's
            // fields were already set to null above.
            this.view2131230918.setOnClickListener(null);
            this.view2131230918 = null;
            this.view2131230916.setOnClickListener(null);
            this.view2131230916 = null;
            this.view2131230902.setOnClickListener(null);
            this.view2131230902 = null;
            this.view2131230905.setOnClickListener(null);
            this.view2131230905 = null;
            this.view2131230914.setOnClickListener(null);
            this.view2131230914 = null;
            this.view2131230904.setOnClickListener(null);
            this.view2131230904 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
