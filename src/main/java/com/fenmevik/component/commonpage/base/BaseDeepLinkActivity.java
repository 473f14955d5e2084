package com.fenmevik.component.commonpage.base;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * A page that can also be opened by a link: the link's query parameters are handed to
 * managerParams before the page loads.
 */
public abstract class BaseDeepLinkActivity<P extends IPresenter> extends BaseActivity<P> {
    protected abstract void managerParams(Map<String, String> map);

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        if (uri == null || uri.isOpaque()) return;
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) params.put(name, uri.getQueryParameter(name));
        managerParams(params);
    }
}
