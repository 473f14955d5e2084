package com.fenmevik.component.commonpage.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The route-only common pages, of which nothing in the app says more than their extras: each
 * shows the name or title it is given.
 */
public abstract class TitledRouteActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.commonpage_activity_titled_container;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.public_toolbar_title)).setText(title != null ? title : getIntent().getStringExtra("title"));
        findViewById(R.id.public_toolbar_back).setOnClickListener(v -> finish());
    }

    @Route(path = "/common_page/common_page_album_activity")
    public static class AlbumActivity extends TitledRouteActivity {
    }

    @Route(path = "/common_page/common_page_early_broadcast_activity")
    public static class EarlyBroadcastActivity extends TitledRouteActivity {
    }

    @Route(path = "/common_page/report_list_activity")
    public static class ReportListActivity extends TitledRouteActivity {
    }
}
