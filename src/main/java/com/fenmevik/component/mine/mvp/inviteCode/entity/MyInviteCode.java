package com.fenmevik.component.mine.mvp.inviteCode.entity;

/**
 * My invite code, the points an invite earns, and how many have joined with it.
 */
public class MyInviteCode {
    private String invitationCode;
    private String invitationPoint;
    private String userCount;

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getInvitationPoint() {
        return invitationPoint;
    }

    public String getUserCount() {
        return userCount;
    }
}
