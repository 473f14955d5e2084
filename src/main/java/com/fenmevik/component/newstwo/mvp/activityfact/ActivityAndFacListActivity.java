/*
 * page() supplies the fragment the titled base shows. All of this page's extras are forwarded as
 * that fragment's arguments, so the fragment reads the same keys the page was launched with.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.support.v4.app.Fragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * A titled page holding /news/news_activity_and_factlist_fragment with this page's extras.
 */
@Route(path = "/news/news_activity_and_factlist_activity")
public class ActivityAndFacListActivity extends TitledRouteActivity {
    @Override
    protected Fragment page() {
        // The cast assumes the route resolves to a support Fragment.
        return (Fragment) ARouter.getInstance().build("/news/news_activity_and_factlist_fragment").with(getIntent().getExtras()).navigation();
    }
}
