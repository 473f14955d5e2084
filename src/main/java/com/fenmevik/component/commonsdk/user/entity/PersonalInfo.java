/*
 * Holds the user profile, with the id, nickname, phone number and avatar nested in UserBean. Only
 * nickname and avatar have setters, so only those can change after loading.
 */
package com.fenmevik.component.commonsdk.user.entity;

/**
 * The signed-in user's profile.
 */
public class PersonalInfo {
    /**
     * When this is null, UserInfoContainer.getUser also returns null, even for a signed-in user.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private long uid;
        private String nickname;
        private String mobile;
        private String avatar;

        public long getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
