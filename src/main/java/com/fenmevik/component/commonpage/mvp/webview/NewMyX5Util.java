/*
 * Wraps an article's HTML fragment in a full page and loads it into a web view through a chained
 * builder. getInstance makes a fresh builder on each call, holding only the web view and the
 * content.
 */
package com.fenmevik.component.commonpage.mvp.webview;

import android.app.Activity;

/**
 * Shows an article's HTML in the app's web view.
 */
public class NewMyX5Util {
    public static Builder getInstance(MyX5WebView webView, Activity activity, String content) {
        return new Builder(webView, content);
    }

    public static class Builder {
        private final MyX5WebView mWebView;
        private final String mContent;

        Builder(MyX5WebView webView, String content) {
            mWebView = webView;
            mContent = content;
        }

        /** The article fills the page width, its images no wider than the page. */
        public Builder loadData() {
            String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                    + "<style>img{max-width:100%;height:auto}</style></head><body>" + mContent + "</body></html>";
            // A null base URL means relative links and image paths in the article do not resolve
            // against any site. The data is passed as UTF-8 to match the meta charset.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            return this;
        }

        /**
         * Call this before loadData so the first load already runs with JavaScript and file access
         * turned on.
         */
        public Builder setDefaultWebSettings() {
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setAllowFileAccess(true);
            return this;
        }
    }
}
