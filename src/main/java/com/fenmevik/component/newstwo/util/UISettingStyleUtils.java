/*
 * Applies stored UI settings to news screens in two ways: setMiddleStyle recolours text and tab
 * views from the word-colour settings in UIBean, and setTopStyle puts a header view at the top of
 * a fragment's root layout. setMiddleStyle does nothing unless isCanMiddleStyle passes.
 * setTopStyle reads no stored settings and needs the fragment's view to exist already.
 */
package com.fenmevik.component.newstwo.util;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonsdk.utils.save.UIBean;
import com.fenmevik.component.commonsdk.utils.save.UISettingUtils;
import com.fenmevik.component.newstwo.newsheaderview.BaseNewsHeaderView;
import com.fenmevik.component.newstwo.newsheaderview.NewsHeaderView1;
import com.fenmevik.component.newstwo.newsheaderview.NewsHeaderView2;
import com.fenmevik.component.newstwo.newsheaderview.NewsHeaderView3;
import com.flyco.tablayout.SlidingTabLayout;

public class UISettingStyleUtils {

    /**
     * Values accepted by setTopStyle's styleMode; any other value gets the default header.
     */
    public static final int TOP_STYLE_MODE_ONE = 1;
    public static final int TOP_STYLE_MODE_TWO = 2;
    public static final int TOP_STYLE_MODE_THREE = 3;

    /**
     * True only when word-colour settings exist and their bgcolor is non-empty; a set text colour
     * alone is not enough.
     */
    public static boolean isCanMiddleStyle() {
        UIBean uiData = UISettingUtils.getData();
        if (uiData.getWordcolor() != null && StringUtils.isNotEmpty(uiData.getWordcolor().getBgcolor())) {
            return true;
        }
        return false;
    }

    /**
     * The caller's className picks which colour is applied and to what. An unlisted name throws
     * IllegalStateException, so each new caller needs its own case. Colours go through
     * Color.parseColor, which throws IllegalArgumentException for strings it cannot parse, such as
     * "red1".
     */
    public static void setMiddleStyle(View commonView, ViewGroup switchView, String className) {
        UIBean uiData = UISettingUtils.getData();
        if (!isCanMiddleStyle()) {
            return;
        }
        switch (className) {
            case "BaseHolderWithCommonHead":
                // Only a given text colour is applied.
                if (StringUtils.isEmpty(uiData.getWordcolor().getColor())) break;
                if (commonView != null && commonView instanceof TextView) {
                    ((TextView) commonView).setTextColor(Color.parseColor(uiData.getWordcolor().getColor()));
                }
                break;
            case "ServiceItemHolder":
                // The background colour is used as the text colour here, and the gate in
                // isCanMiddleStyle ensures it is non-empty.
                if (commonView != null && commonView instanceof TextView) {
                    ((TextView) commonView).setTextColor(Color.parseColor(uiData.getWordcolor().getBgcolor()));
                }
                break;
            case "NewsNavigationFragment":
                // Only a given text colour is applied.
                if (StringUtils.isEmpty(uiData.getWordcolor().getColor())) break;
                if (commonView != null && commonView instanceof TextView) {
                    ((TextView) commonView).setTextColor(Color.parseColor(uiData.getWordcolor().getColor()));
                }
                // Unchecked cast: for this class name, switchView must be a non-null
                // SlidingTabLayout, or a ClassCastException or NullPointerException follows.
                SlidingTabLayout tabLayout = (SlidingTabLayout) switchView;
                tabLayout.setTextSelectColor(Color.parseColor(uiData.getWordcolor().getColor()));
                tabLayout.setIndicatorColor(Color.parseColor(uiData.getWordcolor().getColor()));
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + className);
        }
    }

    /**
     * Returns without effect when the fragment is null or its view is not a LinearLayout, and
     * getView is null before the view is created.
     */
    public static void setTopStyle(Fragment fragment, int styleMode) {
        if (fragment == null) {
            return;
        }
        View rootView = fragment.getView();
        if (!(rootView instanceof LinearLayout)) {
            return;
        }
        LinearLayout contentView = (LinearLayout) rootView;
        // Replace any header view previously inserted at the top
        if (contentView.getChildCount() > 0 && contentView.getChildAt(0) instanceof BaseNewsHeaderView) {
            contentView.removeViewAt(0);
        }
        switch (styleMode) {
            case TOP_STYLE_MODE_ONE: {
                NewsHeaderView1 headerView = new NewsHeaderView1(contentView.getContext());
                headerView.setMiddleTextView("世界青田");
                // Index 0 puts the header above the existing children; the removal above keeps
                // repeated calls to a single header.
                contentView.addView(headerView, 0);
                break;
            }
            case TOP_STYLE_MODE_TWO: {
                BaseNewsHeaderView headerView = new NewsHeaderView2(contentView.getContext());
                contentView.addView(headerView, 0);
                break;
            }
            case TOP_STYLE_MODE_THREE: {
                BaseNewsHeaderView headerView = new NewsHeaderView3(contentView.getContext());
                contentView.addView(headerView, 0);
                break;
            }
            default: {
                // An unknown mode, for example 0, gets a NewsHeaderView1 without the middle text
                // set in mode one.
                BaseNewsHeaderView headerView = new NewsHeaderView1(contentView.getContext());
                contentView.addView(headerView, 0);
                break;
            }
        }
    }
}
