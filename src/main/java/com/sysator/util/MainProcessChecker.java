/*
 * Decides whether the calling process is the app's main process by finding the current process
 * name and comparing it with the package name. The name is looked up first in ActivityManager's
 * running-process list, then through ActivityThread by reflection, then from /proc/<pid>/cmdline.
 * Each source is tried only if the previous one gave an empty name. The answer is cached in a
 * static field. If every source fails, a RuntimeException is thrown and nothing is cached, so the
 * next call tries again.
 */
package com.sysator.util;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sysator.h.file.TextFileReader;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import java.util.List;
import java.util.Locale;

public final class MainProcessChecker {
    private static final Logger2 log = AppLogger.tag("ProcessUtils").build();

    /**
     * Null until the first successful lookup; after that every call returns it without querying
     * the system.
     */
    @Nullable
    private static Boolean cachedIsMain = null;

    public static boolean isMainProcess2(@NonNull Context context) {
        if (cachedIsMain == null) {
            // Android names an app's default process after its package, so a name equal to the
            // package marks the main process.
            String mainProcessId = context.getPackageName();
            int myPid = android.os.Process.myPid();

            String name = null;
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            // getRunningAppProcesses can return null. Both a null list and a list without this pid
            // leave name null, which sends the lookup on to the reflection source.
            if (appProcesses != null) {
                boolean found = false;
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.pid == myPid) {
                        name = appProcess.processName;
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    log.debug("getProcessName. getRunningAppProcesses doesn't contain my pid (%s), appProcesses.size=%s", myPid, appProcesses.size());
                }
            }
            else {
                log.debug("getProcessName. getRunningAppProcesses return null");
            }

            if (TextUtils.isEmpty(name)) {
                log.debug("getProcessName. Trying reflection fallback");
                name = processNameFromReflection();
            }

            if (TextUtils.isEmpty(name)) {
                log.debug("getProcessName. Trying filesystem fallback");
                name = processNameFromFs(myPid);
            }

            if (TextUtils.isEmpty(name)) {
                throw new RuntimeException("Unable to find process name");
            }

            cachedIsMain = TextUtils.equals(mainProcessId, name);
        }

        // Logged on every call, including calls served from the cache.
        log.debug("isMainProcess() returns %s", cachedIsMain);

        return cachedIsMain;
    }

    private static String processNameFromFs(int myPid) {
        String processName;
        try {
            // cmdline holds the process's command line, which starts with the process name.
            processName = TextFileReader.readText(String.format(Locale.US, "/proc/%s/cmdline", myPid));
            if (processName == null) {
                processName = null;
                log.debug("getProcessName. getProcessNameFromFileSystem failed, got null");
            } else {
                // trim strips the trailing NUL and any whitespace, since String.trim removes
                // characters up to U+0020 at both ends.
                processName = processName.trim();
            }
        } catch (Throwable th) {
            // Any failure, errors included, yields null, so the caller's empty check treats it as
            // not found.
            processName = null;
            log.verbose(th, "getProcessName. getProcessNameFromFileSystem failed");
        }
        return processName;
    }

    private static String processNameFromReflection() {
        String processName;
        try {
            // ActivityThread is a framework class reached by name. currentActivityThread is
            // static, hence the null target passed to invoke.
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Object at = cls.getMethod("currentActivityThread").invoke(null);
            processName = (String) cls.getMethod("getProcessName").invoke(at);
        } catch (Throwable th) {
            log.verbose(th, "getProcessName. getProcessNameWithReflection failed");
            processName = null;
        }
        return processName;
    }
}
