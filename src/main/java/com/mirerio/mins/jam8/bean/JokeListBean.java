/*
 * Gson target: result holds entries with a title and a body in neirong.
 */
package com.mirerio.mins.jam8.bean;

import java.util.List;

/**
 * Jokes and funny news: a title and its text (HTML for the news).
 */
public class JokeListBean {
    public List<ResultBean> result;

    public static class ResultBean {
        public String title;
        public String neirong;
    }
}
