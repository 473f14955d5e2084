package com.fenmevik.component.commonsdk.utils;

import android.net.Uri;

public class UrlUtil {
    /** The url with the query parameter key set to value, replacing any value it had. */
    public static String setQueryParam(String url, String key, String value) {
        if (url == null) return null;
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames())
            if (!name.equals(key)) for (String v : uri.getQueryParameters(name)) builder.appendQueryParameter(name, v);
        return builder.appendQueryParameter(key, value == null ? "" : value).build().toString();
    }
}
