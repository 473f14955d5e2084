/*
 * Fills DouShortVideoDeatilActivity's fields from its Intent extras when ARouter injection runs,
 * and looks up the LinkNewsViews service by its router path.
 */
package com.fenmevik.component.commonpage.mvp.doushortvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.commonpage.LinkNewsViews;

public class DouShortVideoDeatilActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DouShortVideoDeatilActivity substitute = (DouShortVideoDeatilActivity)target;
    // Missing string and list extras become null.
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.newsId = substitute.getIntent().getStringExtra("id");
    // Missing int extras keep the field's current value, because it is passed as the default.
    substitute.startPlayPosition = substitute.getIntent().getIntExtra("position", substitute.startPlayPosition);
    substitute.page = substitute.getIntent().getIntExtra("page", substitute.page);
    // The cast requires that path to resolve to a LinkNewsViews instance.
    substitute.linkNewsViews = (LinkNewsViews)ARouter.getInstance().build("/common_page/service/news_views").navigation();
    substitute.list = substitute.getIntent().getParcelableArrayListExtra("dataSelected");
  }
}
