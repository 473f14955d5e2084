/* Plain stand-in for the Getui push SDK (com.igexin.sdk), a vendor service not rebuilt here: it takes the services it is given, keeps the on/off switch and gives a stable client id. */
package com.igexin.sdk;

import android.content.Context;
import android.provider.Settings;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class userPushService) {
    }

    public void registerPushIntentService(Context context, Class userIntentService) {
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
