package com.sysator.common.services.extension_files;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * Hands alarm broadcasts to the downloader so it can start the download service when needed.
 */
public class ExtensionFilesAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A failed package lookup is only printed, so onReceive never throws and the broadcast
        // then has no effect.
        try {
            DownloaderService.startDownloadServiceIfRequired(context, intent, ExtensionFilesDownloaderService.class);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
