/*
 * Builds the header bar entirely in code: one white, centred label of fixed height over the app's
 * global colour. Subclasses inherit it unchanged, and callers set the label's text through
 * setMiddleTextView.
 */
package com.fenmevik.component.newstwo.newsheaderview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenmevik.component.commonsdk.utils.ViewUtil;

/**
 * The bar that a news page puts above its tabs: a title in the middle.
 */
public abstract class BaseNewsHeaderView extends FrameLayout {
    /**
     * The bar's only child; protected so subclasses can restyle it.
     */
    protected final TextView middleTextView;

    public BaseNewsHeaderView(Context context) {
        super(context);
        middleTextView = new TextView(context);
        // 18 is read in scaled pixels, the TextView default unit.
        middleTextView.setTextSize(18);
        middleTextView.setTextColor(Color.WHITE);
        middleTextView.setGravity(Gravity.CENTER);
        setBackgroundColor(getResources().getColor(com.fenmevik.component.newstwo.R.color.public_global_color));
        // The label fills the width, but its height is 48dp converted to pixels for the device
        // density, so this child sets the bar's height.
        addView(middleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) ViewUtil.dip2px(context, 48f)));
    }

    public void setMiddleTextView(String text) {
        middleTextView.setText(text);
    }
}
