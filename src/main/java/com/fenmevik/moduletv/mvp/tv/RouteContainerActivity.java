package com.fenmevik.moduletv.mvp.tv;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.moduletv.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * A TV page: a title bar over the fragment of one route.
 */
public abstract class RouteContainerActivity extends BaseActivity {
    protected abstract String title();

    protected abstract String fragmentPath();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.tv_activity_container;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.public_toolbar_title)).setText(title());
        findViewById(R.id.public_toolbar_back).setOnClickListener(v -> finish());
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                .add(R.id.containerId, (Fragment) ARouter.getInstance().build(fragmentPath()).navigation()).commit();
    }
}
