package com.fenmevik.moduletv.mvp.broadcast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.moduletv.mvp.tv.RouteContainerActivity;

@Route(path = "/tv/tv_broadcast_activity")
public class BroadcastActivity extends RouteContainerActivity {
    @Override
    protected String title() {
        return "广播";
    }

    @Override
    protected String fragmentPath() {
        return "/tv/tv_broadcast_fragment";
    }
}
