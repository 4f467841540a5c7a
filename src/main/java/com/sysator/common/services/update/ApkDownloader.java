package com.sysator.common.services.update;

/**
 * Contract for a single APK download: start or cancel it, and observe progress, completion and
 * failure as streams.
 */
public interface ApkDownloader {
    void start();

    io.reactivex.Flowable<ApkDownloadProgress> progress();

    boolean isDownloading();

    io.reactivex.Flowable<Boolean> completed();

    io.reactivex.Flowable<Boolean> failed();

    void cancel();
}
