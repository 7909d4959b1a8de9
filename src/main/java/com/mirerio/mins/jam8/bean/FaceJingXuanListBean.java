/*
 * Gson target whose nesting mirrors the JSON: response, then result groups, each holding a list of
 * profiles with a nickname and an avatar url.
 */
package com.mirerio.mins.jam8.bean;

import java.util.List;

/**
 * 面对面精选.json: groups of selected profiles.
 */
public class FaceJingXuanListBean {
    public ResponseBean response;

    public static class ResponseBean {
        public List<ResultBean> result;

        public static class ResultBean {
            public List<ListBean> list;

            public static class ListBean {
                public String nickname;
                public String avatar;
            }
        }
    }
}
