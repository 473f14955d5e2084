/*
 * Relays a page's events to its host. Progress goes to a bar and an image, and the page title goes
 * to a text view. Both file-chooser hooks, the single-uri one and the uri-array one, go to an
 * OpenFileChooserCallBack. Any of the three views may be null, but the callback must not be.
 */
package com.fenmevik.component.commonpage.mvp.webview.webcamera;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows a page's loading progress and title, and hands its file choosers to the host.
 */
public class MyWebChomeClient extends WebChromeClient {
    private final OpenFileChooserCallBack mCallBack;
    private final TextView mTitle;
    private final ProgressBar mProgressBar;
    private final ImageView mImageView;

    public MyWebChomeClient(OpenFileChooserCallBack callBack, TextView title, ProgressBar progressBar, ImageView imageView) {
        mCallBack = callBack;
        mTitle = title;
        mProgressBar = progressBar;
        mImageView = imageView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(newProgress);
            // Hidden at 100 and shown below it, so a new load brings it back. For example, 45
            // shows the bar at 45, and 100 hides it.
            mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
        if (mImageView != null) mImageView.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mTitle != null) mTitle.setText(title);
        super.onReceivedTitle(view, title);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // The capture hint is dropped. Only the upload callback and the accept type reach the
        // host.
        mCallBack.openFileChooserCallBack(uploadFile, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The host's answer goes back to the web view. Returning true promises that
        // filePathCallback will be called, and if it never is, the page's file input stays
        // waiting.
        return mCallBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams);
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType);

        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }
}
