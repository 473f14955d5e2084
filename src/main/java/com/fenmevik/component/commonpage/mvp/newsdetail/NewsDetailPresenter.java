/*
 * Drives the article screen. requestNewsDetail asks the model for an article by id, runs the
 * request on the IO scheduler and delivers the answer on the main thread. There the view either
 * gets the article or shows its error state.
 */
package com.fenmevik.component.commonpage.mvp.newsdetail;

import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the article; anything but a successful answer with the article shows the error view.
 */
@ActivityScope
public class NewsDetailPresenter extends BasePresenter<NewsDetailContract.Model, NewsDetailContract.View> {
    @Inject
    public NewsDetailPresenter(NewsDetailContract.Model model, NewsDetailContract.View rootView) {
        super(model, rootView);
    }

    public void requestNewsDetail(String id) {
        // Each call starts a new request. Two quick calls give two answers, and each one updates
        // the view.
        mModel.newsDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<NewDetail>>() {
                    @Override
                    public void onSuccess(BaseEntity<NewDetail> entity) {
                        // The view can be detached before the answer reaches the main thread, so
                        // both callbacks check it for null first.
                        if (mRootView == null) return;
                        // A success flag with null data still counts as an error. For example,
                        // success with no data shows the error view rather than an empty article.
                        if (entity.isSuccess() && entity.getData() != null) mRootView.setView(entity.getData());
                        else mRootView.showError();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        if (mRootView != null) mRootView.showError();
                    }
                });
    }
}
