package com.fenmevik.component.mine.mvp.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view that keeps the pages it opens inside itself.
 */
public class MineBaseWebView extends WebView {
    public MineBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
    }
}
