/*
 * Shows the point detail screen as three tabs over a ViewPager. initData builds a
 * PointDetailAdapter from mTitles, sets it on the pager and then links the tab layout to the pager
 * so the tabs follow the pages.
 */
package com.fenmevik.component.mine.mvp.point;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.R2;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

@Route(path = "/mine/PointDetailActivity")
public class PointDetailActivity extends BaseActivity {
    @BindView(R2.id.public_toolbar_title)
    TextView tvTitle;
    @BindView(R2.id.mine_activity_point_detail_tablayoutId)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.viewpagerId)
    ViewPager viewPager;

    /**
     * Tab titles; their count sets how many pages the adapter is given.
     */
    String[] mTitles = new String[]{"全部", "收入", "支出"};

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_point_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("积分明细");

        PointDetailAdapter adapter = new PointDetailAdapter(getSupportFragmentManager(), mTitles);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive, so switching tabs does not
        // rebuild any of them.
        viewPager.setOffscreenPageLimit(2);
        // Must come after setAdapter, since the tab layout reads its tabs from the pager's
        // adapter.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Left empty: this screen requests no dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
