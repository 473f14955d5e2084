package com.fenmevik.component.weather.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veldazo.qingtian.R;

/**
 * The weather page: the current weather under a title bar.
 */
@Route(path = "/weather/weather_activity")
public class WeatherActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.commonpage_activity_titled_container;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.public_toolbar_title)).setText("天气");
        findViewById(R.id.public_toolbar_back).setOnClickListener(v -> finish());
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                .add(R.id.containerId, (Fragment) ARouter.getInstance().build("/weather/weather_fragment").navigation()).commit();
    }
}
