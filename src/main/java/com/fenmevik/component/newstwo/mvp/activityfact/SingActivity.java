/*
 * page() supplies the fragment under the title. Forwarding the extras makes the "id" extra the
 * argument FragmentSing, a NewsListFragment, reads as its column.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.support.v4.app.Fragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * A titled page holding /news/sing_fragment with this page's extras.
 */
@Route(path = "/news/sing_activity")
public class SingActivity extends TitledRouteActivity {
    @Override
    protected Fragment page() {
        // The cast assumes the route resolves to a support Fragment.
        return (Fragment) ARouter.getInstance().build("/news/sing_fragment").with(getIntent().getExtras()).navigation();
    }
}
