/*
 * Binds each scheduled match into the text row layout: a one-line matchup with the time beneath
 * it.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.view.View;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.bean.FootBallMatchListBean;

import java.util.List;

/**
 * Schedule rows: the two teams with the score, then the kick-off time.
 */
public class FootballMatchAdapter extends ListBaseAdapter<FootBallMatchListBean.DataBean.ScheduleBean> {

    public FootballMatchAdapter(Context context, List<FootBallMatchListBean.DataBean.ScheduleBean> list) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, FootBallMatchListBean.DataBean.ScheduleBean item) {
        // With home "A", away "B" and score "2:1", the title reads "A  2:1  B". A null score gives
        // "A  VS  B".
        setText(row, R.id.tv_title, item.home + "  " + (item.score == null ? "VS" : item.score) + "  " + item.away);
        setText(row, R.id.tv_content, item.time);
    }
}
