/*
 * Fills SelectCountriesActivity's title from the launching intent's "title" string extra when
 * ARouter injection runs for that activity.
 */
package com.fenmevik.component.mine.mvp.selectcountriescode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCountriesActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCountriesActivity substitute = (SelectCountriesActivity)target;
    // If the extra is absent, getStringExtra returns null and title becomes null.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
