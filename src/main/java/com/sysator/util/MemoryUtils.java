/*
 * Classifies the device as low or very low on memory from the per-app heap limit in bytes. The
 * large limit is used when the app's large-heap flag is set.
 */
package com.sysator.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class MemoryUtils {

    private static long memoryClassBytes(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Tests the application's FLAG_LARGE_HEAP bit.
        boolean isHardwareAccelerated = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        long memoryClass = isHardwareAccelerated
                ? activityManager.getLargeMemoryClass()
                : activityManager.getMemoryClass();
        // The memory class is given in megabytes, and 1048576 converts it to bytes.
        return 1048576L * memoryClass;
    }

    public static boolean isLowRam(Context context) {
        // 134217728 bytes is 128 MiB. For example, a memory class of 96 counts as low but not very
        // low, since the very-low limit below is 80 MiB.
        return memoryClassBytes(context) < 134217728L;
    }

    public static boolean isVeryLowRam(Context context) {
        return memoryClassBytes(context) < 83886080L;
    }
}
