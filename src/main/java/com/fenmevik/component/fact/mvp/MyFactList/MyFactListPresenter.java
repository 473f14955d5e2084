/*
 * Runs the model's page request on an I/O thread, delivers the result on the main thread, and maps
 * each outcome to one of the view's two callbacks.
 */
package com.fenmevik.component.fact.mvp.MyFactList;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a page of the user's tip-offs; the view leaves its loading state first.
 */
@ActivityScope
public class MyFactListPresenter extends BasePresenter<MyFactListContract.Model, MyFactListContract.View> {
    @Inject
    public MyFactListPresenter(MyFactListContract.Model model, MyFactListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Every call starts a new request and nothing here cancels an earlier one, so the caller must
     * track which page it asked for.
     */
    public void getUserTips(int page) {
        mModel.userTips(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<List<Tip>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<Tip>> entity) {
                        // A null view means there is no page left to update, so the reply is
                        // dropped without any callback.
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        // A reply the server marks unsuccessful is handled like a network failure:
                        // the view gets the error callback and no data.
                        if (entity.isSuccess()) mRootView.loadUserTipData(entity.getData());
                        else mRootView.loadUserTipError();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        mRootView.loadUserTipError();
                    }
                });
    }
}
