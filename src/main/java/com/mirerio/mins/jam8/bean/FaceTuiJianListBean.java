/*
 * Gson target mirroring the JSON nesting. Each result entry is one profile with a nickname, an
 * avatar url and a city.
 */
package com.mirerio.mins.jam8.bean;

import java.util.List;

/**
 * 面对面推荐.json: recommended profiles.
 */
public class FaceTuiJianListBean {
    public ResponseBean response;

    public static class ResponseBean {
        public List<ResultBean> result;

        public static class ResultBean {
            public String nickname;
            public String avatar;
            public String city;
        }
    }
}
