package com.fenmevik.component.commonpage.mvp.webview.entity;

/**
 * The last location fix, as text; null until there is one.
 */
public class LocationConstant {
    public static String lat;
    public static String lon;
}
