/*
 * Both sign-in paths share signIn(): the request runs on the io scheduler, the answer is handled
 * on the main thread, and only an entity that reports success and carries data reaches the view's
 * signedIn().
 */
package com.fenmevik.component.mine.mvp.login;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.mine.mvp.register.UserInfo;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Signs in with phone and password or with a WeChat code; the server's message is shown for an
 * answer that is not a success.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.LoginView> {
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.LoginView rootView) {
        super(model, rootView);
    }

    public void login(Map<String, String> map) {
        signIn(mModel.login(map));
    }

    public void wechatLogin(Map<String, String> map) {
        signIn(mModel.wechatLogin(map));
    }

    private void signIn(Observable<BaseEntity<UserInfo>> request) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseEntity<UserInfo>>() {
            @Override
            public void onSuccess(BaseEntity<UserInfo> entity) {
                // With no view attached the answer is dropped.
                if (mRootView == null) return;
                // A success flag with null data counts as failure and shows the message.
                if (entity.isSuccess() && entity.getData() != null) mRootView.signedIn(entity.getData());
                else ToastUtils.showShort(entity.getMsg());
            }

            @Override
            public void onFail(Throwable t) {
                // Transport errors show one fixed message, not the error's own text.
                ToastUtils.showShort("网络错误，请稍后重试");
            }
        });
    }
}
