/* Stand-in for FlycoTabLayout (com.flyco.tablayout), which no reachable registry serves. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
