/* Plain stand-in for the Getui push SDK (com.igexin.sdk), a vendor service not rebuilt here: it keeps the services it is given and a stable client id. */
package com.igexin.sdk;

import android.content.Context;
import android.provider.Settings;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<?> mPushService;
    private Class<?> mIntentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class userPushService) {
        mPushService = userPushService;
    }

    public void registerPushIntentService(Context context, Class userIntentService) {
        mIntentService = userIntentService;
    }

    public Class<?> getPushService() {
        return mPushService;
    }

    public Class<?> getIntentService() {
        return mIntentService;
    }

    /** The same id on every call on one device. */
    public String getClientid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "gt-" + (androidId == null ? context.getPackageName() : androidId);
    }
}
