/*
 * Keeps the session token and id, the client id, the text-size choice, the privacy version and a
 * signed-out address choice in the private user_config preferences of the application that Utils
 * holds. Each call reopens the preferences through Utils.getApp, so Utils.init must have run
 * first. Setters write with apply, which updates memory at once and disk in the background.
 */
package com.fenmevik.component.commonsdk.utils.save;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenmevik.component.commonsdk.utils.Utils;

/**
 * What the app keeps about this device and its user across starts.
 */
public class UserConfigUtil {
    /**
     * If Utils.init has not run, getApp returns null and this call throws.
     */
    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("user_config", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return sp().getString("token", "");
    }

    public static void setToken(String token) {
        // A null token removes the key, so getToken falls back to its default.
        sp().edit().putString("token", token).apply();
    }

    public static String getSessionId() {
        return sp().getString("session_id", "");
    }

    public static void setSessionId(String sessionId) {
        sp().edit().putString("session_id", sessionId).apply();
    }

    /** 0, 1 or 2 for small, middle and large; middle until set. */
    public static int getUserTextSize() {
        // Nothing checks the range: setUserTextSize stores any int and this returns it unchanged.
        return sp().getInt("text_size", 1);
    }

    public static void setUserTextSize(int size) {
        sp().edit().putInt("text_size", size).apply();
    }

    public static String getClientId() {
        return sp().getString("client_id", "");
    }

    public static void setClientId(String clientId) {
        sp().edit().putString("client_id", clientId).apply();
    }

    public static String getPrivacyVersion() {
        return sp().getString("privacy_version", "");
    }

    public static void setPrivacyVersion(String version) {
        sp().edit().putString("privacy_version", version).apply();
    }

    /** The place tab a signed-out reader last agreed to put first. */
    public static String getUnLoginAppointAddressSetting() {
        // Returns an empty string when nothing was saved.
        return sp().getString("unlogin_appoint_address", "");
    }

    public static void setUnLoginAppointAddressSetting(String address) {
        sp().edit().putString("unlogin_appoint_address", address).apply();
    }
}
