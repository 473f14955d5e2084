package com.fenmevik.component.commonservice.push;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Whether push messages are received, and the switch for it.
 */
public interface PushService extends IProvider {
    boolean getPushStatus();

    void switchPushService(boolean on);
}
