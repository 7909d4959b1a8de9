/*
 * Gson target: result holds short jokes, each only a content string.
 */
package com.mirerio.mins.jam8.bean;

import java.util.List;

/**
 * 笑话段子.json: short jokes.
 */
public class JokeDuanListBean {
    public List<ResultBean> result;

    public static class ResultBean {
        public String content;
    }
}
