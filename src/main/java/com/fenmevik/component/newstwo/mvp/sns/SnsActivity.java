package com.fenmevik.component.newstwo.mvp.sns;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * A titled page; nothing in the app says more of it than its extras.
 */
@Route(path = "/news/sns_home_activity")
public class SnsActivity extends TitledRouteActivity {
}
