/*
 * Gson target: data holds the schedule list, and each match has its time, home and away teams, and
 * a score string.
 */
package com.mirerio.mins.jam8.bean;

import java.util.List;

/**
 * Football schedule of one league.
 */
public class FootBallMatchListBean {
    public DataBean data;

    public static class DataBean {
        public List<ScheduleBean> schedule;

        public static class ScheduleBean {
            public String time;
            public String home;
            public String away;
            public String score;
        }
    }
}
