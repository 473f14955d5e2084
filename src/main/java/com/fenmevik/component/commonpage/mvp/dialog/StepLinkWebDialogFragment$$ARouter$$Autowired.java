/*
 * Copies StepLinkWebDialogFragment's "url" and "type" arguments into its fields when ARouter
 * injection runs on it.
 */
package com.fenmevik.component.commonpage.mvp.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StepLinkWebDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StepLinkWebDialogFragment substitute = (StepLinkWebDialogFragment)target;
    // Requires the arguments Bundle; a missing url becomes null, while a missing type keeps the
    // field's current value as the default.
    substitute.url = substitute.getArguments().getString("url");
    substitute.type = substitute.getArguments().getInt("type", substitute.type);
  }
}
