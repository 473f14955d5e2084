package com.fenmevik.component.commonsdk.user;

import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;

/**
 * The signed-in user of this run; null when nobody is signed in.
 */
public class UserInfoContainer {
    private static PersonalInfo people;

    public static boolean isIsLogin() {
        return people != null;
    }

    public static PersonalInfo getPeople() {
        return people;
    }

    public static void setPeople(PersonalInfo info) {
        people = info;
    }

    public static PersonalInfo.UserBean getUser() {
        return people == null ? null : people.getUser();
    }
}
