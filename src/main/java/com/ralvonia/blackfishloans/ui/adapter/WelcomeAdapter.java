/*
 * Serves a fixed list of prebuilt views as ViewPager pages. A page's view is added to the
 * container when it is instantiated and removed when it is destroyed, and the view itself serves
 * as the page key.
 */
package com.ralvonia.blackfishloans.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class WelcomeAdapter extends PagerAdapter {
    private ArrayList<View> welcomeViewPager;
    private Context context;

    public WelcomeAdapter(ArrayList<View> welcomeViewPager, Context context) {
        super();
        this.welcomeViewPager = welcomeViewPager;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return welcomeViewPager == null ? 0 : welcomeViewPager.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page's view as its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(welcomeViewPager.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = welcomeViewPager.get(position);
        // A view can have only one parent, so the same page must be destroyed, removing its view,
        // before it can be instantiated again.
        container.addView(view);
        return view;
    }
}
