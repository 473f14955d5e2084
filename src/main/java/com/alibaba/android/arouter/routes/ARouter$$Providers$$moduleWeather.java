/*
 * Registers the weather module's two service implementations with ARouter, so that a lookup by
 * interface name finds the implementation class and its route path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fenmevik.component.weather.service.LocationServiceImpl;
import com.fenmevik.component.weather.service.WeatherServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$moduleWeather implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keys are interface names held as plain strings, so each key must match the interface's name
    // exactly, and a later put with the same key replaces the earlier entry.
    providers.put("com.fenmevik.component.commonservice.location.LocationService", RouteMeta.build(RouteType.PROVIDER, LocationServiceImpl.class, "/weather/service/location_setting", "weather", null, -1, -2147483648));
    providers.put("com.fenmevik.component.commonservice.weather.WeatherService", RouteMeta.build(RouteType.PROVIDER, WeatherServiceImpl.class, "/weather/service/weather_setting", "weather", null, -1, -2147483648));
  }
}
