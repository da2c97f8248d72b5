/*
 * Measures and empties the app's internal and external cache directories. getCacheSize walks both
 * trees recursively and sums file lengths. clearCache removes everything beneath both directories
 * but keeps the directories themselves.
 */
package com.eldalin.renren.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** Size and clearing of the app's cache directories. */
public final class FileUtils {

    public static String getCacheSize(Context context) {
        long bytes = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // Example: 1572864 bytes gives 1.5 MiB, formatted as "1.50MB". The US locale keeps the
        // decimal point a dot.
        return String.format(Locale.US, "%.2fMB", bytes / 1024f / 1024f);
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        // A missing external cache directory adds 0.
        if (file == null) return 0;
        File[] children = file.listFiles();
        // listFiles is null for a plain file, and its length is counted. It is also null for a
        // directory that cannot be listed.
        if (children == null) return file.length();
        long sum = 0;
        for (File child : children) sum += size(child);
        return sum;
    }

    /** Deletes what the directory holds, keeping the directory. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            delete(child);
            // Children are emptied before being deleted, because File.delete only removes empty
            // directories. Its result is not checked.
            child.delete();
        }
    }
}
