/*
 * Hosts the tip-off form under a fixed page title and gets the form fragment from the router by
 * its route path.
 */
package com.fenmevik.component.fact.mvp.FactSubmit;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * The tip-off form as a page.
 */
@Route(path = "/report/report_submit_activity")
public class ReportSubmitActivity extends TitledRouteActivity {
    @Override
    protected String title() {
        return "我要爆料";
    }

    @Override
    protected Fragment page() {
        // This path is the one FactSubmitFragment is registered at; for a fragment route,
        // navigation returns a new instance instead of opening a screen.
        return (Fragment) ARouter.getInstance().build("/report/report_submit_fragment").navigation();
    }
}
