/*
 * Routed MineService that restores the signed-in user from the server. init injects the point
 * service through ARouter, keeps the context weakly and builds the DataService. autoLogin then
 * fetches the profile on the io scheduler and handles the reply on the main thread. If the profile
 * looks like a real user, it records a login point, stores the profile and posts a refresh event.
 * init must run before autoLogin, because service is null until then.
 */
package com.fenmevik.component.mine.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.mine.MineService;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.mine.app.DataService;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;

@Route(path = "/mine/service/auto_login", name = "自动服务")
public class AutoLoginService implements MineService {

    private WeakReference<Context> mContext;

    @Override
    public void init(Context context) {
        // Sets pointService through the generated injector; autoLogin checks it for null before
        // use.
        ARouter.getInstance().inject(this);
        mContext = new WeakReference<>(context);
        // mContext.get() is read right after it is set, so the context parameter still holds the
        // referent here.
        service = ArmsUtils.obtainAppComponentFromContext(mContext.get()).repositoryManager().obtainRetrofitService(DataService.class);
    }

    @Override
    public void autoLogin() {
        // Because of observeOn, the callbacks below, and so the EventBus post, run on the main
        // thread.
        service.info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<PersonalInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<PersonalInfo> personalInfoEntity) {
                        if (personalInfoEntity.isSuccess()) {
                            PersonalInfo data = personalInfoEntity.getData();
                            // Only a user with a non-zero uid and a non-empty nickname counts as
                            // logged in; any other reply stores and posts nothing.
                            if (data != null && data.getUser().getUid() != 0 && !TextUtils.isEmpty(data.getUser().getNickname())) {
                                //addPoint
                                if (pointService != null) {
                                    pointService.track(PointBehavior.Login, "");
                                }
                                // The profile is stored before the event is posted, so subscribers
                                // to event_refresh_login_status see the new user.
                                UserInfoContainer.setPeople(data);
                                EventBus.getDefault().post(new Object(), "event_refresh_login_status");
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });

    }

    /**
     * Retrofit service built in init and used by autoLogin.
     */
    DataService service;

    /**
     * Filled by ARouter.inject in init from this route.
     */
    @Autowired(name = "/mine/PointServiceSetting")
    PointService pointService;

    @Override
    public int getNewsTextSize() {
        return UserConfigUtil.getUserTextSize();
    }
}
