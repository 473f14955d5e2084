/*
 * Lets page JavaScript open a picture. previewImage is called on a JavaScript thread, so it posts
 * to the UI thread. There it routes to the common web view activity with the picture url, an empty
 * id and a fixed title.
 */
package com.fenmevik.component.commonpage.mvp.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Pictures a page may ask for as window.androidJs: one shown on its own page.
 */
public class JsPhotoInterface {
    private final Activity mActivity;
    private final MyX5WebView mWebView;

    public JsPhotoInterface(Activity activity, MyX5WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    @JavascriptInterface
    public void previewImage(String url) {
        mActivity.runOnUiThread(() -> ARouter.getInstance().build("/common_page/common_page_webview_activity")
                .withString("id", "").withString("url", url).withString("title", "图片").navigation(mActivity));
    }
}
