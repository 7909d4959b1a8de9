/*
 * Binds each brain teaser into the text row layout, showing the question as its title.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.view.View;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.bean.JokeHeadBean;

import java.util.List;

/**
 * Questions only; the answer shows on tap.
 */
public class JokeHeadAdapter extends ListBaseAdapter<JokeHeadBean.DatalistBean> {

    public JokeHeadAdapter(Context context, List<JokeHeadBean.DatalistBean> list) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, JokeHeadBean.DatalistBean item) {
        setText(row, R.id.tv_title, item.title);
        // The answer is left out of the row, and null hides the content line so that a reused row
        // shows no earlier text.
        setText(row, R.id.tv_content, null);
    }
}
