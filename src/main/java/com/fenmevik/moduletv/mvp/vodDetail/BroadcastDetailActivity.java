package com.fenmevik.moduletv.mvp.vodDetail;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * A radio programme's page: its title over the programme's episodes (extras "id" and "title").
 */
@Route(path = "/tv/tv_detail_broadcast_activity")
public class BroadcastDetailActivity extends TitledRouteActivity {
    @Override
    protected Fragment page() {
        return (Fragment) ARouter.getInstance().build("/tv/tv_detail_broadcast_fragment").withInt("id", getIntent().getIntExtra("id", 0)).navigation();
    }
}
