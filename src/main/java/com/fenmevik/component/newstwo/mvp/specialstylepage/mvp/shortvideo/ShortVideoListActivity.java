/*
 * Shows the fragment behind /news/short_video_list_fragment, which is ShortVideoListFragment, not
 * ShortVideoFragment with its second route.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.shortvideo;

import android.support.v4.app.Fragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * A titled page holding /news/short_video_list_fragment with this page's extras.
 */
@Route(path = "/news/short_video_list_activity")
public class ShortVideoListActivity extends TitledRouteActivity {
    @Override
    protected Fragment page() {
        // Builds a fresh fragment through the route table on each call, with the whole extras
        // bundle as its arguments.
        return (Fragment) ARouter.getInstance().build("/news/short_video_list_fragment").with(getIntent().getExtras()).navigation();
    }
}
