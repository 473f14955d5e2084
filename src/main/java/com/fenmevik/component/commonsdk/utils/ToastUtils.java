package com.fenmevik.component.commonsdk.utils;

import android.widget.Toast;

public class ToastUtils {
    /** Shows nothing for an empty text, such as a reply without a message. */
    public static void showShort(CharSequence text) {
        if (StringUtils.isEmpty(text)) return;
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
