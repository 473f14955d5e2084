package com.fenmevik.component.mine.mvp.inviteCode.entity;

/**
 * Someone who joined with my code.
 */
public class Invitee {
    private String nickname;
    private String createdTime;

    public String getNickname() {
        return nickname;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
