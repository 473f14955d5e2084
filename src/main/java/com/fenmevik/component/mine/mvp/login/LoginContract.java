/*
 * Contract between the login screen and its presenter: the model builds phone and WeChat sign-in
 * requests, and the view receives the signed-in user.
 */
package com.fenmevik.component.mine.mvp.login;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.mine.mvp.register.UserInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {
    interface LoginView extends IView {
        void signedIn(UserInfo userInfo);
    }

    interface Model extends IModel {
        Observable<BaseEntity<UserInfo>> login(Map<String, String> map);

        Observable<BaseEntity<UserInfo>> wechatLogin(Map<String, String> map);
    }
}
