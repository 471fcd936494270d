/*
 * Adapts a list to a BaseAdapter. getView gets a row through ViewHolder.get with the subclass's
 * layout, lets convert fill it from the item and returns the row's view.
 */
package com.ralvonia.blackfishloans.widget.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A BaseAdapter over ViewHolder: subclasses give the row layout and bind one item to its holder.
 */
public abstract class SuperAdapter<T> extends BaseAdapter {
	private Context context;
	/**
	 * Kept by reference, so the caller's later changes to the list show after
	 * notifyDataSetChanged.
	 */
	private List<T> list;

	public SuperAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	@LayoutRes
	protected abstract int setItemLayout();

	protected abstract void convert(ViewHolder holder, T item);

	@Override
	public int getCount() {
		// A null list gives a count of 0, so the list view asks for no rows and getItem is never
		// reached with it.
		return list == null ? 0 : list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, position, setItemLayout());
		convert(holder, getItem(position));
		return holder.getConvertView();
	}
}
