/*
 * The adapter view calls getCount and getView. getView inflates only when no row is offered for
 * reuse and always calls bind, so bind must set every view of the row.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Base of the list adapters: holds the context and the items, inflates one row layout (reusing
 * convertView) and lets each subclass fill the row in bind.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;
    private int mLayoutId;

    public ListBaseAdapter(Context context, List<T> list, int layoutId) {
        mContext = context;
        mList = list;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter view never asks getItem for a position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent with attachToRoot false applies its layout params without
            // adding the row; the adapter view adds it.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        }
        // A reused row still holds an earlier item's values, which is why subclasses pass null to
        // clear texts.
        bind(convertView, getItem(position));
        return convertView;
    }

    /**
     * Fills one row from its item.
     */
    protected abstract void bind(View row, T item);

    /**
     * Sets a text of the row; an empty text hides its view.
     */
    protected void setText(View row, int id, CharSequence text) {
        TextView tv = (TextView) row.findViewById(id);
        tv.setText(text);
        // For example, null or "" gives GONE, so the row collapses instead of keeping an empty
        // line.
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Loads an image address into an ImageView of the row.
     */
    protected void setImage(View row, int id, String url) {
        Glide.with(mContext).load(url).into((ImageView) row.findViewById(id));
    }
}
