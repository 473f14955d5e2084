package com.fenmevik.component.fact.mvp.FactSubmit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.fact.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The tip-off form as a page.
 */
@Route(path = "/report/report_submit_activity")
public class ReportSubmitActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.commonpage_activity_titled_container;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.public_toolbar_title)).setText("我要爆料");
        findViewById(R.id.public_toolbar_back).setOnClickListener(v -> finish());
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                .add(R.id.containerId, (Fragment) ARouter.getInstance().build("/report/report_submit_fragment").navigation()).commit();
    }
}
