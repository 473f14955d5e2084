/*
 * ARouter injector that sets the activity's FLAG from the "IntentType" int extra. When the extra
 * is absent, FLAG keeps its current value, which serves as the default.
 */
package com.fenmevik.component.mine.mvp.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterAndUpdatePassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterAndUpdatePassActivity substitute = (RegisterAndUpdatePassActivity)target;
    substitute.FLAG = substitute.getIntent().getIntExtra("IntentType", substitute.FLAG);
  }
}
