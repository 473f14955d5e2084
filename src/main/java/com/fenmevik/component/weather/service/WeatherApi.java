package com.fenmevik.component.weather.service;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonservice.weather.BaseWeatherBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Current weather and the place of a fix (latitude and longitude; the app's place when there is
 * none).
 */
public interface WeatherApi {
    @GET("weather/now")
    Observable<BaseEntity<BaseWeatherBean>> now(@Query("lat") String lat, @Query("lon") String lon);

    @GET("weather/place")
    Observable<BaseEntity<PlaceBean>> place(@Query("lat") String lat, @Query("lon") String lon);

    class PlaceBean {
        String district;
    }
}
