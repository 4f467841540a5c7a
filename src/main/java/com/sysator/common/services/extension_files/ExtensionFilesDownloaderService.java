package com.sysator.common.services.extension_files;

import android.content.Intent;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;

public class ExtensionFilesDownloaderService extends DownloaderService {

    private static final byte[] SALT = new byte[]{
            0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0
    };

    // Developer account public key, read from the app resources
    @Override
    public final String getPublicKey() {
        return Application.getInstance().getResources().getString(R.string.moca_android_developer_public_key);
    }

    /**
     * Returns the same shared array on every call, so a caller that writes into it changes later
     * results.
     */
    @Override
    public final byte[] getSALT() {
        return SALT;
    }

    @Override
    public final String getAlarmReceiverClassName() {
        // Tied to the receiver's class name; renaming or moving ExtensionFilesAlarmReceiver
        // changes this value.
        return ExtensionFilesAlarmReceiver.class.getName();
    }

    // Stops the running downloader service, if there is one
    public static void stopDownloader() {
        // Stopping a service that is not running does nothing.
        Application.getInstance().stopService(new Intent(Application.getInstance(), ExtensionFilesDownloaderService.class));
    }

}
