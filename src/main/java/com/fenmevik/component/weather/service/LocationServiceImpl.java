/*
 * init must run before isAppointAddress. It keeps the application context for the location client
 * and builds the Retrofit API used for the fallback lookup. Each request creates a new
 * high-accuracy client that retries every two seconds until a fix arrives without error, then
 * stops it. Error fixes, failed lookups and unsuccessful responses never reach the callback.
 */
package com.fenmevik.component.weather.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonservice.location.LocationService;
import com.fenmevik.component.commonservice.location.OnLocationCallBack;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Takes the first location fix and answers with its district: the fix's own, or the server's place for
 * its coordinates.
 */
@Route(path = "/weather/service/location_setting")
public class LocationServiceImpl implements LocationService {
    private Context mContext;
    private WeatherApi api;

    @Override
    public void init(Context context) {
        // Holds the application context, so the client created later does not keep an activity
        // alive.
        mContext = context.getApplicationContext();
        api = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(WeatherApi.class);
    }

    @Override
    public void isAppointAddress(OnLocationCallBack callBack) {
        AMapLocationClient client = new AMapLocationClient(mContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Sets 2000 ms between attempts; because error fixes are ignored below, the client keeps
        // trying at this pace until a good fix arrives.
        option.setInterval(2000);
        client.setLocationOption(option);
        client.setLocationListener((AMapLocation location) -> {
            // A null fix or a nonzero error code is skipped, and the next attempt comes after the
            // interval.
            if (location == null || location.getErrorCode() != 0) return;
            // Stopped before answering, so later fixes do not trigger a second callback.
            client.stopLocation();
            // A fix that carries its own district answers at once, without any network call.
            if (!TextUtils.isEmpty(location.getDistrict())) {
                callBack.loadLocationData(location.getDistrict());
                return;
            }
            // Sends the coordinates as decimal strings; the request runs on the io scheduler and
            // its result is handled on the main thread.
            api.place(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity<WeatherApi.PlaceBean>>() {
                        @Override
                        public void onSuccess(BaseEntity<WeatherApi.PlaceBean> entity) {
                            // Calls back only on a success flag with non-null data; the district
                            // field itself is not checked.
                            if (entity.isSuccess() && entity.getData() != null) callBack.loadLocationData(entity.getData().district);
                        }

                        // A failed lookup produces no callback, so the caller hears nothing.
                        @Override
                        public void onFail(Throwable t) {
                        }
                    });
        });
        // The listener is attached before starting, so the first fix reaches it.
        client.startLocation();
    }
}
