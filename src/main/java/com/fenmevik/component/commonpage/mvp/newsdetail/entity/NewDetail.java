package com.fenmevik.component.commonpage.mvp.newsdetail.entity;

/**
 * An article: its HTML, what sharing needs, its comment count, and for the reader whether it may
 * be commented and is a favourite.
 */
public class NewDetail {
    private int id;
    private String title;
    private String intro;
    private String thumb;
    private String wap_url;
    private String content;
    private int comments;
    private int can_comment;
    private int is_favourite;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getThumb() {
        return thumb;
    }

    public String getWap_url() {
        return wap_url;
    }

    public String getContent() {
        return content;
    }

    public int getComments() {
        return comments;
    }

    public boolean canComment() {
        return can_comment == 1;
    }

    public boolean isFavourite() {
        return is_favourite == 1;
    }
}
