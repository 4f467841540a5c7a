// Stand-in for the APK expansion downloader library (com.google.android.vending.expansion.downloader,
// source-only, not served by Maven Central): only the members this app calls. It downloads nothing.
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/** What the downloader service reports to the app. The states are the ints the app switches on. */
public interface IDownloaderClient {

    void onServiceConnected(Messenger m);

    void onDownloadStateChanged(int newState);

    void onDownloadProgress(DownloadProgressInfo progress);
}
