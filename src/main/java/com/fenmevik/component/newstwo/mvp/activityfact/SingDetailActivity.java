package com.fenmevik.component.newstwo.mvp.activityfact;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * A titled page; nothing in the app says more of it than its extras.
 */
@Route(path = "/news/sing_detail_activity")
public class SingDetailActivity extends TitledRouteActivity {
}
