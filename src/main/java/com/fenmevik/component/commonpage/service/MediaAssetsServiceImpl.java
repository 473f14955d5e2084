/*
 * Likes a media item at the server and opens the share sheet for one, for callers that hold it as
 * a NewsService. init stores the context and the Retrofit service, and both methods rely on them.
 * A like request runs on an IO thread, and its reply is handled on the main thread, so the
 * callback and the toast run where views may be touched.
 */
package com.fenmevik.component.commonpage.service;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.request.CommonPageService;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonservice.commonpage.NewsService;
import com.fenmevik.component.commonservice.commonpage.OnNewsServiceCallBack;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Likes and shares a media item from a list row.
 */
@Route(path = "/common_page/service/media_assets_like")
public class MediaAssetsServiceImpl implements NewsService {
    /**
     * Kept from init so that share can build a ShareUtils.
     */
    private Context context;
    private CommonPageService service;

    @Override
    public void init(Context context) {
        this.context = context;
        service = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(CommonPageService.class);
    }

    @Override
    public void likeMediaAssets(String id, OnNewsServiceCallBack callBack) {
        service.likeMediaAssets(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<Boolean>>() {
                    @Override
                    public void onSuccess(BaseEntity<Boolean> entity) {
                        // A reply with code 200 passes its Boolean data to the callback. Any other
                        // code shows the server's message instead and does not call the callback.
                        // A failed request does nothing, so the callback may never fire.
                        if (entity.isSuccess()) callBack.likeMediaAssets(entity.getData());
                        else ToastUtils.showShort(entity.getMsg());
                    }

                    @Override
                    public void onFail(Throwable t) {
                    }
                });
    }

    @Override
    public void share(FragmentManager fragmentManager, String id, String url, String text, String weiboText, String imageUrl, String title) {
        // A new ShareUtils is made for each share and tagged with the Share point behaviour. The
        // title goes in the fourth argument and the text in the last.
        new ShareUtils(context, fragmentManager).doShare(PointBehavior.Share, id, url, title, weiboText, imageUrl, text);
    }
}
