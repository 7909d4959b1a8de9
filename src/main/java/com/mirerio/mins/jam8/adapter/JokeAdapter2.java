/*
 * Binds only the title of each news item into the text row layout.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.view.View;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.bean.JokeListBean;

import java.util.List;

/**
 * Funny news titles; the HTML text opens on tap.
 */
public class JokeAdapter2 extends ListBaseAdapter<JokeListBean.ResultBean> {

    public JokeAdapter2(Context context, List<JokeListBean.ResultBean> list) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, JokeListBean.ResultBean item) {
        setText(row, R.id.tv_title, item.title);
        // The body is kept out of the list, and null hides the second line of the shared text
        // layout.
        setText(row, R.id.tv_content, null);
    }
}
