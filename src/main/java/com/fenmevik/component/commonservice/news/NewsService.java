/*
 * ARouter provider through which another module gets a column's news-list fragment by the column's
 * id and name.
 */
package com.fenmevik.component.commonservice.news;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NewsService extends IProvider {
    /** A column's news list page. */
    Fragment GetNewsListActivity(String id, String name);
}
