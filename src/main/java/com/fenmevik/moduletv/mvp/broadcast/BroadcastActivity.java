/*
 * Shows the radio tab fragment, obtained by route, under a fixed title; no extras are passed to
 * it.
 */
package com.fenmevik.moduletv.mvp.broadcast;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

@Route(path = "/tv/tv_broadcast_activity")
public class BroadcastActivity extends TitledRouteActivity {
    @Override
    protected String title() {
        return "广播";
    }

    @Override
    protected Fragment page() {
        // The cast assumes the route resolves to a Fragment.
        return (Fragment) ARouter.getInstance().build("/tv/tv_broadcast_fragment").navigation();
    }
}
