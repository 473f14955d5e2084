package com.fenmevik.component.fact.mvp.FactList.entity;

/**
 * A tip-off: its title, text, when it was sent and the addresses of its pictures and videos.
 */
public class Tip {
    private int id;
    private String title;
    private String content;
    private String created_at;
    private java.util.List<String> media;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public java.util.List<String> getMedia() {
        return media;
    }
}
