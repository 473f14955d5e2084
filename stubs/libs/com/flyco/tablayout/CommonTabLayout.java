/* Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout) with its fork's network icons: a row of tabs, each an icon, where it has one, over a title. */
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.internet.Bottomicons;
import com.flyco.tablayout.internet.ImageLoaderListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private ImageLoaderListener mImageLoader;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private final int mTextSelectColor;
    private final int mTextUnselectColor;

    /**
     * Only the two title colours are read from the layout here; other FlycoTabLayout attributes,
     * such as the indicator's, are ignored, and no indicator is drawn.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mTextSelectColor = color(attrs, "tl_textSelectColor", Color.parseColor("#D81E06"));
        mTextUnselectColor = color(attrs, "tl_textUnselectColor", Color.parseColor("#666666"));
    }

    /** A title colour that the layout gives, else the bottom bar's. */
    private int color(AttributeSet attrs, String name, int fallback) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{getResources().getIdentifier(name, "attr", getContext().getPackageName())});
        int color = a.getColor(0, fallback);
        a.recycle();
        return color;
    }

    public CommonTabLayout setImageLoaderListener(ImageLoaderListener listener) {
        mImageLoader = listener;
        return this;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        mTabEntitys = tabEntitys;
        removeAllViews();
        for (int i = 0; i < tabEntitys.size(); i++) {
            final int position = i;
            // Each tab here is built in code as an ImageView over a TextView rather than inflated
            // from FlycoTabLayout's tab layout.
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()), new LayoutParams(dp(24), dp(24)));
            tab.addView(new TextView(getContext()));
            tab.setOnClickListener(v -> {
                if (mCurrentTab == position) {
                    if (mListener != null) mListener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (mListener != null) mListener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabEntitys.size();
    }

    public TextView getTitleView(int tab) {
        return (TextView) ((LinearLayout) getChildAt(tab)).getChildAt(1);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntitys.get(i);
            Bottomicons remote = entity.getBottomicons();
            ImageView icon = (ImageView) ((LinearLayout) getChildAt(i)).getChildAt(0);
            TextView title = getTitleView(i);
            String name = remote == null ? null : selected ? remote.getName() : remote.getBgname();
            title.setText(TextUtils.isEmpty(name) ? entity.getTabTitle() : name);
            title.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            String url = remote == null ? null : selected ? remote.getIcon() : remote.getBgicon();
            boolean loaded = mImageLoader != null && !TextUtils.isEmpty(url);
            // A tab without icons gives its whole height to its title.
            icon.setVisibility(loaded || entity.getTabSelectedIcon() != 0 ? VISIBLE : GONE);
            if (loaded) {
                if (selected) mImageLoader.loadSelectImage(icon, url, i);
                else mImageLoader.loadUnSelectImage(icon, url, i);
            } else {
                icon.setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            }
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
