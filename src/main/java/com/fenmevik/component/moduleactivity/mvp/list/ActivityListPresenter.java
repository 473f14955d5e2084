/*
 * Drives the event list. It asks the model for a page on an IO thread, hands the result to the
 * main thread, and routes success and failure to the view.
 */
package com.fenmevik.component.moduleactivity.mvp.list;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.moduleactivity.mvp.list.entity.ActivityEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a page of events; the view first leaves its loading state, then gets the page or the error.
 */
@FragmentScope
public class ActivityListPresenter extends BasePresenter<ActivityListContract.Model, ActivityListContract.View> {
    @Inject
    public ActivityListPresenter(ActivityListContract.Model model, ActivityListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Each call starts its own request, and no earlier request is cancelled. Overlapping calls can
     * therefore reach the view in whatever order their responses finish.
     */
    public void getEvents(int page) {
        mModel.events(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<List<ActivityEntity>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<ActivityEntity>> entity) {
                        // The view may be detached by the time the response arrives. Returning
                        // early keeps the callback off a destroyed screen.
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        // A response that arrives but reports failure in its body is shown exactly
                        // like a network failure. Only a successful body reaches loadEventsData.
                        if (entity.isSuccess()) mRootView.loadEventsData(entity.getData());
                        else mRootView.showError();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        if (mRootView == null) return;
                        // Loading is hidden before the error is shown, matching the order used on
                        // success.
                        mRootView.hideLoading();
                        mRootView.showError();
                    }
                });
    }
}
