/*
 * Fills a MatrixDetailFragment's fields when inject() runs: a news service looked up by route
 * path, and id and title taken from the fragment's arguments.
 */
package com.fenmevik.component.matrix.mvp.matrixdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.news.NewsService;

public class MatrixDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MatrixDetailFragment substitute = (MatrixDetailFragment)target;
    substitute.newsService = (NewsService)ARouter.getInstance().build("/news/service/news_setting").navigation();
    // The field's current value is the default, so a missing "id" argument leaves id unchanged;
    // getArguments() must not be null.
    substitute.id = substitute.getArguments().getString("id", substitute.id);
    substitute.titleName = substitute.getArguments().getString("title", substitute.titleName);
  }
}
