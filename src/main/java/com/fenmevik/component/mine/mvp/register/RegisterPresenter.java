/*
 * Sends every request through one helper. The helper subscribes on the IO scheduler and hands the
 * answer to a lambda on the main thread. It drops an answer that arrives after the view is gone,
 * and it turns an exception thrown by the lambda into the same toast a failed request gets. Each
 * public method supplies only the lambda that decides what the view hears.
 */
package com.fenmevik.component.mine.mvp.register;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Requests the SMS code, registers and resets the password; the server's message is shown for
 * every answer that is not a success, and for a sent code.
 */
@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.RegisterView> {
    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.RegisterView rootView) {
        super(model, rootView);
    }

    /**
     * The view gets the success flag after the toast, so it can, for example, start a countdown
     * only when the code was sent.
     */
    public void getVerifyCodeByMobile(Map<String, Object> map) {
        call(mModel.getVerifyCode(map), entity -> {
            ToastUtils.showShort(entity.getMsg());
            mRootView.isSuccess(entity.isSuccess());
        });
    }

    /**
     * Only a success reaches the view, carrying the entity's data; a refusal shows only the
     * server's message.
     */
    public void registerByMobile(Map<String, String> map) {
        call(mModel.register(map), entity -> {
            if (entity.isSuccess()) mRootView.register(entity.getData());
            else ToastUtils.showShort(entity.getMsg());
        });
    }

    public void resetPwdPo(Map<String, String> map) {
        call(mModel.resetPwd(map), entity -> {
            if (!entity.isSuccess()) ToastUtils.showShort(entity.getMsg());
            // The view hears the outcome either way, so it can decide whether to leave the screen.
            mRootView.reset(entity.isSuccess());
        });
    }

    /**
     * Subscribes as soon as it is called. The bound T lets each lambda read isSuccess, getMsg and
     * getData from its entity type.
     */
    private <T extends BaseEntity> void call(Observable<T> request, Consumer<T> onAnswer) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<T>() {
            @Override
            public void onSuccess(T entity) {
                // A null view means nothing is left to update, so the answer is dropped without a
                // toast.
                if (mRootView == null) return;
                try {
                    onAnswer.accept(entity);
                } catch (Exception e) {
                    // An exception from the lambda, for example from a view callback, is shown as
                    // a network error.
                    onFail(e);
                }
            }

            @Override
            public void onFail(Throwable t) {
                // The same fixed text for every transport or lambda failure. The view is not told,
                // so neither isSuccess nor reset is called.
                ToastUtils.showShort("网络错误，请稍后重试");
            }
        });
    }
}
