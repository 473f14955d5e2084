package com.fenmevik.component.commonsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlUtil {
    /** The domains of the app's own services and pages, the only hosts that are handed the reader's session. */
    private static final String[] OWN_DOMAINS = {"media-cloud.example", "media.example", "cloud-api.example", "user-api.example", "tv-portal.example",
            "app.example", "portal.example", "activity.example", "ask.example", "beans.example", "shop.example", "practice.example"};

    /** Whether the url is on one of the app's own domains. */
    public static boolean isOwnHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) return false;
        host = host.toLowerCase(java.util.Locale.ROOT);
        for (String domain : OWN_DOMAINS)
            if (host.equals(domain) || host.endsWith("." + domain)) return true;
        return false;
    }

    /** Hands a foreign address to the app that the device opens it with, outside the app's bridged web views. */
    public static void openOutside(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (context != null && intent.resolveActivity(context.getPackageManager()) != null) context.startActivity(intent);
    }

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
