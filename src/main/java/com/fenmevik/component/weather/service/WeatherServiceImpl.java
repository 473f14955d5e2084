/*
 * init must be called first to build the Retrofit API. getBaseWeatherData then requests current
 * weather for the coordinates in LocationConstant, runs the call on the io scheduler and delivers
 * the result on the main thread.
 */
package com.fenmevik.component.weather.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.webview.entity.LocationConstant;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonservice.weather.BaseWeatherBean;
import com.fenmevik.component.commonservice.weather.OnWeatherCallBack;
import com.fenmevik.component.commonservice.weather.WeatherService;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the current weather at the last location fix and calls back with it.
 */
@Route(path = "/weather/service/weather_setting")
public class WeatherServiceImpl implements WeatherService {
    private WeatherApi api;

    @Override
    public void init(Context context) {
        api = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(WeatherApi.class);
    }

    @Override
    public void getBaseWeatherData(OnWeatherCallBack callBack) {
        // LocationConstant.lat and lon are read at call time, so whatever values were set last are
        // sent.
        api.now(LocationConstant.lat, LocationConstant.lon).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<BaseWeatherBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<BaseWeatherBean> entity) {
                        // Calls back only for a successful response with at least one live entry,
                        // so callers can read index 0; anything else is dropped without notice.
                        if (entity.isSuccess() && entity.getData() != null && entity.getData().getLives() != null
                                && !entity.getData().getLives().isEmpty()) callBack.loadBaseWeatherData(entity.getData());
                    }

                    // Failures produce no callback, so the caller's view stays as it was.
                    @Override
                    public void onFail(Throwable t) {
                    }
                });
    }
}
