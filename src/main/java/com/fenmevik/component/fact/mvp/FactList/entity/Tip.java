package com.fenmevik.component.fact.mvp.FactList.entity;

/**
 * A tip-off: its title, text and when it was sent.
 */
public class Tip {
    private int id;
    private String title;
    private String content;
    private String created_at;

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
}
