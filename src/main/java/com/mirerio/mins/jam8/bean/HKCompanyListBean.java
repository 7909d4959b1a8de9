/*
 * Gson target for a list of venues. Each item carries a numeric id, a title and a logo file name.
 */
package com.mirerio.mins.jam8.bean;

import java.util.List;

/**
 * Hong Kong venues of one kind; id asks the server for the detail.
 */
public class HKCompanyListBean {
    public List<ItemsBean> items;

    public static class ItemsBean {
        public int id;
        public String title;
        /**
         * File name in the server's upload folder.
         */
        public String logo;
    }
}
