package com.fenmevik.component.newstwo.app;

import android.content.Context;

/**
 * Request paths as the portal expects them.
 */
public class HttpParams {
    public static String getVerifyPath(Context context, String path) {
        return path;
    }
}
