/*
 * Runs the model's two requests on the io scheduler and hands results to the view on the main
 * thread. Each call subscribes once and keeps no state beyond the model, view and error handler.
 * Transport errors reach RxErrorHandler through ErrorHandleSubscriber. A response whose isSuccess
 * is false, or whose data is null, is dropped without any call to the view.
 */
package com.fenmevik.moduletv.mvp.vodDetail;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.moduletv.mvp.vodDetail.entity.IndexTabData;
import com.fenmevik.moduletv.mvp.vodDetail.entity.NewDetail;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads a page of episodes and the detail of the one to play; failures go to the error handler.
 */
@ActivityScope
public class VodDetailPresenter extends BasePresenter<VodDetailContract.Model, VodDetailContract.View> {
    private final RxErrorHandler mErrorHandler;

    @Inject
    public VodDetailPresenter(VodDetailContract.Model model, VodDetailContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        mErrorHandler = errorHandler;
    }

    /**
     * Each call starts its own request; nothing here cancels or orders overlapping calls, so their
     * results reach the view in whatever order they finish.
     */
    public void getIndexData(int id, int page) {
        mModel.getIndexData(id, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseEntity<IndexTabData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<IndexTabData> entity) {
                        // mRootView is checked because it can be null by the time the response
                        // arrives; only a successful entity with data reaches loadIndexData.
                        if (mRootView != null && entity.isSuccess() && entity.getData() != null) mRootView.loadIndexData(entity.getData());
                    }
                });
    }

    public void vodDetail(int id) {
        mModel.vodDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseEntity<NewDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<NewDetail> entity) {
                        // Same guard as for pages: a missing view, a failed entity or null data
                        // means loadVodDetail is not called.
                        if (mRootView != null && entity.isSuccess() && entity.getData() != null) mRootView.loadVodDetail(entity.getData());
                    }
                });
    }
}
