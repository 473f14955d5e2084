/*
 * Names the TV live-room route for the base container to load.
 */
package com.fenmevik.moduletv.mvp.tv;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The TV tab: today's TV schedule.
 */
@Route(path = "/tv/tv_fragment")
public class TvFragment extends RouteContainerFragment {
    @Override
    protected String fragmentPath() {
        return "/tv/tv_live_room_fragment";
    }
}
