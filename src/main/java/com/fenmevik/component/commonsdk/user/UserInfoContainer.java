package com.fenmevik.component.commonsdk.user;

/**
 * The signed-in user of this run.
 */
public class UserInfoContainer {
    private static boolean isLogin;

    public static boolean isIsLogin() {
        return isLogin;
    }
}
