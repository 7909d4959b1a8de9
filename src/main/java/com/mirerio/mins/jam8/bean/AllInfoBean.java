/*
 * Gson target for a list of lottery draws. The field names match the JSON keys, and all values are
 * read as strings.
 */
package com.mirerio.mins.jam8.bean;

import java.util.List;

/**
 * Lottery draws: issue number, drawn numbers and draw time.
 */
public class AllInfoBean {
    public List<DataBean> data;

    public static class DataBean {
        public String expect;
        public String opencode;
        public String opentime;
    }
}
