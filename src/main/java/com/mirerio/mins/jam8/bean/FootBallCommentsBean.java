/*
 * Gson target: data holds the comments list, and each comment has a head image url, an author name
 * and its text.
 */
package com.mirerio.mins.jam8.bean;

import java.util.List;

/**
 * Comments of a football post, as the server sends them.
 */
public class FootBallCommentsBean {
    public DataBean data;

    public static class DataBean {
        public List<CommentsBean> comments;

        public static class CommentsBean {
            public String head;
            public String name;
            public String content;
        }
    }
}
