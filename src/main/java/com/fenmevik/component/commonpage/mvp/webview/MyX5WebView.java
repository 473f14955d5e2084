package com.fenmevik.component.commonpage.mvp.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view: pages open inside it, and a thin progress bar runs along its top while
 * one loads.
 */
public class MyX5WebView extends WebView {
    private final ProgressBar progressBar;
    private TextView tvTitle;
    private ImageView imageView;

    public MyX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        setWebViewClient(new WebViewClient());
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /** Forgets the signed-in session of every page. */
    public void removeCookie() {
        CookieManager.getInstance().removeAllCookie();
    }
}
