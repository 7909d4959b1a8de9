/*
 * Binds each funny picture into the picture cell layout, loading img by url and setting title as
 * the caption text.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.view.View;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.bean.JokePicBean;

import java.util.List;

/**
 * Funny pictures with their captions.
 */
public class JokeImageAdapter extends ListBaseAdapter<JokePicBean.ResultBean> {

    public JokeImageAdapter(Context context, List<JokePicBean.ResultBean> list) {
        super(context, list, R.layout.item_pic);
    }

    @Override
    protected void bind(View row, JokePicBean.ResultBean item) {
        setImage(row, R.id.iv_image, item.img);
        // An empty caption hides the title view, leaving only the picture.
        setText(row, R.id.tv_title, item.title);
    }
}
