package com.fenmevik.component.newstwo.service;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonservice.news.NewsService;
import com.fenmevik.component.newstwo.util.NewsUtil;

/**
 * The news module's service to other modules: a column's news list as a page.
 */
@Route(path = "/news/service/news_setting")
public class NewsServiceImpl implements NewsService {
    @Override
    public Fragment GetNewsListActivity(String id, String name) {
        return NewsUtil.GetNewsListFragment(id, name);
    }

    @Override
    public void init(Context context) {
    }
}
