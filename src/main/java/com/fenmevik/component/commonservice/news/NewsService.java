package com.fenmevik.component.commonservice.news;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NewsService extends IProvider {
}
