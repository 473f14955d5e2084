/*
 * Fills the weather group with two providers and an activity and fragment pair, all under
 * /weather/ with group name weather. ARouter$$Root$$moduleWeather maps that name to this class.
 * None of the four routes declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.component.weather.mvp.WeatherActivity;
import com.fenmevik.component.weather.mvp.WeatherFragment;
import com.fenmevik.component.weather.service.LocationServiceImpl;
import com.fenmevik.component.weather.service.WeatherServiceImpl;

import java.util.Map;

public class ARouter$$Group$$weather implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both providers sit under /weather/service/ and end in _setting, while the classes built are
    // LocationServiceImpl and WeatherServiceImpl.
    atlas.put("/weather/service/location_setting", RouteMeta.build(RouteType.PROVIDER, LocationServiceImpl.class, "/weather/service/location_setting", "weather", null, -1, -2147483648));
    atlas.put("/weather/service/weather_setting", RouteMeta.build(RouteType.PROVIDER, WeatherServiceImpl.class, "/weather/service/weather_setting", "weather", null, -1, -2147483648));
    atlas.put("/weather/weather_activity", RouteMeta.build(RouteType.ACTIVITY, WeatherActivity.class, "/weather/weather_activity", "weather", null, -1, -2147483648));
    atlas.put("/weather/weather_fragment", RouteMeta.build(RouteType.FRAGMENT, WeatherFragment.class, "/weather/weather_fragment", "weather", null, -1, -2147483648));
  }
}
