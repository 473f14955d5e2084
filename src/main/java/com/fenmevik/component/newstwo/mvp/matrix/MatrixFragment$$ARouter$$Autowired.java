/*
 * Fills MatrixFragment's routed fields. The title, name and id come from the fragment's arguments
 * bundle, and the dispatch service is looked up by its route path. The fragment calls it through
 * ARouter.getInstance().inject(this) in setupFragmentComponent.
 */
package com.fenmevik.component.newstwo.mvp.matrix;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;

public class MatrixFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MatrixFragment substance = (MatrixFragment)target;
    // getArguments() is dereferenced directly, so the fragment must have an arguments bundle
    // before injection runs.
    substance.title = substance.getArguments().getString("title");
    substance.name = substance.getArguments().getString("name");
    substance.id = substance.getArguments().getString("id");
    // id is marked required, but a missing id only logs an error. Injection continues and id stays
    // null.
    if (substance.id == null) {
      Log.e("ARouter::", "The field 'id' is null, in class '" + MatrixFragment.class.getName() + "!");
    }
    substance.dispatchNewsDetailService = (DispatchCommonPageService) ARouter.getInstance().build("/common_page/service/dispatch_page").navigation();
  }
}
