/*
 * Gson target: datalist holds entries, each a title as the question and its answer.
 */
package com.mirerio.mins.jam8.bean;

import java.util.List;

/**
 * Brain teasers and riddles: a question and its answer.
 */
public class JokeHeadBean {
    public List<DatalistBean> datalist;

    public static class DatalistBean {
        public String title;
        public String answer;
    }
}
