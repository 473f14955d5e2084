package com.fenmevik.component.commonpage.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.request.CommonPageService;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.bzcoder.easyglide.EasyGlide;

/**
 * A page under a title bar with a back button: the route-only common pages, of which nothing in
 * the app says more than their extras, show the name or title they are given; other pages give
 * their own title and the fragment they show, or load one item and show its title, text and
 * pictures.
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

    /** Loads one item and shows it; a refused or failed call shows its answer as a toast. */
    protected <T> void load(Observable<BaseEntity<T>> call, ItemView<T> view) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseEntity<T>>() {
            @Override
            public void onSuccess(BaseEntity<T> entity) {
                if (entity.isSuccess() && entity.getData() != null) view.show(entity.getData());
                else ToastUtils.showShort(entity.getMsg());
            }

            @Override
            public void onFail(Throwable t) {
                ToastUtils.showShort("加载失败，请稍后重试");
            }
        });
    }

    protected interface ItemView<T> {
        void show(T item);
    }

    /** An item under the bar: its title in the bar, its time and text where it has them, then its pictures. */
    protected void showItem(String title, String time, String text, List<String> pictures) {
        ((TextView) findViewById(R.id.public_toolbar_title)).setText(title);
        ViewGroup item = getLayoutInflater().inflate(R.layout.commonpage_item_pictures, findViewById(R.id.containerId)).findViewById(R.id.item_pictures);
        line(item.findViewById(R.id.item_time), time);
        line(item.findViewById(R.id.item_text), text);
        float dp = getResources().getDisplayMetrics().density;
        if (pictures != null) for (String url : pictures) {
            ImageView picture = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (200 * dp));
            params.topMargin = (int) (8 * dp);
            item.addView(picture, params);
            EasyGlide.loadImage(this, url, picture, R.drawable.square_loading);
        }
    }

    private static void line(TextView view, String value) {
        view.setText(value);
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    /** An album by its primary_id: its title and pictures. */
    @Route(path = "/common_page/common_page_album_activity")
    public static class AlbumActivity extends TitledRouteActivity {
        @Override
        public void initData(@Nullable Bundle savedInstanceState) {
            super.initData(savedInstanceState);
            CommonPageService service = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CommonPageService.class);
            load(service.newsDetail(String.valueOf(getIntent().getIntExtra("primary_id", 0))), album -> showItem(album.getTitle(), null, album.getIntro(), album.getImages()));
        }
    }

    @Route(path = "/common_page/common_page_early_broadcast_activity")
    public static class EarlyBroadcastActivity extends TitledRouteActivity {
    }
}
