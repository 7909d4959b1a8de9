/*
 * Gson target mirroring data, score and the ranking list. Java allows the Chinese field name, and
 * Gson matches it to the key by field name.
 */
package com.mirerio.mins.jam8.bean;

import java.util.List;

/**
 * Football standings of one league; the JSON key of the table is 排行.
 */
public class FootballScoreBean {
    public DataBean data;

    public static class DataBean {
        public ScoreBean score;

        public static class ScoreBean {
            public List<RankingBean> 排行;

            public static class RankingBean {
                public int rank;
                public String team;
                public int points;
            }
        }
    }
}
