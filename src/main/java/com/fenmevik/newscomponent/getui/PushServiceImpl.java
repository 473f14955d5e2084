/*
 * Exposes the push SDK's on/off state through the PushService interface, and is reached by route.
 */
package com.fenmevik.newscomponent.getui;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonservice.push.PushService;
import com.igexin.sdk.PushManager;

/**
 * Turns receiving push messages on and off through the push SDK.
 */
@Route(path = "/push/service/push_setting")
public class PushServiceImpl implements PushService {
    /**
     * Set by init; getPushStatus and switchPushService hand it to the SDK, so init has to be
     * called before either of them.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public boolean getPushStatus() {
        return PushManager.getInstance().isPushTurnedOn(mContext);
    }

    @Override
    public void switchPushService(boolean on) {
        if (on) PushManager.getInstance().turnOnPush(mContext);
        else PushManager.getInstance().turnOffPush(mContext);
    }
}
