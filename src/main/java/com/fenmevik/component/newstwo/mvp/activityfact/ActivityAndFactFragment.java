/*
 * Shows a two-page screen: initData builds parallel title and fragment lists, fetching each
 * fragment by ARouter route, then wraps them in MyPagerAdapter on the ViewPager and attaches a
 * SlidingTabLayout to that pager. From then on the tab strip and the pager stay in step through
 * the pager itself, with no listeners written here. A back button finishes the host activity.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.newstwo.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * This route path lets other modules obtain this fragment through ARouter.
 */
@Route(path = "/news/news_activity_and_fact_fragment")
public class ActivityAndFactFragment extends BaseLazyLoadFragment {

    @BindView(R.id.tablayout_activity_factId)
    SlidingTabLayout tabLayout;
    @BindView(R.id.activity_fact_viewpagerId)
    ViewPager viewPager;

    List<Fragment> listFragment = new ArrayList<>();
    /**
     * Titles and listFragment line up by index, so the add order below fixes which title labels
     * which page.
     */
    List<String> title = new ArrayList<>();
    private MyPagerAdapter adapter;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_fact;
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title.add("新闻爆料");
        title.add("活动报名");

        listFragment.add((Fragment) ARouter.getInstance().build("/report/report_submit_fragment").navigation());
        listFragment.add((Fragment) ARouter.getInstance().build("/activity/activity_list_fragment").navigation());

        adapter = new MyPagerAdapter(getChildFragmentManager(), listFragment, title);
        viewPager.setAdapter(adapter);

        // With only two pages, a limit of 2 keeps both pages alive.
        viewPager.setOffscreenPageLimit(2);

        // SlidingTabLayout builds its tabs from the pager adapter's count and page titles, so this
        // call has to come after setAdapter.
        tabLayout.setViewPager(viewPager);
    }


    /**
     * Returns the prebuilt fragments and titles stored in the lists, by position.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> mTitle;


        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> mTitle) {
            super(fm);
            this.fragments = fragments;
            this.mTitle = mTitle;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    @OnClick({R.id.fragment_activity_fact_backId})
    public void onClick(View v) {
        // Closes the whole host activity, not just this fragment.
        if (v.getId() == R.id.fragment_activity_fact_backId) {
            getActivity().finish();
        }
    }
}
