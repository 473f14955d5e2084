/*
 * Receives either the current weather or the forecast once it has loaded.
 */
package com.fenmevik.component.commonservice.weather;

public interface OnWeatherCallBack {
    void loadBaseWeatherData(BaseWeatherBean baseWeatherBean);

    void loadAllWeatherData(AllWeatherBean allWeatherBean);
}
