// Stand-in for the APK expansion downloader library (com.google.android.vending.expansion.downloader,
// source-only, not served by Maven Central): only the members this app calls. It downloads nothing.
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/** Wraps the service's Messenger as an IDownloaderService. */
public class DownloaderServiceMarshaller {

    /** A proxy that sends the client's requests to the service behind msg. */
    public static IDownloaderService CreateProxy(Messenger msg) {
        return new Proxy(msg);
    }

    /** No download runs here, so every request is accepted and has nothing to act on. */
    public static class Proxy implements IDownloaderService {
        public Proxy(Messenger msg) {
        }

        @Override
        public void requestAbortDownload() {
        }

        @Override
        public void requestContinueDownload() {
        }

        @Override
        public void requestStopService() {
        }

        @Override
        public void setDownloadFlags(int flags) {
        }

        @Override
        public void onClientUpdated(Messenger clientMessenger) {
        }

        @Override
        public void onDownloadProgress(DownloadProgressInfo progress) {
        }
    }
}
