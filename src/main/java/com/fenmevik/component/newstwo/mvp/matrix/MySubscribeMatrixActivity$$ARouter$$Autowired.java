/*
 * Fills MySubscribeMatrixActivity's id, title, name and type strings and its startPosition int
 * from the launching Intent's extras, as part of ARouter injection.
 */
package com.fenmevik.component.newstwo.mvp.matrix;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MySubscribeMatrixActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MySubscribeMatrixActivity substitute = (MySubscribeMatrixActivity)target;
    // Each field keeps its existing value when the Intent has no extras or the bundle lacks that
    // key.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    // startPosition is read from the key position, not startPosition. For example, an extra
    // position of 3 sets startPosition to 3, while no such key leaves the earlier value.
    substitute.startPosition = substitute.getIntent().getExtras() == null ? substitute.startPosition : substitute.getIntent().getExtras().getInt("position", substitute.startPosition);
  }
}
