/*
 * Binds each comment of a post into the image row layout, loading the commenter's head image and
 * showing the name above the comment text.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.view.View;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.bean.FootBallCommentsBean;

import java.util.List;

/**
 * Comments of a post: avatar, name and text.
 */
public class FootballCommentsListAdapter extends ListBaseAdapter<FootBallCommentsBean.DataBean.CommentsBean> {

    public FootballCommentsListAdapter(Context context, List<FootBallCommentsBean.DataBean.CommentsBean> list) {
        super(context, list, R.layout.item_image);
    }

    @Override
    protected void bind(View row, FootBallCommentsBean.DataBean.CommentsBean item) {
        setImage(row, R.id.iv_image, item.head);
        setText(row, R.id.tv_title, item.name);
        // An empty comment body hides the content line through setText, so the row collapses to
        // avatar and name.
        setText(row, R.id.tv_content, item.content);
    }
}
