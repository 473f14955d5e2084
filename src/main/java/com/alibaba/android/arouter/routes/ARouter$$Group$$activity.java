/*
 * Registers the activity group's three routes in the router's path table: two screens and one
 * fragment, each keyed by its full path and tagged with the group name activity.
 * ARouter$$Root$$moduleactivity maps that group name to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.component.moduleactivity.mvp.detail.ActivityDetailActivity;
import com.fenmevik.component.moduleactivity.mvp.list.ActivityListFragment;
import com.fenmevik.component.moduleactivity.mvp.signup.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The detail and sign-up screens each declare one parameter, id, with the same type code 8, so
    // both read id as the same kind of value.
    atlas.put("/activity/activity_detail", RouteMeta.build(RouteType.ACTIVITY, ActivityDetailActivity.class, "/activity/activity_detail", "activity", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    // A null parameter map means this fragment route declares no parameter types.
    atlas.put("/activity/activity_list_fragment", RouteMeta.build(RouteType.FRAGMENT, ActivityListFragment.class, "/activity/activity_list_fragment", "activity", null, -1, -2147483648));
    atlas.put("/activity/activity_sign_up", RouteMeta.build(RouteType.ACTIVITY, SignUpActivity.class, "/activity/activity_sign_up", "activity", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
  }
}
