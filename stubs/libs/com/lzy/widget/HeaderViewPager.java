/* Stand-in for HeaderViewPager (com.lzy.widget): a header above a pager. */
package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HeaderViewPager extends LinearLayout {
    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The page's scrolling view; this stand-in lays the header and pager out one under the other, so it needs none. */
    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
    }
}
