/*
 * Fills the report group with two activities and two fragments whose classes come from the fact
 * package. The root that maps the group name report here is ARouter$$Root$$fact, so the root's
 * name and the group's name differ.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.component.fact.mvp.FactList.ReportListFragment;
import com.fenmevik.component.fact.mvp.FactSubmit.FactSubmitFragment;
import com.fenmevik.component.fact.mvp.FactSubmit.ReportSubmitActivity;
import com.fenmevik.component.fact.mvp.MyFactList.MyFactListActivity;

import java.util.Map;

public class ARouter$$Group$$report implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // None of the four routes declares parameters, so each passes null.
    atlas.put("/report/report_list_fragment", RouteMeta.build(RouteType.FRAGMENT, ReportListFragment.class, "/report/report_list_fragment", "report", null, -1, -2147483648));
    // The path says report_my_list while the class built is MyFactListActivity.
    atlas.put("/report/report_my_list_activity", RouteMeta.build(RouteType.ACTIVITY, MyFactListActivity.class, "/report/report_my_list_activity", "report", null, -1, -2147483648));
    atlas.put("/report/report_submit_activity", RouteMeta.build(RouteType.ACTIVITY, ReportSubmitActivity.class, "/report/report_submit_activity", "report", null, -1, -2147483648));
    atlas.put("/report/report_submit_fragment", RouteMeta.build(RouteType.FRAGMENT, FactSubmitFragment.class, "/report/report_submit_fragment", "report", null, -1, -2147483648));
  }
}
