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

    /** Push messages are received unless turned off; the choice is kept across starts. */
    public boolean isPushTurnedOn(Context context) {
        return context.getSharedPreferences("getui", Context.MODE_PRIVATE).getBoolean("on", true);
    }

    public void turnOnPush(Context context) {
        context.getSharedPreferences("getui", Context.MODE_PRIVATE).edit().putBoolean("on", true).apply();
    }

    public void turnOffPush(Context context) {
        context.getSharedPreferences("getui", Context.MODE_PRIVATE).edit().putBoolean("on", false).apply();
    }

    /** The same id on every call on one device. */
    public String getClientid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "gt-" + (androidId == null ? context.getPackageName() : androidId);
    }
}
