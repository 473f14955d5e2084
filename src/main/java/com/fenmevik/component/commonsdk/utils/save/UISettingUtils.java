package com.fenmevik.component.commonsdk.utils.save;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenmevik.component.commonsdk.utils.Utils;
import com.google.gson.Gson;

import java.util.List;

/**
 * Keeps the last UI settings from the server across starts.
 */
public class UISettingUtils {
    private static final String KEY = "ui_bean";

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("ui_setting", Context.MODE_PRIVATE);
    }

    public static void saveData(UIBean bean) {
        sp().edit().putString(KEY, new Gson().toJson(bean)).apply();
    }

    /** Never null: an empty bean before anything was saved. */
    public static UIBean getData() {
        UIBean bean = new Gson().fromJson(sp().getString(KEY, "{}"), UIBean.class);
        return bean == null ? new UIBean() : bean;
    }

    /** The bottom icons of tab index, or null when the settings have none for it. */
    public static UIBean.BottomiconsBean getBottom(int index) {
        List<UIBean.BottomiconsBean> icons = getData().getBottomicons();
        return icons == null || index < 0 || index >= icons.size() ? null : icons.get(index);
    }
}
