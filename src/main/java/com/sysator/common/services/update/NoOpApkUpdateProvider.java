package com.sysator.common.services.update;

/**
 * Implements ApkDownloader without doing anything. The state streams emit a single false, and
 * progress completes without items.
 */
public final class NoOpApkUpdateProvider implements ApkDownloader {
    @Override
    public final void start() {
    }

    @Override
    public final boolean isDownloading() {
        return false;
    }

    @Override
    public final io.a.f_2<Boolean> completed() {
        io.a.f_2 flowable = io.a.f_2.a(Boolean.FALSE);
        e.f.b.i.b(flowable, "just(false)");
        return flowable;
    }

    @Override
    public final io.a.f_2<Boolean> failed() {
        io.a.f_2 flowable = io.a.f_2.a(Boolean.FALSE);
        e.f.b.i.b(flowable, "just(false)");
        return flowable;
    }

    @Override
    public final io.a.f_2<ApkDownloadProgress> progress() {
        io.a.f_2<ApkDownloadProgress> flowable = io.a.f_2.b();
        e.f.b.i.b(flowable, "Flowable.empty()");
        return flowable;
    }

    @Override
    public final void cancel() {
    }
}
