/*
 * Shows the fragment behind /news/visual_photo_list_fragment, which is VisualPhotoListFragment, a
 * plain NewsListFragment rather than a special-style page.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.visualphoto;

import android.support.v4.app.Fragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * A titled page holding /news/visual_photo_list_fragment with this page's extras.
 */
@Route(path = "/news/visual_photo_activity")
public class VisualPhotoActivity extends TitledRouteActivity {
    @Override
    protected Fragment page() {
        // Builds a fresh fragment through the route table on each call, with the whole extras
        // bundle as its arguments.
        return (Fragment) ARouter.getInstance().build("/news/visual_photo_list_fragment").with(getIntent().getExtras()).navigation();
    }
}
