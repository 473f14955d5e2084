/* Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout): a row of titles over a ViewPager; a tapped title shows its page, and the page shown has its title in the select colour. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends LinearLayout {
    private ViewPager mViewPager;
    private String[] mTitles;
    /**
     * These colours stay fixed because the attrs passed to the constructor are never read, unlike
     * FlycoTabLayout, which reads its select and unselect colours from its tl_ attributes.
     */
    private int mSelectColor = Color.parseColor("#D81E06");
    private int mUnselectColor = Color.parseColor("#666666");

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager vp) {
        setViewPager(vp, null);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        mViewPager = vp;
        mTitles = titles;
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitles();
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        int count = mViewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(mTitles != null ? mTitles[i] : mViewPager.getAdapter().getPageTitle(i));
            title.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTitles();
    }

    public void setTextSelectColor(int color) {
        mSelectColor = color;
        updateTitles();
    }

    /**
     * The colour is ignored because this stub draws no indicator, unlike FlycoTabLayout, which
     * paints one under the selected tab.
     */
    public void setIndicatorColor(int color) {
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }

    private void updateTitles() {
        if (mViewPager == null) return;
        for (int i = 0; i < getChildCount(); i++)
            ((TextView) getChildAt(i)).setTextColor(i == mViewPager.getCurrentItem() ? mSelectColor : mUnselectColor);
    }
}
