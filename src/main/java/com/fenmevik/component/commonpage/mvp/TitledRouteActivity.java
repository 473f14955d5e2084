package com.fenmevik.component.commonpage.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * A page under a title bar with a back button: the route-only common pages, of which nothing in
 * the app says more than their extras, show the name or title they are given; other pages give
 * their own title and the fragment they show.
 */
public abstract class TitledRouteActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.commonpage_activity_titled_container;
    }

    protected String title() {
        String title = getIntent().getStringExtra("name");
        return title != null ? title : getIntent().getStringExtra("title");
    }

    /** The fragment shown under the bar; none by default. */
    protected Fragment page() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.public_toolbar_title)).setText(title());
        findViewById(R.id.public_toolbar_back).setOnClickListener(v -> finish());
        Fragment page = savedInstanceState == null ? page() : null;
        if (page != null) getSupportFragmentManager().beginTransaction().add(R.id.containerId, page).commit();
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
