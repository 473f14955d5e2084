package com.fenmevik.component.commonpage.mvp.webview.entity;

/**
 * A column as the ask-policy page reads it: its type and the page it links to.
 */
public class NewsListEntity {
    private int type;
    private String link_url;

    public int getType() {
        return type;
    }

    public String getLink_url() {
        return link_url;
    }
}
