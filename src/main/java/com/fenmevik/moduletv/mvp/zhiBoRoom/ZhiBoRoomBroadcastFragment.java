/*
 * Reuses the TV schedule fragment and changes only the type sent with the programs request.
 */
package com.fenmevik.moduletv.mvp.zhiBoRoom;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Today's radio schedule.
 */
@Route(path = "/tv/tv_live_room_broadcast_fragment")
public class ZhiBoRoomBroadcastFragment extends ZhiBoRoomFragment {
    @Override
    protected String type() {
        return "radio";
    }
}
