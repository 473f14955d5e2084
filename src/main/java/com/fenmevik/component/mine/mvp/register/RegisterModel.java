/*
 * Serves both the register contract and the login contract by passing each call to the DataService
 * Retrofit interface. One class covers verification codes, sign-up, password reset, login and
 * wechatLogin, and it never subscribes itself.
 */
package com.fenmevik.component.mine.mvp.register;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.mine.app.DataService;
import com.fenmevik.component.mine.mvp.login.LoginContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Activity scope: the component that injects this model gets one instance of it.
 */
@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model, LoginContract.Model {
    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Asks the repository manager for the service on every call instead of keeping it in a field.
     */
    private DataService service() {
        return mRepositoryManager.obtainRetrofitService(DataService.class);
    }

    @Override
    public Observable<BaseEntity> getVerifyCode(Map<String, Object> map) {
        return service().getVerifyCode(map);
    }

    @Override
    public Observable<BaseEntity<UserInfo>> register(Map<String, String> map) {
        return service().register(map);
    }

    @Override
    public Observable<BaseEntity> resetPwd(Map<String, String> map) {
        return service().resetPwd(map);
    }

    /**
     * login and wechatLogin satisfy LoginContract.Model. RegisterActivityModule binds only
     * RegisterContract.Model to this class.
     */
    @Override
    public Observable<BaseEntity<UserInfo>> login(Map<String, String> map) {
        return service().login(map);
    }

    @Override
    public Observable<BaseEntity<UserInfo>> wechatLogin(Map<String, String> map) {
        return service().wechatLogin(map);
    }
}
