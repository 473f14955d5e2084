/*
 * Shows the TV tab fragment, obtained by route, under a fixed title, with no extras.
 */
package com.fenmevik.moduletv.mvp.tv;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

@Route(path = "/tv/tv_activity")
public class TvActivity extends TitledRouteActivity {
    @Override
    protected String title() {
        return "电视";
    }

    @Override
    protected Fragment page() {
        return (Fragment) ARouter.getInstance().build("/tv/tv_fragment").navigation();
    }
}
