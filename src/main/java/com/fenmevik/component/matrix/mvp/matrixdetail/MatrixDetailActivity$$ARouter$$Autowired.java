/*
 * Fills a MatrixDetailActivity from its route: it looks up the news service registered at a router
 * path, then reads "id" and "title" from the intent extras into id and titleName.
 */
package com.fenmevik.component.matrix.mvp.matrixdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.news.NewsService;

public class MatrixDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MatrixDetailActivity substitute = (MatrixDetailActivity)target;
    // The result is cast to NewsService, so whatever is registered at this path must implement it.
    substitute.newsService = (NewsService)ARouter.getInstance().build("/news/service/news_setting").navigation();
    // With no extras at all, both fields keep their current values; with extras but a missing key,
    // that key's field keeps its value.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("title", substitute.titleName);
  }
}
