/*
 * Loads a drawable by resource id, sizes it to its intrinsic bounds, and places it on one of four
 * sides of a TextView, chosen by a string key, with the given gap.
 */
package com.fenmevik.component.newstwo.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Puts a drawable on one side of a TextView's text.
 */
public class TextDrawableUtil {
    public static void setTextViewDrawPos(Context context, TextView textView, int drawableRes, String pos, int drawablePadding) {
        Drawable d = ContextCompat.getDrawable(context, drawableRes);
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set first;
        // a null drawable just leaves that side empty.
        if (d != null) d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // pos must not be null, since a switch on a null String throws.
        switch (pos) {
            case "left":
                textView.setCompoundDrawables(d, null, null, null);
                break;
            case "top":
                textView.setCompoundDrawables(null, d, null, null);
                break;
            case "right":
                textView.setCompoundDrawables(null, null, d, null);
                break;
            // Any other key, such as "bottom", puts the drawable below the text.
            default:
                textView.setCompoundDrawables(null, null, null, d);
        }
        textView.setCompoundDrawablePadding(drawablePadding);
    }
}
