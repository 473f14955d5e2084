package com.fenmevik.component.commonservice.mine;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MineService extends IProvider {
    void autoLogin();
}
