/*
 * Draws the foot bar of a news banner as a RollPagerView hint: a single-line title that takes the
 * spare width and, to its right, a row of small round dots. initView rebuilds the dot row for a
 * page count. setCurrent recolours every dot and shows the title of the matching item, so no dot
 * is visible until setCurrent has followed initView. The items list is kept by reference, so
 * setCurrent reads whatever it holds at the time of the call.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.jude.rollviewpager.HintView;

import java.util.List;

/**
 * A banner's foot: the current item's title, and one dot per item with the current one in the
 * focus colour.
 */
public class NewsBannerHintView extends LinearLayout implements HintView {
    private final List<NewsListEntity.BlockBean.ItemsBean> items;
    private final int focusColor;
    private final int normalColor;
    private final TextView title;
    /**
     * Holds only the dot views; initView empties and refills it, and setCurrent walks its
     * children.
     */
    private final LinearLayout dots;

    public NewsBannerHintView(Context context, List<NewsListEntity.BlockBean.ItemsBean> items, int focusColor, int normalColor) {
        super(context);
        this.items = items;
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        setGravity(Gravity.CENTER_VERTICAL);
        // ARGB colour with alpha 0x66, about 40% opaque black, so the banner image shows through
        // behind the title and dots.
        setBackgroundColor(0x66000000);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the title all the width the dots leave free, so a long
        // title ends in an ellipsis instead of pushing the dots off the bar.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dots = new LinearLayout(context);
        // Added after the title, so the dot row sits at the right end of the bar.
        addView(dots);
    }

    @Override
    public void initView(int length, int gravity) {
        // Clearing first keeps the dot count equal to length when the pager is reset with a
        // different page count.
        dots.removeAllViews();
        // Six density-independent pixels converted to physical pixels and truncated by the cast:
        // density 3.0 gives 18 px dots with a 9 px left margin, and density 1.33 gives 7.98, which
        // truncates to 7.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        // With length 0 no dots are added, and setCurrent then colours nothing.
        for (int i = 0; i < length; i++) {
            // A new dot has no background and stays invisible until setCurrent gives it one.
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            dots.addView(dot, lp);
        }
    }

    @Override
    public void setCurrent(int current) {
        // Loops over the dots actually present, not over items, so the two counts may differ
        // without error.
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Each dot gets a fresh oval drawable on every call so it can carry its own colour;
            // with three dots and current 1 they become normal, focus, normal.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == current ? focusColor : normalColor);
            dots.getChildAt(i).setBackground(d);
        }
        // The title changes only for an index inside items, otherwise the previous title stays. An
        // index outside the dot row leaves every dot in the normal colour.
        if (current >= 0 && current < items.size()) title.setText(items.get(current).getTitle());
    }
}
