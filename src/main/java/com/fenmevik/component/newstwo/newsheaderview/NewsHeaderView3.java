/*
 * A plain subclass; all behaviour comes from the base header bar.
 */
package com.fenmevik.component.newstwo.newsheaderview;

import android.content.Context;

public class NewsHeaderView3 extends BaseNewsHeaderView {
    public NewsHeaderView3(Context context) {
        super(context);
    }
}
