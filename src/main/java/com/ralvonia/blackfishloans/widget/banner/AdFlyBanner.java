/*
 * A ViewPager that shows one ImageView per entry of an internal list, which holds either URLs or
 * drawable ids, depending on the setter that ran last. Each setter replaces the list with a copy
 * and notifies the inner adapter, and because getItemPosition answers POSITION_NONE, every page is
 * rebuilt after that. Pages are created on demand in instantiateItem, added to the container and
 * removed again in destroyItem.
 */
package com.ralvonia.blackfishloans.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of banner images, from URLs or from drawable ids. A tap on a page reports its position.
 */
public class AdFlyBanner extends ViewPager {

    private List<Object> images = new ArrayList<>();
    private OnItemClickListener listener;

    public AdFlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new ImageAdapter());
    }

    public void setImagesUrl(List<String> urls) {
        // The copy keeps the caller's later changes to its list from reaching the pager; a null
        // list throws here.
        images = new ArrayList<Object>(urls);
        getAdapter().notifyDataSetChanged();
    }

    public void setImages(List<Integer> resIds) {
        images = new ArrayList<Object>(resIds);
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An Integer is a drawable id and anything else is taken as a URL string; a mix can't
            // occur, since each setter replaces the whole list.
            Object image = images.get(position);
            if (image instanceof Integer) {
                view.setImageResource((Integer) image);
            } else {
                Glide.with(getContext()).load((String) image).into(view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener is read at tap time, so one set after the pages exist still
                        // gets clicks; position is the page's index in the list at the time the
                        // page was built.
                        listener.onItemClick(position);
                    }
                }
            });
            // Returning the view itself as the page key is what the identity check in
            // isViewFromObject and the cast in destroyItem rely on.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Without POSITION_NONE the pager would keep showing old pages after the list changes.
            return POSITION_NONE;
        }
    }
}
