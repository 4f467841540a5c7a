// Stand-in for the APK expansion downloader library (com.google.android.vending.expansion.downloader,
// source-only, not served by Maven Central): only the members this app calls. It downloads nothing.
package com.google.android.vending.expansion.downloader.impl;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.IBinder;

/**
 * Base of the app's expansion-file download service. There is no store to download from here, so
 * the service is never needed: startDownloadServiceIfRequired always answers NO_DOWNLOAD_REQUIRED
 * and starts nothing. Subclasses give the store key, salt and alarm receiver as in the library.
 */
public abstract class DownloaderService extends Service {

    public static final int NO_DOWNLOAD_REQUIRED = 0;

    /** The service instance while one runs (between onCreate and onDestroy), else null. */
    public static DownloaderService runningService;

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient,
                                                     Class<?> serviceClass) throws NameNotFoundException {
        return checkPackage(context);
    }

    public static int startDownloadServiceIfRequired(Context context, Intent notificationClient,
                                                     Class<?> serviceClass) throws NameNotFoundException {
        return checkPackage(context);
    }

    /** Looks the app's own package up (the library reads its version there); nothing is to download. */
    private static int checkPackage(Context context) throws NameNotFoundException {
        context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return NO_DOWNLOAD_REQUIRED;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        runningService = this;
    }

    @Override
    public void onDestroy() {
        if (runningService == this) {
            runningService = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
