/*
 * Binds each standings entry into the text row layout, with rank and team on the title line and
 * points below.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.view.View;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.bean.FootballScoreBean;

import java.util.List;

/**
 * Standings rows: rank and team, then the points.
 */
public class FootballScoreAdapter extends ListBaseAdapter<FootballScoreBean.DataBean.ScoreBean.RankingBean> {

    public FootballScoreAdapter(Context context, List<FootballScoreBean.DataBean.ScoreBean.RankingBean> list) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, FootballScoreBean.DataBean.ScoreBean.RankingBean item) {
        // Rank 3 and team "A" give "3. A". Both ints read 0 when the JSON lacks them.
        setText(row, R.id.tv_title, item.rank + ". " + item.team);
        setText(row, R.id.tv_content, "积分 " + item.points);
    }
}
