/*
 * Pairs a fixed title with the weather fragment obtained by route, so the content and its data
 * request live in that fragment.
 */
package com.fenmevik.component.weather.mvp;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * The weather page: the current weather under a title bar.
 */
@Route(path = "/weather/weather_activity")
public class WeatherActivity extends TitledRouteActivity {
    @Override
    protected String title() {
        return "天气";
    }

    @Override
    protected Fragment page() {
        // No extras are passed on, because the fragment needs none.
        return (Fragment) ARouter.getInstance().build("/weather/weather_fragment").navigation();
    }
}
