/*
 * Read-only holder for one comment's fields. There are no setters or constructor arguments, so
 * values can only arrive by reflection, such as JSON parsing, and created_at is kept as the raw
 * string with no date parsing.
 */
package com.fenmevik.component.commonpage.mvp.comment.list.entity;

/**
 * One comment: who, what, when, and its likes.
 */
public class CommentEntity {
    private int id;
    private String nickname;
    private String content;
    private String created_at;
    private int likes;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getLikes() {
        return likes;
    }
}
