/*
 * Declares what the profile screen and its data layer exchange. The view takes four callbacks,
 * each getting a server answer as a BaseEntity. The model offers three requests as RxJava
 * Observables: two send form maps and one uploads an image.
 */
package com.fenmevik.component.mine.mvp.personalInfo;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface PersonalInfoContract {
    interface PersonalInfoView extends IView {
        void updateNickName(BaseEntity entity);

        void updateAvatar(BaseEntity entity);

        void upLoadHead(BaseEntity entity);

        void inputInviteCode(BaseEntity entity);
    }

    interface Model extends IModel {
        Observable<BaseEntity> updateByUser(Map<String, String> map);

        /**
         * The image travels as a multipart part, with the type as a separate request body.
         */
        Observable<BaseEntity> avatar(MultipartBody.Part image, RequestBody type);

        Observable<BaseEntity> checkInvitation(Map<String, String> map);
    }
}
