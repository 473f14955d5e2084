package com.fenmevik.component.commonpage.mvp.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Navigation a page may ask for as window.android: back, close, or open another page.
 */
public class JsNavInterface {
    private final Activity mActivity;
    private final MyX5WebView mWebView;

    public JsNavInterface(Activity activity, MyX5WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    /** Back in the page's history, or out of the page at its start. */
    @JavascriptInterface
    public void goBack() {
        mActivity.runOnUiThread(() -> {
            if (mWebView.canGoBack()) mWebView.goBack();
            else mActivity.finish();
        });
    }

    @JavascriptInterface
    public void closePage() {
        mActivity.runOnUiThread(mActivity::finish);
    }

    @JavascriptInterface
    public void openPage(String url, String title) {
        mActivity.runOnUiThread(() -> ARouter.getInstance().build("/common_page/common_page_webview_activity")
                .withString("id", "").withString("url", url).withString("title", title).navigation(mActivity));
    }
}
