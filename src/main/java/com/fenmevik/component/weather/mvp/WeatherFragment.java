/*
 * Creates one centred label in code and asks the weather service, found by route, for current
 * weather. The label is returned at once and stays empty until the callback fills it with the
 * first live entry's text and a top icon.
 */
package com.fenmevik.component.weather.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.weather.AllWeatherBean;
import com.fenmevik.component.commonservice.weather.BaseWeatherBean;
import com.fenmevik.component.commonservice.weather.OnWeatherCallBack;
import com.fenmevik.component.commonservice.weather.WeatherService;

/**
 * The current weather, from the weather provider: place, weather, temperature and its icon.
 */
@Route(path = "/weather/weather_fragment")
public class WeatherFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView now = new TextView(inflater.getContext());
        now.setId(android.R.id.text1);
        now.setGravity(Gravity.CENTER);
        now.setTextSize(20);
        ((WeatherService) ARouter.getInstance().build("/weather/service/weather_setting").navigation()).getBaseWeatherData(new OnWeatherCallBack() {
            @Override
            public void loadBaseWeatherData(BaseWeatherBean bean) {
                // Reads index 0, relying on WeatherServiceImpl calling back only when the lives
                // list is non-empty.
                BaseWeatherBean.Lives live = bean.getLives().get(0);
                // Two spaces separate the parts: for example, city A, weather W and 25 give "A  W
                // 25 C°".
                now.setText(live.getCity() + "  " + live.getWeather() + "  " + live.getTemperature() + " C°");
                // The icon resource goes above the text; the zeros leave the other three sides
                // empty.
                now.setCompoundDrawablesWithIntrinsicBounds(0, live.getWeatherIcon(), 0, 0);
            }

            // Only the current-weather call is made here, so the full-data callback has nothing to
            // do.
            @Override
            public void loadAllWeatherData(AllWeatherBean allWeatherBean) {
            }
        });
        // Returned before any data arrives; the callback later updates this same view.
        return now;
    }
}
