/*
 * Fills the @Autowired fields of an AutoLoginService through ARouter. inject first looks up the
 * serialization service, then sets the target's pointService from the service routed at
 * "/mine/PointServiceSetting".
 */
package com.fenmevik.component.mine.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.point.PointService;

public class AutoLoginService$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target that is not an AutoLoginService makes this cast throw.
    AutoLoginService substitute = (AutoLoginService)target;
    substitute.pointService = (com.fenmevik.component.commonservice.point.PointService) ARouter.getInstance().build("/mine/PointServiceSetting").navigation();
  }
}
