/*
 * Fills a MySubscribeMatrixFragment's routed fields. title, name and id come from the fragment's
 * arguments, and the dispatch service is looked up by its route path. Arguments must be set before
 * inject runs, since every read goes through getArguments.
 */
package com.fenmevik.component.newstwo.mvp.matrix;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;

public class MySubscribeMatrixFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MySubscribeMatrixFragment substitute = (MySubscribeMatrixFragment)target;
    substitute.title = substitute.getArguments().getString("title");
    substitute.name = substitute.getArguments().getString("name");
    substitute.id = substitute.getArguments().getString("id");
    // A null id is only logged, not thrown, so the fragment carries on with a null id.
    if (null == substitute.id) {
      Log.e("ARouter::", "The field 'id' is null, in class '" + MySubscribeMatrixFragment.class.getName() + "!");
    }
    substitute.dispatchNewsDetailService = (DispatchCommonPageService) ARouter.getInstance().build("/common_page/service/dispatch_page").navigation();
  }
}
