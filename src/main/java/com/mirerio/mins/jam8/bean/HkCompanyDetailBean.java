/*
 * Gson target for one detail: a title, a content text and a logo.
 */
package com.mirerio.mins.jam8.bean;

/**
 * Detail of a venue or news item from the server; logo is a file name in its upload folder.
 */
public class HkCompanyDetailBean {
    public String title;
    public String content;
    public String logo;
}
