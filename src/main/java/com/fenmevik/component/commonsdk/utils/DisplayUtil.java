/*
 * Converts dp and sp sizes to whole pixels, and reads the screen width, using the display metrics
 * of the context's resources.
 */
package com.fenmevik.component.commonsdk.utils;

import android.content.Context;

/**
 * Screen sizes and unit conversions in whole pixels.
 */
public class DisplayUtil {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive sizes: 10dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
