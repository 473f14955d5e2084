/*
 * Sends a view count for a content item to the server through the app's Retrofit CommonPageService
 * and ignores the reply. init has to run first, because linkViews uses the service that init
 * stores.
 */
package com.fenmevik.component.commonpage.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.request.CommonPageService;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonservice.commonpage.LinkNewsViews;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.schedulers.Schedulers;

/**
 * Counts a view of a content item at the server; the answer is not needed.
 */
@Route(path = "/common_page/service/news_views", name = "浏览计数")
public class LinkNewsViewsImpl implements LinkNewsViews {
    private CommonPageService service;

    @Override
    public void init(Context context) {
        service = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(CommonPageService.class);
    }

    @Override
    public void linkViews(String id) {
        // A null or empty id sends no request.
        if (TextUtils.isEmpty(id)) return;
        // The request runs on an IO thread, and both callbacks are empty, so neither success nor
        // failure reaches the caller.
        service.linkViews(id).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFail(Throwable t) {
            }
        });
    }
}
