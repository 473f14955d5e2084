/*
 * Copies the intro fragment's arguments into its fields by key: id, start time, author, intro and
 * title.
 */
package com.fenmevik.component.commonpage.mvp.liveroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveRoomIntroFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveRoomIntroFragment substitute = (LiveRoomIntroFragment)target;
    // getArguments() must be non-null when inject runs. A missing key leaves only that field null.
    substitute.ID = substitute.getArguments().getString("id");
    // The key is "StartTime", capitalised, unlike the other keys.
    substitute.startTime = substitute.getArguments().getString("StartTime");
    substitute.author = substitute.getArguments().getString("author");
    substitute.intro = substitute.getArguments().getString("intro");
    substitute.title = substitute.getArguments().getString("title");
  }
}
