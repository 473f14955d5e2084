/*
 * Shows the news list for a routed matrix id. The router fills id, title and name, and the header
 * shows name. A fragment built from the matrix-list route, given id and name, is placed in the
 * layout's fragment container and marked visible to the user.
 */
package com.fenmevik.component.newstwo.mvp.matrix;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

@Route(path = "/news/matrix_news_list_activity")
public class MatrixNewsListActivity extends BaseActivity {

    @Autowired(name = "id", required = true)
    String id;

    @Autowired(name = "title")
    String title;

    @Autowired(name = "name")
    String name;

    @BindView(R2.id.title)
    TextView titleView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Router injection fills the autowired fields from the launching intent. initData later
        // reads id and name from them to set the header and build the fragment.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.news_activity_new_matrix;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        titleView.setText(name);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment fragment= (Fragment) ARouter.getInstance().build("/news/matrix_news_list_fragment")
                .withString("id",id).withString("name",name)
                .navigation();

        transaction.replace(R.id.fragment_lay,fragment);
        transaction.commit();
        // No pager manages this fragment, so the visible hint is set by hand. This lets a lazily
        // loading fragment treat itself as shown.
        fragment.setUserVisibleHint(true);
    }
}
