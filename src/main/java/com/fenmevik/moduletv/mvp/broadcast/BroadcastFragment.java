/*
 * Only names the live-room route; RouteContainerFragment creates that fragment and places it in
 * its frame.
 */
package com.fenmevik.moduletv.mvp.broadcast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.moduletv.mvp.tv.RouteContainerFragment;

/**
 * The radio tab: today's radio schedule.
 */
@Route(path = "/tv/tv_broadcast_fragment")
public class BroadcastFragment extends RouteContainerFragment {
    @Override
    protected String fragmentPath() {
        // This route must resolve to a Fragment.
        return "/tv/tv_live_room_broadcast_fragment";
    }
}
