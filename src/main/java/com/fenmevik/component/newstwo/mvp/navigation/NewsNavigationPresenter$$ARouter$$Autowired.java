/*
 * Performs ARouter field injection for NewsNavigationPresenter: inject casts the given target to
 * that presenter and sets its locationService to the object ARouter returns for the location
 * setting route, cast to LocationService.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.location.LocationService;

public class NewsNavigationPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsNavigationPresenter substitute = (NewsNavigationPresenter)target;
    substitute.locationService = (LocationService) ARouter.getInstance().build("/weather/service/location_setting").navigation();
  }
}
