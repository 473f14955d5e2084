package com.veldazo.qingtian.host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Host part: as on a device, a "javascript:" url runs in the page and leaves the page's url as it was. */
@Implements(WebView.class)
public class PageWebView extends ShadowWebView {
    private String lastScript;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        if (url != null && url.startsWith("javascript:")) lastScript = url;
        else super.loadUrl(url);
    }

    public String getLastScript() {
        return lastScript;
    }
}
