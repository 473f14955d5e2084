/*
 * Shows the fragment behind /news/news_readpaper2_fragment, which is ReadPaper2Fragment, a
 * SpecialPageFragment in its list layout.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.readpaper2;

import android.support.v4.app.Fragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * A titled page holding /news/news_readpaper2_fragment with this page's extras.
 */
@Route(path = "/news/news_readpaper2_activity")
public class ReadPaper2Activity extends TitledRouteActivity {
    @Override
    protected Fragment page() {
        // A fresh fragment is built from the route table on each call, with the whole extras
        // bundle as its arguments.
        return (Fragment) ARouter.getInstance().build("/news/news_readpaper2_fragment").with(getIntent().getExtras()).navigation();
    }
}
