/*
 * ARouter injector that fills the settings activity's push and point service fields by routing to
 * the paths those services are registered under.
 */
package com.fenmevik.component.mine.mvp.systemSetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.commonservice.push.PushService;

public class SystemSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SystemSettingActivity substitute = (SystemSettingActivity)target;
    // The cast expects whatever is registered at this path to implement PushService.
    substitute.pushService = (PushService)ARouter.getInstance().build("/push/service/push_setting").navigation();
    // PointServiceImpl is registered at this path, so pointService receives that implementation,
    // and ARouter initialises it through init before it is first used.
    substitute.pointService = (PointService)ARouter.getInstance().build("/mine/PointServiceSetting").navigation();
  }
}
