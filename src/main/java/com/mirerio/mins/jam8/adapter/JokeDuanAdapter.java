/*
 * Binds each short joke into the text row layout, using its content as the only visible line.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.view.View;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.bean.JokeDuanListBean;

import java.util.List;

/**
 * Grid of short jokes; each cell shows the start of the joke.
 */
public class JokeDuanAdapter extends ListBaseAdapter<JokeDuanListBean.ResultBean> {

    public JokeDuanAdapter(Context context, List<JokeDuanListBean.ResultBean> list) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, JokeDuanListBean.ResultBean item) {
        // The joke text goes into the title view, and the layout decides how much of it shows.
        setText(row, R.id.tv_title, item.content);
        setText(row, R.id.tv_content, null);
    }
}
