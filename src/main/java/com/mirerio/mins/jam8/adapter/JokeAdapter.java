/*
 * Binds each joke into the text row layout, with its title and a body rendered from HTML markup.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.bean.JokeListBean;

import java.util.List;

/**
 * Jokes with their whole text.
 */
public class JokeAdapter extends ListBaseAdapter<JokeListBean.ResultBean> {

    public JokeAdapter(Context context, List<JokeListBean.ResultBean> list) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, JokeListBean.ResultBean item) {
        setText(row, R.id.tv_title, item.title);
        // fromHtml turns tags into styled text. A null body stays null, so setText hides the line.
        setText(row, R.id.tv_content, item.neirong == null ? null : Html.fromHtml(item.neirong));
    }
}
