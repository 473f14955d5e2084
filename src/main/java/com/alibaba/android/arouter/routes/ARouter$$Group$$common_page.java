package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.component.commonpage.service.DispatchCommonPageServiceImpl;
import com.fenmevik.component.commonpage.service.LinkNewsViewsImpl;

import java.util.Map;

public class ARouter$$Group$$common_page implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common_page/service/dispatch_page", RouteMeta.build(RouteType.PROVIDER, DispatchCommonPageServiceImpl.class, "/common_page/service/dispatch_page", "common_page", null, -1, -2147483648));
    atlas.put("/common_page/service/news_views", RouteMeta.build(RouteType.PROVIDER, LinkNewsViewsImpl.class, "/common_page/service/news_views", "common_page", null, -1, -2147483648));
  }
}
