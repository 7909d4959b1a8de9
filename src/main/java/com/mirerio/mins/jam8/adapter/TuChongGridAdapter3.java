/*
 * Binds each photo post into the picture cell layout, showing the first image as the cover and the
 * post title as the cell text.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.view.View;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.bean.TuChongListBean;

import java.util.List;

/**
 * Grid of photo posts: the first image and the title.
 */
public class TuChongGridAdapter3 extends ListBaseAdapter<TuChongListBean.PostListBean> {

    public TuChongGridAdapter3(Context context, List<TuChongListBean.PostListBean> list) {
        super(context, list, R.layout.item_pic);
    }

    @Override
    protected void bind(View row, TuChongListBean.PostListBean item) {
        // A post with a null or empty image list gets a null address instead of an index error on
        // get(0).
        boolean has = item.images != null && !item.images.isEmpty();
        setImage(row, R.id.iv_image, has ? item.images.get(0).getUrl() : null);
        setText(row, R.id.tv_title, item.title);
    }
}
