package com.fenmevik.component.commonservice.weather;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The weather where the user is.
 */
public interface WeatherService extends IProvider {
    void getBaseWeatherData(OnWeatherCallBack callBack);
}
