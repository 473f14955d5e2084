/*
 * Fetches the event on the IO scheduler and delivers the answer on the main thread. Only a
 * successful answer that carries data reaches loadEventsDetail; every other outcome becomes a
 * message.
 */
package com.fenmevik.component.moduleactivity.mvp.detail;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.moduleactivity.mvp.detail.entity.ActivityDetail;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the event; a failed or refused answer only shows its message.
 */
@ActivityScope
public class ActivityDetailPresenter extends BasePresenter<ActivityDetailContract.Model, ActivityDetailContract.View> {
    @Inject
    public ActivityDetailPresenter(ActivityDetailContract.Model model, ActivityDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getEventsDetail(String id) {
        mModel.eventDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<ActivityDetail>>() {
                    @Override
                    public void onSuccess(BaseEntity<ActivityDetail> entity) {
                        // A null view means the answer came after the view was gone, so it is
                        // dropped.
                        if (mRootView == null) return;
                        // A success with null data is treated like a refusal and shows the server
                        // message; String.valueOf turns a null message into the text "null".
                        if (entity.isSuccess() && entity.getData() != null) mRootView.loadEventsDetail(entity.getData());
                        else mRootView.showMessage(String.valueOf(entity.getMsg()));
                    }

                    @Override
                    public void onFail(Throwable t) {
                        // Transport failures show the exception's message, or the text "null" when
                        // it has none.
                        if (mRootView != null) mRootView.showMessage(String.valueOf(t.getMessage()));
                    }
                });
    }
}
