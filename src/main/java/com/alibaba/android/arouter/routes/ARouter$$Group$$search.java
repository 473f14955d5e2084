/*
 * Registers the search group's one route, the search activity, with no parameters;
 * ARouter$$Root$$newstwo maps search to this class alongside the news group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.component.newstwo.mvp.search.SearchActivity;

import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/search/search_activity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/search_activity", "search", null, -1, -2147483648));
  }
}
