package com.fenmevik.component.commonsdk.utils;

import android.app.Application;

/**
 * Holds the application, set once at start, for helpers that have no context of their own.
 */
public class Utils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
