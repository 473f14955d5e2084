package com.fenmevik.moduletv.mvp.tv;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/tv/tv_activity")
public class TvActivity extends RouteContainerActivity {
    @Override
    protected String title() {
        return "电视";
    }

    @Override
    protected String fragmentPath() {
        return "/tv/tv_fragment";
    }
}
