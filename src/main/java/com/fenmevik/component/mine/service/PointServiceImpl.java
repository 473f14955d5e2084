/*
 * A point service provided by ARouter that reports user behaviour to the server. init fetches
 * DataService from the app component, then track sends the behaviour's name and an id as a
 * fire-and-forget request on the IO scheduler.
 */
package com.fenmevik.component.mine.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.mine.app.DataService;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports what the signed-in user did, for points; nothing is reported for a signed-out user.
 */
@Route(path = "/mine/PointServiceSetting", name = "积分")
public class PointServiceImpl implements PointService {
    /**
     * Set in init; track depends on init having run first.
     */
    private DataService service;

    @Override
    public void init(Context context) {
        service = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(DataService.class);
    }

    @Override
    public void track(PointBehavior behavior, String id) {
        if (!UserInfoContainer.isIsLogin()) return;
        Map<String, String> map = new HashMap<>();
        // The enum constant's name is sent as is, so renaming a PointBehavior constant changes
        // what the server receives.
        map.put("action", behavior.name());
        // A null id is sent as an empty string.
        map.put("id", id == null ? "" : id);
        // Without observeOn, the result arrives on an IO thread. Both callbacks are empty, so a
        // success or a failure has no visible effect.
        service.track(map).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFail(Throwable t) {
            }
        });
    }
}
