/*
 * Contract for the expansion-file download: callers start, stop, pause, resume, retry or cancel
 * it, and registered ProgressListeners receive percent progress and state changes coded by
 * DownloadState.
 */
package com.sysator.common.services.extension_files;

import android.content.Context;

import java.util.List;

/**
 * Manages the download of the expansion (OBB) files.
 */
public interface ExtensionFilesManager {
    String getMainFileName(String path);

    /**
     * Name of the first registered expansion file; only meaningful while isAvailable().
     */
    String getMainFileName();

    void startDownload(Context context);

    void addListener(ProgressListener listener);

    boolean isAvailable();

    void stopDownload(Context context);

    void removeListener(ProgressListener listener);

    boolean isDownloading();

    void prepareDownload();

    void cancelDownload();

    void retryDownload();

    void resumeDownload();

    void pauseDownload();

    List<String> getFileNames();

    int getState();

    boolean hasStoragePermission();

    void startDownloadIfAllowed();

    final class DownloadInfo {
        public boolean allowed;
        public int errorCode;
    }

    interface ProgressListener {
        /**
         * Progress as a whole percent; the fragment divides it by 100 for its bar.
         */
        void onProgress(int progress);

        /**
         * stateText is a string resource id, or 0 for no message; state is one of the
         * DownloadState codes.
         */
        void onStateChanged(int stateText, int state);

    }

    final class DownloadState {
        public static final int DOWNLOADING = 1;
        public static final int NEED_STORAGE_PERMISSION = 2;
        public static final int NEED_MOBILE_DATA_CONFIRM = 3;
        public static final int NETWORK_UNAVAILABLE = 4;
        public static final int NEED_WIFI = 5;
        public static final int GOOGLE_PLAY_ERROR = 6;
        public static final int COMPLETED = 7;
        /**
         * Lists the seven codes above in order, 1 to 7.
         */
        private static final int[] VALUES = {1, 2, 3, 4, 5, 6, 7};

        protected DownloadState() {
        }
    }
}
