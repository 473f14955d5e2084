/*
 * Picks one of two matrix subscription pages and shows it. The router fills the fields from the
 * launching intent, and initData builds the chosen fragment through the router and places it in
 * the fragment container.
 */
package com.fenmevik.component.newstwo.mvp.matrix;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.newstwo.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Hosts the all-matrix fragment, or the my-subscriptions one for type MY. Callers must supply id and a type of ALL or MY.
 */
@Route(path = "/news/my_subscribe_matrix_activity")
public class MySubscribeMatrixActivity extends BaseActivity {

    @Autowired(name = "id", required = true)
    String id;

    @Autowired(name = "title")
    String title;

    @Autowired(name = "name")
    String name;

    @Autowired(name = "type", required = true)
    String type;

    /**
     * Stays 0 when no position is passed.
     */
    @Autowired(name = "position")
    int startPosition;

    /**
     * Values of the type extra. Any type other than MY, including null, opens the all-matrix page.
     */
    public static String ALL = "all";
    public static String MY = "my";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.news_activity_my_subscribe_matrix;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Forwards id, name and the start position to the page the type names.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build(MY.equals(type) ? "/news/my_subscribe_matrix_fragment" : "/news/all_matrix_fragment")
                .withString("id",id)
                .withString("name",name)
                .withInt("position",startPosition)
                .navigation();

        // replace removes whatever fragment the container already holds before adding the new one.
        transaction.replace(R.id.fragment_lay,fragment);
        transaction.commit();
        // No pager sets visibility here, so the hint is set by hand to let a lazily loading
        // fragment start.
        fragment.setUserVisibleHint(true);


    }
}
