/*
 * Gson target: result holds entries with a title and an img address.
 */
package com.mirerio.mins.jam8.bean;

import java.util.List;

/**
 * Funny pictures: a caption and an image url.
 */
public class JokePicBean {
    public List<ResultBean> result;

    public static class ResultBean {
        public String title;
        public String img;
    }
}
