/*
 * Recursively walks the internal cache directory, plus the external one when it exists. One walk
 * adds up file lengths into a readable total; the other deletes everything inside while keeping
 * the two top directories.
 */
package com.fenmevik.component.mine.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's caches, and clearing them.
 */
public class CleanAndCountCache {
    /** e.g. "0K", "12.5K", "3.2M". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = size(context.getCacheDir());
        if (context.getExternalCacheDir() != null) size += size(context.getExternalCacheDir());
        // Below 1024 bytes, zero shows as "0K" and any other size rounds up to "1K".
        if (size < 1024) return size == 0 ? "0K" : "1K";
        // For example, 12800 bytes gives "12.5K"; Locale.US keeps the dot as the decimal
        // separator.
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1fK", size / 1024.0);
        // For example, 3355443 bytes gives "3.2M".
        return String.format(Locale.US, "%.1fM", size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        if (context.getExternalCacheDir() != null) delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for a directory it cannot read, and such a directory counts as 0
        // bytes.
        if (children != null) for (File child : children) size += size(child);
        return size;
    }

    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A directory is emptied first because File.delete fails on a directory that still has
            // children.
            if (child.isDirectory()) delete(child);
            // Results of delete are ignored. The cache directory itself is never passed here, so
            // it stays.
            child.delete();
        }
    }
}
