/*
 * Gson target for photo posts. Each image stores only a user id and an image id, and getUrl builds
 * the picture address from them.
 */
package com.mirerio.mins.jam8.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 图虫热门.json: photo posts, each with its images.
 */
public class TuChongListBean {
    public List<PostListBean> post_list;

    public static class PostListBean {
        public String title;
        /**
         * Gson fills it with an ArrayList, so the list can travel in an Intent.
         */
        public List<ImagesBean> images;

        public static class ImagesBean implements Serializable {
            public String user_id;
            public String img_id;

            /**
             * Address of the photo, the same one ImageActivity shows.
             */
            public String getUrl() {
                // For example, user_id "12" and img_id "34" make the address end in
                // "/12/f/34.jpg".
                return "https://photo.tuchong.com/" + user_id + "/f/" + img_id + ".jpg";
            }
        }
    }
}
