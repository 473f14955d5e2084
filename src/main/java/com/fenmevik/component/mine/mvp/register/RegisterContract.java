/*
 * Contract for the register and reset-password screen. The model offers three server calls as
 * RxJava Observables, and the view has four callbacks for their outcomes.
 */
package com.fenmevik.component.mine.mvp.register;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface RegisterContract {
    interface RegisterView extends IView {
        void bindSuccess(PersonalInfo personalInfo);

        void register(UserInfo userInfo);

        void reset(boolean resetIsSuccess);

        void isSuccess(boolean success);
    }

    interface Model extends IModel {
        Observable<BaseEntity> getVerifyCode(Map<String, Object> map);

        /**
         * The only call with a typed payload: the new account's UserInfo.
         */
        Observable<BaseEntity<UserInfo>> register(Map<String, String> map);

        Observable<BaseEntity> resetPwd(Map<String, String> map);
    }
}
