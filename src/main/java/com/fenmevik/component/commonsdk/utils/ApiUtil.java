package com.fenmevik.component.commonsdk.utils;

public class ApiUtil {
    /** Appends "key=value" to the url's query. */
    public static String addParamToUrl(String url, String param) {
        if (url == null) return null;
        return url + (url.contains("?") ? "&" : "?") + param;
    }
}
