/*
 * Sends the personal-info screen's edits to the model (field updates, an avatar upload and an
 * invite-code check) and reports each reply back to the view. Every call uses the same chain: the
 * request runs on an io thread, the reply is handled on the main thread, hideLoading is called
 * however the stream ends, and errors go to the injected RxErrorHandler rather than to onNext.
 * Only replies marked success reach the view's update methods. For updates and uploads, a failed
 * reply only shows its message as a toast, while the invite check toasts the message in either
 * case.
 */
package com.fenmevik.component.mine.mvp.personalInfo;

import android.text.TextUtils;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@FragmentScope
public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.Model, PersonalInfoContract.PersonalInfoView> {

    /**
     * Field-injected and handed to each ErrorHandleSubscriber, which sends stream errors there, so
     * onNext only sees replies that arrived.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Keys that a caller passes to updateByUser; the key picks which view callback gets a
     * successful reply, and any other key still sends the request but notifies no view method.
     */
    public String NickName = "nickName";
    public String Avatar = "avatar";

    @Inject
    public PersonalInfoPresenter(PersonalInfoContract.Model model, PersonalInfoContract.PersonalInfoView rootView) {
        super(model, rootView);
    }

    /**
     * Only the map goes to the model; the key just steers the reply, e.g. key "nickName" with a
     * successful reply calls updateNickName, key "avatar" calls updateAvatar.
     */
    public void updateByUser(String key, Map<String, String> stringObjectMap) {
        mModel.updateByUser(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))  //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity.isSuccess()) {
                            if (TextUtils.equals(NickName, key)) {
                                mRootView.updateNickName(entity);
                            } else if (TextUtils.equals(Avatar, key)) {
                                mRootView.updateAvatar(entity);
                            }
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }

                });
    }

    /**
     * Uploads the file at path as a multipart part named "image" under the file's own name,
     * together with a fixed text/plain part. The path must name a readable file, since OkHttp
     * reads the file body when the request is written.
     */
    public void avatar(String path) {

        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("text/plain"), "4");
        mModel.avatar(filePart, requestBody2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))  //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity.isSuccess()) {
                            mRootView.upLoadHead(entity);
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }

                });
    }

    /**
     * 检查邀请码
     */
    public void checkInvitation(Map<String, String> map) {
        mModel.checkInvitation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))  //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity.isSuccess()) {
                            mRootView.inputInviteCode(entity);
                        }
                        // Runs whether or not the check succeeded, so the user always sees the
                        // server's message; on success the view also gets the entity first.
                        ToastUtils.showShort(entity.getMsg());
                    }
                });
    }
}
