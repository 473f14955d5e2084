package com.fenmevik.component.sns.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veldazo.qingtian.R;

/**
 * The circle's pages, of which nothing in the app says more than their names: each shows its
 * title.
 */
public abstract class SnsTitledActivity extends BaseActivity {
    protected abstract String title();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.commonpage_activity_titled_container;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.public_toolbar_title)).setText(title());
        findViewById(R.id.public_toolbar_back).setOnClickListener(v -> finish());
    }
}
