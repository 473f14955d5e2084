/*
 * Fills a SubjectNewsListActivity's newsId and title from the extras of the intent that started
 * it, under the keys "id" and "title". A field keeps its current value when the intent has no
 * extras at all, and also when its key is missing, because each field is passed as its own
 * default.
 */
package com.fenmevik.component.newstwo.mvp.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubjectNewsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubjectNewsListActivity substitute = (SubjectNewsListActivity)target;
    // getExtras is called a second time after the null check, and getString falls back to newsId
    // itself.
    substitute.newsId = substitute.getIntent().getExtras() == null ? substitute.newsId : substitute.getIntent().getExtras().getString("id", substitute.newsId);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
