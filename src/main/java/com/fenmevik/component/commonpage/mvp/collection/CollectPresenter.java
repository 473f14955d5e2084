/*
 * Adds or removes a favorite for an item id through the model. The request runs on an IO thread
 * and its result is delivered on the main thread, bound to the view's lifecycle. On a successful
 * response each operation tells the view. Adding also shows a toast and pushes a collection report
 * action for the id. Errors from either stream go to the injected RxErrorHandler through
 * ErrorHandleSubscriber.
 */
package com.fenmevik.component.commonpage.mvp.collection;

import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.annotation.LoginCheck;
import com.fenmevik.component.commonsdk.utils.NewsBlueReportUtil;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CollectPresenter extends BasePresenter<CollectContract.Model, CollectContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CollectPresenter(CollectContract.Model model, CollectContract.View rootView) {
        super(model, rootView);
    }

    @LoginCheck
    public void favorite(final int id) {
        // RetryWithDelay(0, 0) allows no retry, so a failed add reaches the error handler at once.
        // deleteFavorite uses (3, 2), which allows up to three retries two seconds apart.
        mModel.addFavourite(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            mRootView.isCollectSuccess();
                            ToastUtils.showShort("添加收藏成功");
                            ReportActionEntity entity = new ReportActionEntity();
                            entity.setOrigin_item_id(id);
                            entity.setAction_type(ReportActionType.COLLECTION.getValue());
                            NewsBlueReportUtil.pushAction(entity);
                        } else {
                            // A non-success response shows the server's message and leaves the
                            // view state unchanged.
                            ToastUtils.showShort(baseEntity.getMsg());
                        }

                    }
                });
    }

    @LoginCheck
    public void deleteFavorite(final int id) {
        mModel.deleteFavorite(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only a success changes the view; a non-success response shows nothing.
                        if (baseEntity.isSuccess()) {
                            mRootView.isDeleteCollectSuccess();
                        }


                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is cleared after the base teardown so the destroyed presenter stops holding
        // it.
        this.mErrorHandler = null;
    }
}
