/*
 * ARouter injector that copies the "type" argument into the fragment's type field.
 */
package com.fenmevik.component.mine.mvp.point;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PointDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PointDetailFragment substitute = (PointDetailFragment)target;
    // Calls getArguments() without a null check, so the fragment must be created with an arguments
    // bundle.
    substitute.type = substitute.getArguments().getString("type");
  }
}
