/*
 * Shows one column's news list under the page title, using the fragment NewsUtil builds from the
 * "id" extra and the title.
 */
package com.fenmevik.component.newstwo.mvp.list;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;
import com.fenmevik.component.newstwo.util.NewsUtil;

/**
 * A column's news list as a page under its title.
 */
@Route(path = "/news/news_list_activity")
public class NewsListActivity extends TitledRouteActivity {
    @Override
    protected Fragment page() {
        // getStringExtra returns null when "id" is absent, and that null is passed on as the
        // column id.
        return NewsUtil.GetNewsListFragment(getIntent().getStringExtra("id"), title());
    }
}
