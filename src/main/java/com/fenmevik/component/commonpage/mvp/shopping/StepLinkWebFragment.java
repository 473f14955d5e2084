/*
 * Shows a web page lazily. initData finds the web view and turns on JavaScript. The url argument
 * is loaded only when the base fragment calls lazyLoadData, with the session id set as its token
 * query parameter. The same web view is handed to HeaderScrollHelper as the part that scrolls
 * under a collapsing header.
 */
package com.fenmevik.component.commonpage.mvp.shopping;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.mvp.webview.MyX5WebView;
import com.fenmevik.component.commonsdk.utils.UrlUtil;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.lzy.widget.HeaderScrollHelper;

/**
 * The shop of a live room (argument "url"), with the session, in a web view.
 */
@Route(path = "/common_page/common_page_step_link_web_fragment")
public class StepLinkWebFragment extends BaseLazyLoadFragment implements HeaderScrollHelper.ScrollableContainer {
    private MyX5WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.commonpage_fragment_step_link_web;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        webView = getView().findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void lazyLoadData() {
        // With no arguments or no "url", nothing loads and the page stays blank.
        String url = getArguments() == null ? null : getArguments().getString("url");
        // Relies on initData having run first so webView is set. The session id is read at load
        // time, so a sign-in after loading takes effect only on the next lazyLoadData.
        if (url != null) webView.loadUrl(UrlUtil.setQueryParam(url, "token", UserConfigUtil.getSessionId()));
    }

    @Override
    public View getScrollableView() {
        return webView;
    }
}
