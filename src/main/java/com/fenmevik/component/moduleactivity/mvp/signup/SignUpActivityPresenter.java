/*
 * Sends the sign-up form through the model's Retrofit Call asynchronously. It calls the view's
 * loadSignUp only when the HTTP call succeeds, the view's activity is still present, and the
 * body's code is 200. Every other outcome ends in a toast.
 */
package com.fenmevik.component.moduleactivity.mvp.signup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@FragmentScope
public class SignUpActivityPresenter extends BasePresenter<SignUpActivityContract.Model, SignUpActivityContract.View> {
    @Inject
    public SignUpActivityPresenter(SignUpActivityContract.Model model, SignUpActivityContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
    }

    /**
     * On Android, enqueue runs the request off the main thread and delivers the callbacks on the
     * main thread, so they can touch the view directly.
     */
    public void signUp(Map<String, String> map) {
        mModel.signup(map).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP status with any body code other than 200 shows the
                    // server's message instead of finishing the screen.
                    if (mRootView.getActivity() != null && response.body().getCode() == 200) {

                        mRootView.loadSignUp();

                    } else {
                        ToastUtils.showShort(response.body().getMsg());
                    }
                } else {
                    // A refused sign-up has no body to read.
                    ToastUtils.showShort("报名失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                // This covers network or conversion failures, where no response exists, and shows
                // the throwable's message.
                ToastUtils.showShort(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
