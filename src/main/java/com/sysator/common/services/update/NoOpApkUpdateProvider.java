/*
 * Implements ApkDownloader with no behavior, for builds that do not update themselves: start and
 * cancel do nothing, and isDownloading is always false. completed and failed each emit one false
 * and complete, and progress completes without items, so subscribers need no special case.
 */
package com.sysator.common.services.update;

public final class NoOpApkUpdateProvider implements ApkDownloader {
    @Override
    public final void start() {
    }

    @Override
    public final boolean isDownloading() {
        return false;
    }

    @Override
    public final io.reactivex.Flowable<Boolean> completed() {
        io.reactivex.Flowable flowable = io.reactivex.Flowable.just(Boolean.FALSE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flowable, "just(false)");
        return flowable;
    }

    @Override
    public final io.reactivex.Flowable<Boolean> failed() {
        io.reactivex.Flowable flowable = io.reactivex.Flowable.just(Boolean.FALSE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flowable, "just(false)");
        return flowable;
    }

    @Override
    public final io.reactivex.Flowable<ApkDownloadProgress> progress() {
        // Completes at once, so subscribers see neither progress nor an error.
        io.reactivex.Flowable<ApkDownloadProgress> flowable = io.reactivex.Flowable.empty();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flowable, "Flowable.empty()");
        return flowable;
    }

    @Override
    public final void cancel() {
    }
}
