/*
 * Runs the room request. requestLiveDetail subscribes to the model's call on an IO thread and
 * handles the answer on the main thread. It passes the room to the view's setView, or passes a
 * message to showMessage.
 */
package com.fenmevik.component.commonpage.mvp.liveroom;

import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the live room; a refused answer shows the server's message.
 */
@ActivityScope
public class LiveRoomPresenter extends BasePresenter<LiveRoomContract.Model, LiveRoomContract.View> {
    @Inject
    public LiveRoomPresenter(LiveRoomContract.Model model, LiveRoomContract.View rootView) {
        super(model, rootView);
    }

    public void requestLiveDetail(String id) {
        mModel.liveDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<LiveRoomDetailEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<LiveRoomDetailEntity> entity) {
                        // If mRootView is null when the answer arrives, nothing is shown.
                        if (mRootView == null) return;
                        // A refused answer, or one without data, shows getMsg as text. A null
                        // message is shown as "null" through String.valueOf.
                        if (entity.isSuccess() && entity.getData() != null) mRootView.setView(entity.getData());
                        else mRootView.showMessage(String.valueOf(entity.getMsg()));
                    }

                    @Override
                    public void onFail(Throwable t) {
                        // A transport failure shows a fixed text instead of a server message.
                        if (mRootView != null) mRootView.showMessage("加载失败");
                    }
                });
    }
}
