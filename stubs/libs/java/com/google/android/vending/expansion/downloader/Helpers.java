// Stand-in for the APK expansion downloader library (com.google.android.vending.expansion.downloader,
// source-only, not served by Maven Central): only the members this app calls. It downloads nothing.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import com.kartatech.kartaauto.acr.R;

import java.io.File;
import java.util.Locale;

/** File names and texts for expansion files. */
public class Helpers {

    /** main.&lt;versionCode&gt;.&lt;package&gt;.obb, or patch.… for the patch file. */
    public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
        return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
    }

    /** Expansion files live in Android/obb/&lt;package&gt; on the shared storage. */
    public static String getSaveFilePath(Context c) {
        File root = Environment.getExternalStorageDirectory();
        return root.toString() + File.separator + "Android" + File.separator + "obb" + File.separator + c.getPackageName();
    }

    public static String generateSaveFileName(Context c, String fileName) {
        return getSaveFilePath(c) + File.separator + fileName;
    }

    /** "12.50MB / 100.00MB" */
    public static String getDownloadProgressString(long overallProgress, long overallTotal) {
        if (overallTotal == 0) {
            return "";
        }
        return String.format(Locale.ENGLISH, "%.2f", (float) overallProgress / (1024.0f * 1024.0f)) + "MB / "
                + String.format(Locale.ENGLISH, "%.2f", (float) overallTotal / (1024.0f * 1024.0f)) + "MB";
    }

    /**
     * The text for a downloader state (the ints of IDownloaderClient's states: 4 downloading,
     * 5 completed, 6 network unavailable, 8/9 mobile data needs the user's permission). The app
     * has texts for these; any other state shows the downloading text.
     */
    public static int getDownloaderStringResourceIDFromState(int state) {
        switch (state) {
            case 5:
                return R.string.state_validating_files;
            case 6:
                return R.string.state_paused_network_unavailable;
            case 8:
            case 9:
                return R.string.state_3g_permission;
            default:
                return R.string.state_downloading;
        }
    }
}
