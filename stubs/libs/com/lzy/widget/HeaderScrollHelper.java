/* Stand-in for HeaderViewPager (com.lzy.widget), which no reachable registry serves. */
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {
    /** A page that tells the header pager which view scrolls. */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
