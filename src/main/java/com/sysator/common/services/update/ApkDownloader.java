package com.sysator.common.services.update;

public interface ApkDownloader {
    void start();

    io.a.f_2<ApkDownloadProgress> progress();

    boolean isDownloading();

    io.a.f_2<Boolean> completed();

    io.a.f_2<Boolean> failed();

    void cancel();
}
