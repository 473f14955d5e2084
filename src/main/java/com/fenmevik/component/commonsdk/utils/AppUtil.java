package com.fenmevik.component.commonsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public class AppUtil {
    /** Whether this build is debuggable. */
    public static boolean isDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The installed version name, e.g. 1.4.9. */
    public static String getAppVersionAndCode() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** What the server is told about this device when it registers it; the caller may add to it. */
    public static Map<String, String> getDeviceSignatureMap(Context context) {
        Map<String, String> map = new HashMap<>();
        String uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        map.put("uuid", uuid == null ? "" : uuid);
        map.put("platform", "android");
        map.put("model", String.valueOf(Build.MODEL));
        map.put("os_version", String.valueOf(Build.VERSION.RELEASE));
        map.put("app_version", getAppVersionAndCode());
        return map;
    }
}
