package com.fenmevik.component.commonsdk.utils.statusbar;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {
    /** Lets the content run under a see-through status bar, or gives the bar back. */
    public static void setTranslucentStatus(Activity activity, boolean on) {
        if (on) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
