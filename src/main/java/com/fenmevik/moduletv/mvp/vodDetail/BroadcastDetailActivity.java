package com.fenmevik.moduletv.mvp.vodDetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.moduletv.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * A radio programme's page: its title over the programme's episodes (extras "id" and "title").
 */
@Route(path = "/tv/tv_detail_broadcast_activity")
public class BroadcastDetailActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.tv_activity_container;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.public_toolbar_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.public_toolbar_back).setOnClickListener(v -> finish());
        Bundle args = new Bundle();
        args.putInt("id", getIntent().getIntExtra("id", 0));
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                .add(R.id.containerId, (android.support.v4.app.Fragment) ARouter.getInstance().build("/tv/tv_detail_broadcast_fragment").with(args).navigation()).commit();
    }
}
