/*
 * Turns the store authorisation request into one of three callbacks. It runs the request on the IO
 * scheduler and delivers on the main thread. The answer goes to authorised, not authorised or
 * failed, and a network error also goes to failed.
 */
package com.fenmevik.component.commonpage.mvp.webview;

import com.fenmevik.component.commonpage.mvp.webview.entity.StoreAutBean;
import com.fenmevik.component.commonpage.request.CommonPageService;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks whether the signed-in user has authorised the shop.
 */
public class HaoyigouServiceImp {
    public static void getHaoyigouAuthorInfo(CommonPageService service, OnHaoyigouAuthorCallback callback) {
        service.storeAuthorize().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<StoreAutBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<StoreAutBean> entity) {
                        // A failed flag or missing data is reported as an IllegalStateException
                        // carrying the server message. String.valueOf turns a null message into
                        // the text "null".
                        if (!entity.isSuccess() || entity.getData() == null) callback.getAuthorizeFail(new IllegalStateException(String.valueOf(entity.getMsg())));
                        else if (entity.getData().getIs_authorize() == 1) callback.isAuthorized(entity.getData());
                        else callback.notAuthorized(entity.getData());
                    }

                    @Override
                    public void onFail(Throwable t) {
                        callback.getAuthorizeFail(t);
                    }
                });
    }

    /**
     * Implemented by the caller. Its methods run on the main thread because of observeOn above.
     */
    public interface OnHaoyigouAuthorCallback {
        void isAuthorized(StoreAutBean bean);

        void notAuthorized(StoreAutBean bean);

        void getAuthorizeFail(Throwable t);
    }
}
