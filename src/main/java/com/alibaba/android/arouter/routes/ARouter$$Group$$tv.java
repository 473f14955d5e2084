/*
 * Fills the router's path table with the eleven routes of the tv group, four activities and seven
 * fragments, each keyed by the same path string its build call receives. Only the two detail
 * activities declare parameters. Every entry uses group tv, priority -1 and extra
 * Integer.MIN_VALUE, and as in the other groups, loadInto only writes to the map it is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.moduletv.mvp.broadcast.BroadcastActivity;
import com.fenmevik.moduletv.mvp.broadcast.BroadcastFragment;
import com.fenmevik.moduletv.mvp.liveContent.LiveContentFragment;
import com.fenmevik.moduletv.mvp.tv.TvActivity;
import com.fenmevik.moduletv.mvp.tv.TvFragment;
import com.fenmevik.moduletv.mvp.vod.VodFragment;
import com.fenmevik.moduletv.mvp.vodDetail.BroadcastDetailActivity;
import com.fenmevik.moduletv.mvp.vodDetail.BroadcastDetailFragment;
import com.fenmevik.moduletv.mvp.vodDetail.VodDetailActivity;
import com.fenmevik.moduletv.mvp.zhiBoRoom.ZhiBoRoomBroadcastFragment;
import com.fenmevik.moduletv.mvp.zhiBoRoom.ZhiBoRoomFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state. A non-null, writable map is required, and each put replaces an earlier entry
 * stored under the same path.
 */
public class ARouter$$Group$$tv implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tv/tv_activity", RouteMeta.build(RouteType.ACTIVITY, TvActivity.class, "/tv/tv_activity", "tv", null, -1, -2147483648));
    atlas.put("/tv/tv_broadcast_activity", RouteMeta.build(RouteType.ACTIVITY, BroadcastActivity.class, "/tv/tv_broadcast_activity", "tv", null, -1, -2147483648));
    atlas.put("/tv/tv_broadcast_fragment", RouteMeta.build(RouteType.FRAGMENT, BroadcastFragment.class, "/tv/tv_broadcast_fragment", "tv", null, -1, -2147483648));
    // Declares id with code 3 and title with code 8. The news group declares id with code 8, so
    // the same key name carries a different declared type on these tv detail routes.
    atlas.put("/tv/tv_detail_broadcast_activity", RouteMeta.build(RouteType.ACTIVITY, BroadcastDetailActivity.class, "/tv/tv_detail_broadcast_activity", "tv", new HashMap<String, Integer>() {{put("id", 3); put("title", 8); }}, -1, -2147483648));
    atlas.put("/tv/tv_detail_broadcast_fragment", RouteMeta.build(RouteType.FRAGMENT, BroadcastDetailFragment.class, "/tv/tv_detail_broadcast_fragment", "tv", null, -1, -2147483648));
    // Uses the same two-key declaration as the broadcast detail activity, so both detail screens
    // declare id and title the same way.
    atlas.put("/tv/tv_detail_vod_activity", RouteMeta.build(RouteType.ACTIVITY, VodDetailActivity.class, "/tv/tv_detail_vod_activity", "tv", new HashMap<String, Integer>() {{put("id", 3); put("title", 8); }}, -1, -2147483648));
    atlas.put("/tv/tv_fragment", RouteMeta.build(RouteType.FRAGMENT, TvFragment.class, "/tv/tv_fragment", "tv", null, -1, -2147483648));
    atlas.put("/tv/tv_live_content_fragment", RouteMeta.build(RouteType.FRAGMENT, LiveContentFragment.class, "/tv/tv_live_content_fragment", "tv", null, -1, -2147483648));
    atlas.put("/tv/tv_live_room_broadcast_fragment", RouteMeta.build(RouteType.FRAGMENT, ZhiBoRoomBroadcastFragment.class, "/tv/tv_live_room_broadcast_fragment", "tv", null, -1, -2147483648));
    atlas.put("/tv/tv_live_room_fragment", RouteMeta.build(RouteType.FRAGMENT, ZhiBoRoomFragment.class, "/tv/tv_live_room_fragment", "tv", null, -1, -2147483648));
    atlas.put("/tv/tv_vod_fragment", RouteMeta.build(RouteType.FRAGMENT, VodFragment.class, "/tv/tv_vod_fragment", "tv", null, -1, -2147483648));
  }
}
