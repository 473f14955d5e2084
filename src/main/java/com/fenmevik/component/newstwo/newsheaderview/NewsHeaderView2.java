/*
 * Same header bar as the base class, told apart only by type.
 */
package com.fenmevik.component.newstwo.newsheaderview;

import android.content.Context;

public class NewsHeaderView2 extends BaseNewsHeaderView {
    public NewsHeaderView2(Context context) {
        super(context);
    }
}
