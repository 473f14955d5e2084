/*
 * Converts dp to an unrounded pixel size, and reads the pixel height of the activity's default
 * display.
 */
package com.fenmevik.component.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ViewUtil {
    public static float dip2px(Context context, float dp) {
        // Unlike DisplayUtil.dp2px the result is not rounded, so 10dp at density 2.75 stays 27.5.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm in place, so heightPixels is read only after this call.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
