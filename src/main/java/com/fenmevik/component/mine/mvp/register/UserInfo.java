package com.fenmevik.component.mine.mvp.register;

import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;

/**
 * A signed-in account: its profile and the credentials the app keeps.
 */
public class UserInfo extends PersonalInfo {
    private String token;
    private String sessionid;

    public String getToken() {
        return token;
    }

    public String getSessionid() {
        return sessionid;
    }
}
