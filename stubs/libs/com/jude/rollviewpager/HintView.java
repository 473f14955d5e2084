/* Stand-in for RollViewPager (com.jude.rollviewpager): the page hint a RollPagerView shows. */
package com.jude.rollviewpager;

public interface HintView {
    void initView(int length, int gravity);

    void setCurrent(int current);
}
