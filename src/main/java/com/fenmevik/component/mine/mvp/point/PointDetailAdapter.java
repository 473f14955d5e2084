/*
 * Pages the point history tabs, building each page's fragment through ARouter with the type for
 * its position.
 */
package com.fenmevik.component.mine.mvp.point;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The history tabs 全部/收入/支出, each a history list of its type ("0" all, "2" earned, "1" spent).
 */
public class PointDetailAdapter extends FragmentPagerAdapter {
    /**
     * Read by tab position, so the titles must follow this order, and there may be at most three
     * of them or getItem runs past this array.
     */
    private static final String[] TYPES = {"0", "2", "1"};
    private final String[] mTitles;

    public PointDetailAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position, and
        // each call routes to a new fragment.
        return (Fragment) ARouter.getInstance().build("/mine/PointDetailFragment").withString("type", TYPES[position]).navigation();
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
