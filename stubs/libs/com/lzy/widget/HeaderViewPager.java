/* Stand-in for HeaderViewPager (com.lzy.widget): a header above a pager whose current page's scrolling view is given. */
package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HeaderViewPager extends LinearLayout {
    private HeaderScrollHelper.ScrollableContainer mContainer;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        mContainer = container;
    }

    public HeaderScrollHelper.ScrollableContainer getCurrentScrollableContainer() {
        return mContainer;
    }
}
