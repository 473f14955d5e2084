package com.fenmevik.component.commonservice.mine;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MineService extends IProvider {
    void autoLogin();

    /** 0, 1 or 2 for small, middle and large. */
    int getNewsTextSize();
}
