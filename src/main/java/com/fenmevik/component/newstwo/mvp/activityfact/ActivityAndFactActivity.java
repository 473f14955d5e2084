/*
 * page() supplies the fragment the titled base shows. All extras this page was launched with are
 * forwarded unchanged as the fragment's arguments.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.support.v4.app.Fragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * A titled page holding /news/news_activity_and_fact_fragment with this page's extras.
 */
@Route(path = "/news/news_activity_and_fact_activity")
public class ActivityAndFactActivity extends TitledRouteActivity {
    @Override
    protected Fragment page() {
        // The cast assumes the route resolves to a support Fragment.
        return (Fragment) ARouter.getInstance().build("/news/news_activity_and_fact_fragment").with(getIntent().getExtras()).navigation();
    }
}
