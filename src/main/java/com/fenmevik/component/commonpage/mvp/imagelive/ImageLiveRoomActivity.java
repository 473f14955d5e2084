/*
 * Opens a picture-and-text live room. initData sets the toolbar title from the "title" extra,
 * attaches the posts fragment by route into the container, then requests the room by the "id"
 * extra. A successful answer that carries data goes to the fragment's setData, which fills its
 * list. The Retrofit service is created in setupActivityComponent, so that method must run before
 * initData.
 */
package com.fenmevik.component.commonpage.mvp.imagelive;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonpage.request.CommonPageService;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A picture-and-text live room (extras "id", "title"): its posts.
 */
@Route(path = "/common_page/common_page_image_live_room_detail_activity")
public class ImageLiveRoomActivity extends BaseActivity {
    private CommonPageService service;
    private ImageLiveFragment posts;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        service = appComponent.repositoryManager().obtainRetrofitService(CommonPageService.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.commonpage_activity_titled_container;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.public_toolbar_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.public_toolbar_back).setOnClickListener(v -> finish());
        posts = (ImageLiveFragment) ARouter.getInstance().build("/common_page/common_page_image_live_fragment").navigation();
        // commitNow attaches the fragment synchronously, so it is in place before the request's
        // answer can reach it.
        getSupportFragmentManager().beginTransaction().add(R.id.containerId, posts).commitNow();
        service.liveDetail(getIntent().getStringExtra("id")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<LiveRoomDetailEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<LiveRoomDetailEntity> entity) {
                        // The answer is handled on the main thread. It is dropped when the server
                        // reports failure, when it carries no data, or when the activity is
                        // finishing.
                        if (entity.isSuccess() && entity.getData() != null && !isFinishing()) posts.setData(entity.getData());
                    }

                    @Override
                    public void onFail(Throwable t) {
                    }
                });
    }
}
