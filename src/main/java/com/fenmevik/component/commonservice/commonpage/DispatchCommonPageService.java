package com.fenmevik.component.commonservice.commonpage;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Opens the page that fits a content item's type.
 */
public interface DispatchCommonPageService extends IProvider {
    void startNewsDetailActivity(String type, String id, String url, String title, String content, String id2, String date);
}
