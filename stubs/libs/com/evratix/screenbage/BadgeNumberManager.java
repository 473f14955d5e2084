/* Stand-in for the launcher badge helper (com.evratix.screenbage): the badge is the device launcher's, which isn't rebuilt; the count is only kept. */
package com.evratix.screenbage;

import android.app.Notification;
import android.content.Context;

public class BadgeNumberManager {
    private static final BadgeNumberManager INSTANCE = new BadgeNumberManager();
    private int count;

    public static BadgeNumberManager from(Context context) {
        return INSTANCE;
    }

    public void setBadgeNumber(Notification notification, int count) {
        this.count = count;
    }
}
