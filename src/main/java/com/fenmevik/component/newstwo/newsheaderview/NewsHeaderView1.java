/*
 * Adds nothing to the base header; it is the same centred title bar.
 */
package com.fenmevik.component.newstwo.newsheaderview;

import android.content.Context;

public class NewsHeaderView1 extends BaseNewsHeaderView {
    public NewsHeaderView1(Context context) {
        super(context);
    }
}
