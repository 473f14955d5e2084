/* Stand-in for FlycoTabLayout (com.flyco.tablayout) and its fork: one tab's title and icons; the fork adds icons from the network. */
package com.flyco.tablayout.listener;

import com.flyco.tablayout.internet.Bottomicons;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    Bottomicons getBottomicons();
}
