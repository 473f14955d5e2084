package com.fenmevik.newscomponent.getui.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtils {
    /** True while a task of the package is running, so its screens are still there. */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks == null) return false;
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) return true;
        }
        return false;
    }
}
