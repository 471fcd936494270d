/*
 * Wraps one inflated list-item view, caches its child views by id and offers chained setters for
 * text, colour and images. get either inflates a new row when no recycled view is given, or
 * recovers the holder stored in the recycled view's tag and updates its position. Each setter
 * finds its child through findView and returns the holder so calls can chain.
 */
package com.ralvonia.blackfishloans.widget.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ViewHolder {
	private SparseArray<View> widgetView;
	private Context context;
	private View convertView;
	private int position;

	private ViewHolder(Context context,ViewGroup parent,int position,@LayoutRes int layoutId) {
		this.context=context;
		this.position=position;
		this.widgetView = new SparseArray<View>();
		convertView = LayoutInflater.from(context)
				.inflate(layoutId, parent, false);
		// The tag lets a later get call recover this holder from the recycled row.
		convertView.setTag(this);
	}

	public static ViewHolder get(Context context,View convertView,
			ViewGroup parent, int position,@LayoutRes int layoutId) {
		if (convertView == null) {
			return new ViewHolder(context, parent, position, layoutId);
		} else
			((ViewHolder) convertView.getTag()).position=position;
			return (ViewHolder) convertView.getTag();
	}

	View getConvertView() {
		return convertView;
	}
	public int getPosition() {
		return position;
	}
	public <T extends View> T findView(@IdRes int viewId) {
		View v = widgetView.get(viewId);
		// An id not found in the row caches null, so later calls search the row again.
		if (v == null) {
			v = convertView.findViewById(viewId);
			widgetView.put(viewId, v);
		}
		// The cast is unchecked, so a wrong target type fails with ClassCastException at the
		// caller.
		return (T)v;
	}
	public ViewHolder tvText(@IdRes int viewId , CharSequence text){
		TextView tv = findView(viewId);
		tv.setText(text);
		return this;
	}
	public ViewHolder tvTextColor(@IdRes int viewId , @ColorRes int textColor){
		TextView tv = findView(viewId);
		tv.setTextColor(context.getResources().getColor(textColor));
		return this;
	}
	public ViewHolder imgResource(@IdRes int viewId ,int imgId){
		ImageView imageView = findView(viewId);
		imageView.setImageResource(imgId);
		return this;
	}
	public ViewHolder imgBackGround(@IdRes int viewId ,String url){
		ImageView imageView = findView(viewId);
		Glide.with(context).load(url).into(imageView);
		return this;
	}
	public ViewHolder imgBitmap(@IdRes int viewId ,String url) {
		ImageView imageView = findView(viewId);
		// DiskCacheStrategy.ALL keeps both the source and resized images on disk; fitCenter scales
		// the image to fit inside the view.
		Glide.with(context).load(url).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(imageView);
		return this;
	}


}
