package com.fenmevik.component.commonservice.commonpage;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Counts a view of a content item.
 */
public interface LinkNewsViews extends IProvider {
    void linkViews(String id);
}
