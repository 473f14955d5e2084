package com.fenmevik.component.newstwo.mvp.search;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * The search page the video tab opens; nothing in the app says more of it than its route.
 */
@Route(path = "/search/search_activity")
public class SearchActivity extends TitledRouteActivity {
    @Override
    protected String title() {
        return "搜索";
    }
}
