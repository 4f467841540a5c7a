// Stand-in for the APK expansion downloader library (com.google.android.vending.expansion.downloader,
// source-only, not served by Maven Central): only the members this app calls. It downloads nothing.
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/** Requests the app sends to the downloader service. */
public interface IDownloaderService {

    void requestAbortDownload();

    void requestContinueDownload();

    void requestStopService();

    void setDownloadFlags(int flags);

    void onClientUpdated(Messenger clientMessenger);

    void onDownloadProgress(DownloadProgressInfo progress);
}
