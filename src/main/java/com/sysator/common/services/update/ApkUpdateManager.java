/*
 * Watches connectivity and, on each connection event, asks an UpdateSource for the latest APK
 * update, then stores that update's version and size in preferences. The stored version drives the
 * rest of the class. isDownloading and completed report whether that version is newer than the
 * running one. start() combines it with the dismissed version into a popup flag that failed()
 * exposes. progress() fetches the update again, checks free space, downloads it through the
 * InstallationManager into a temporary folder and moves it to the DownloadInfo's fileName, turning
 * byte counts into ApkDownloadProgress. start() must run before failed() emits anything, and
 * cancel() marks the stored version as shown.
 */
package com.sysator.common.services.update;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.download.FileChecksum;
import com.sysator.common.services.download.FullFileChecksum;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.store.model.DownloadInfo;
import com.sysator.common.services.environment.Environment2;
import com.sysator.libmi9.liblicensing.objects.DownloadUrl;
import com.sysator.preferences.LongPreference;
import com.sysator.preferences.StringPreference;
import com.sysator.util.ViewAnimations;
import com.sysator.h.file.FileUtils;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtilsKt;
import com.sysator.text.NonEmptyStringsKt;

import kotlin.Pair;
import kotlin.Unit;

import io.reactivex.SingleSource;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

public final class ApkUpdateManager implements ApkDownloader {
    private final NetworkMonitor connectivityService;
    private final UpdateSource apkUpdateApi;
    private final InstallationManager productInstallationService;
    private final Environment2 diskManager;
    /**
     * Version the user already dismissed; cancel() writes it and the popup stream in start()
     * compares it with apkUpdateVersion.
     */
    private final StringPreference popupShownVersion;
    /**
     * Version of the latest fetched update, written in start(); a value that isNotEmpty rejects
     * keeps isDownloading and completed false.
     */
    private final StringPreference apkUpdateVersion;
    /**
     * Size of the latest fetched update, written next to apkUpdateVersion; nothing in this class
     * reads it back.
     */
    private final LongPreference apkUpdateSize;
    /**
     * Running app version that isVersionNewer compares every candidate against.
     */
    private final String currentVersion;

    private final Logger2 logger;
    /**
     * Holds the latest popup flag; only start() feeds it, and as a BehaviorProcessor it replays
     * the latest value to each new subscriber of failed().
     */
    private final io.reactivex.processors.BehaviorProcessor<Boolean> shouldShowPopupProcessor;

    public static final Companion Companion = new Companion((byte) 0);

    public ApkUpdateManager(NetworkMonitor connectivityService, UpdateSource apkUpdateApi, InstallationManager productInstallationService, Environment2 diskManager, StringPreference popupShownVersion, StringPreference apkUpdateVersion, LongPreference apkUpdateSize, String currentVersion) {
        // Any null argument throws here, before a field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectivityService, "connectivityService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apkUpdateApi, "apkUpdateApi");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productInstallationService, "productInstallationService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diskManager, "diskManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupShownVersion, "popupShownVersion");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apkUpdateVersion, "apkUpdateVersion");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apkUpdateSize, "apkUpdateSize");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentVersion, "currentVersion");

        this.connectivityService = connectivityService;
        this.apkUpdateApi = apkUpdateApi;
        this.productInstallationService = productInstallationService;
        this.diskManager = diskManager;
        this.popupShownVersion = popupShownVersion;
        this.apkUpdateVersion = apkUpdateVersion;
        this.apkUpdateSize = apkUpdateSize;
        this.currentVersion = currentVersion;

        Logger2 appLogger = AppLogger.tag(this).build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appLogger, "AppLogger.tag(this).build()");
        this.logger = appLogger;

        // The processor starts with no value, so failed() emits nothing until start() pushes the
        // first flag.
        io.reactivex.processors.BehaviorProcessor<Boolean> processor = io.reactivex.processors.BehaviorProcessor.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(processor, "BehaviorProcessor.create()");
        this.shouldShowPopupProcessor = processor;
    }

    @Override
    public void start() {
        // Equal consecutive connectivity states are dropped, so a repeated state does not trigger
        // another fetch.
        io.reactivex.Flowable changes = this.connectivityService.connectivityChanges().distinctUntilChanged();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(changes, "connectivityService.obse\u2026  .distinctUntilChanged()");
        // onlyTrue turns the stream into Unit events, which the mapper below casts; switchMap
        // cancels a fetch still in flight when a newer event arrives, and onBackpressureLatest
        // keeps only the newest event if the chain falls behind.
        io.reactivex.Flowable updates = RxUtilsKt.onlyTrue(changes).onBackpressureLatest().switchMap((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Unit) it, "it");
                // A failed fetch is logged and replaced by an empty stream, so one error does not
                // end the outer subscription and the next connection event still triggers a fetch.
                return (Publisher) ApkUpdateManager.access$getApkUpdateApi(ApkUpdateManager.this).fetchLatestUpdate().toFlowable()
                        .doOnError(e -> ApkUpdateManager.access$getLogger(ApkUpdateManager.this).warn("%s", e)).onErrorResumeNext(io.reactivex.Flowable.empty());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(updates, "connectivityService.obse\u2026scribeOn(Schedulers.io())");
        // Errors that still reach the subscriber are logged as warnings instead of going
        // unhandled.
        final ErrorLogger onError = new ErrorLogger(this.logger);
        final kotlin.jvm.functions.Function1 onNext = new kotlin.jvm.functions.Function1() {
            @Override
            public final Object invoke(Object o) {
                ApkUpdateResult it = (ApkUpdateResult) o;
                // Writing the version is what drives completed() and the popup flag, since both
                // observe apkUpdateVersion.
                ApkUpdateManager.access$getApkUpdateSize(ApkUpdateManager.this).set(it.size);
                ApkUpdateManager.access$getApkUpdateVersion(ApkUpdateManager.this).set(it.version);
                return Unit.INSTANCE;
            }
        };
        updates.subscribe(o -> onNext.invoke(o), e -> onError.invoke(e));

        // The popup is due when an update is available and its version was not shown yet.
        RxUtilsKt.combineLatestToPair(this.apkUpdateVersion.observeFlowable(), this.popupShownVersion.observeFlowable()).filter((Predicate) BlankPathFilter.INSTANCE).distinctUntilChanged().subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object o) {
                Pair pair = (Pair) o;
                String updateVersion = (String) pair.getFirst();
                String shownVersion = (String) pair.getSecond();
                // The flag also needs isDownloading(), which reads the preference's current value
                // rather than the pair. Example: stored "2.0", shown "1.9", current "1.5" gives
                // true; after cancel() stores "2.0" as shown, the pair (2.0, 2.0) gives false.
                ApkUpdateManager.access$getShouldShowPopupProcessor(ApkUpdateManager.this).onNext(Boolean.valueOf(ApkUpdateManager.this.isDownloading() && !kotlin.jvm.internal.Intrinsics.areEqual((Object) updateVersion, (Object) shownVersion)));
            }
        });
    }

    @Override
    public boolean isDownloading() {
        // When isNotEmpty rejects the stored value this returns false without parsing; otherwise
        // the result is isVersionNewer on that value.
        return NonEmptyStringsKt.isNotEmpty((CharSequence) this.apkUpdateVersion.get()) ? isVersionNewer(this.apkUpdateVersion.get()) : false;
    }

    @Override
    public io.reactivex.Flowable<Boolean> completed() {
        // Emits for each distinct stored version: false when isNotEmpty rejects it, otherwise the
        // isVersionNewer result; a null emission from the preference makes the null check throw.
        io.reactivex.Flowable flowable = this.apkUpdateVersion.observeFlowable().distinctUntilChanged().map((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object it) {
                String version = (String) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(version, "it");
                return NonEmptyStringsKt.isNotEmpty((CharSequence) version) ? ApkUpdateManager.access$checkVersionNewer(ApkUpdateManager.this, version) : false;
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flowable, "apkUpdateVersion\n       \u2026wVersion(it) else false }");
        return flowable;
    }

    @Override
    public io.reactivex.Flowable<Boolean> failed() {
        // Exposes the popup flag that start() computes, with repeats removed.
        io.reactivex.Flowable flowable = shouldShowPopupProcessor.distinctUntilChanged();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flowable, "shouldShowPopupProcessor.distinctUntilChanged()");
        return flowable;
    }

    @Override
    public void cancel() {
        // Copies the stored update version into popupShownVersion; through the start()
        // subscription this makes the popup flag false for that version until a different version
        // is stored.
        this.popupShownVersion.set(this.apkUpdateVersion.get());
    }

    @Override
    public io.reactivex.Flowable<ApkDownloadProgress> progress() {
        // Fetches the latest update once per subscription and builds a DownloadInfo whose path is
        // update.apk under the apkUpdates files folder.
        io.reactivex.Flowable flowable = this.apkUpdateApi.fetchLatestUpdate().map((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object o) {
                ApkUpdateResult it = (ApkUpdateResult) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                DownloadUrl downloadUrl = new DownloadUrl(it.url, it.crc, it.size);
                String filesPath = ApkUpdateManager.access$getDiskManager(ApkUpdateManager.this).getFilesPath("apkUpdates");
                return new DownloadInfo(downloadUrl, FileUtils.joinPath(new String[]{filesPath, "update.apk"}), "update.apk");
            }
        }).flatMapPublisher((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object o) {
                io.reactivex.Flowable flowableIgnoreNulls;
                DownloadInfo it = (DownloadInfo) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // When the DownloadUrl's expiresAt exceeds the available space, one state with 0
                // bytes and INSUFFICIENT_SPACE is emitted and no download starts.
                if (it.url.expiresAt > ApkUpdateManager.access$getDiskManager(ApkUpdateManager.this).getAvailableSpace()) {
                    io.reactivex.Flowable noSpace = io.reactivex.Flowable.just(kotlin.TuplesKt.to(it, new DownloadState(0L, Restriction.INSUFFICIENT_SPACE)));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noSpace, "just(it to DownloadState\u2026                       ))");
                    flowableIgnoreNulls = noSpace;
                } else {
                    io.reactivex.Flowable single = io.reactivex.Flowable.just(it);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "just(it)");
                    // Pairs every DownloadState from downloadUpdate with this DownloadInfo, so
                    // ProgressMapper has both the expiresAt bound and the file name.
                    flowableIgnoreNulls = RxUtilsKt.combineLatestToPair(single, ApkUpdateManager.downloadUpdate(ApkUpdateManager.this, it));
                }
                return (Publisher) flowableIgnoreNulls;
            }
        }).map((io.reactivex.functions.Function) ProgressMapper.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flowable, "apkUpdateApi.getUpdateDa\u2026      )\n                }");
        return flowable;
    }

    // Compares dot-separated numeric parts; a missing part counts as 0.
    private boolean isVersionNewer(String newVersion) {
        // A non-numeric part, for example "1.2-beta", gives false. Examples: "2.10"
        // against "2.9" is newer because 10 > 9. "1.2" against "1.2.0" is not newer.
        List newParts = kotlin.text.StringsKt.split((CharSequence) newVersion, new String[]{"."}, false, 0);
        List currentParts = kotlin.text.StringsKt.split((CharSequence) this.currentVersion, new String[]{"."}, false, 0);
        // IntRange is inclusive, so the loop reaches one index past the longer list, where both
        // parts are 0; equal versions therefore fall through to the final false.
        kotlin.ranges.IntRange indices = new kotlin.ranges.IntRange(0, Math.max(newParts.size(), currentParts.size()));

        Iterator it = indices.iterator();
        try {
            while (it.hasNext()) {
                int index = ((kotlin.collections.IntIterator) it).nextInt();
                Integer num = null;
                String str = (String) kotlin.collections.CollectionsKt.getOrNull(newParts, index);
                // parseInt also fails on an empty part, as from "1..2" or an empty currentVersion,
                // and on values above Integer.MAX_VALUE; the catch then returns false.
                int newPart = str != null ? Integer.parseInt(str) : 0;
                String str2 = (String) kotlin.collections.CollectionsKt.getOrNull(currentParts, index);
                if (str2 != null) {
                    num = Integer.parseInt(str2);
                }
                int currentPart = num != null ? num.intValue() : 0;
                if (newPart == currentPart) {
                    continue;
                } else {
                    // The first differing part decides and later parts are never read, so "1.3"
                    // against "1.2.9" returns true at index 1.
                    return newPart > currentPart;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    // Downloads into a fresh temp folder, moves the file to its local storage and removes the temp folder.
    public static final io.reactivex.Flowable downloadUpdate(final ApkUpdateManager manager, final DownloadInfo downloadFile) {
        // defer delays creating the temp folder and enqueuing the download until subscription, so
        // each subscriber gets its own UUID folder.
        io.reactivex.Flowable deferred = io.reactivex.Flowable.defer((Callable) new Callable() {
            @Override
            public final Object call() {
                String filesPath = ApkUpdateManager.access$getDiskManager(manager).getFilesPath("apkUpdates");
                // getFilesPath can return null; the stream then fails with "Storage is not ready"
                // and no folder is created.
                if (filesPath == null) {
                    return (Publisher) io.reactivex.Flowable.error((Throwable) new RuntimeException("Storage is not ready"));
                } else {
                    String tempFolder = FileUtils.makeDir(filesPath, UUID.randomUUID().toString());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tempFolder, "makeDir(tempFilesFolder,\u2026.randomUUID().toString())");
                    File tempFilesFolder = new File(tempFolder);
                    // enqueue with FullFileChecksum yields an RxJava 1 Observable of Long values,
                    // which is bridged to RxJava 2 with nulls dropped and then wrapped as byte
                    // counts by ByteCountMapper.
                    rx.Observable<Long> installation = ApkUpdateManager.access$getProductInstallationService(manager).enqueue(downloadFile, tempFolder, (FileChecksum) new FullFileChecksum());
                    // A one-element array lets the error handler record a failure that the later
                    // move step reads; concat runs the two in that order.
                    final boolean[] downloadFailed = {false};
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(installation, "productInstallationServi\u2026h, CrcIntegrityChecker())");
                    io.reactivex.Flowable downloadFlowable = RxConverters.toV2FlowableIgnoreNulls(installation).onBackpressureLatest()
                            .map((io.reactivex.functions.Function) ByteCountMapper.INSTANCE).onErrorReturn((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
                                @Override
                                public final Object apply(Object it) {
                                    Throwable error = (Throwable) it;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                                    ApkUpdateManager.access$getLogger(manager).warn("%s", error);
                                    downloadFailed[0] = true;
                                    // A download error becomes one final state with 0 bytes and
                                    // the stream completes; the restriction is NO_INTERNET when
                                    // not connected, otherwise GENERIC.
                                    return new DownloadState(0L, ApkUpdateManager.access$getConnectivityService(manager).isConnected() ? Restriction.GENERIC : Restriction.NO_INTERNET);
                                }
                            }).subscribeOn(io.reactivex.schedulers.Schedulers.computation());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(downloadFlowable, "productInstallationServi\u2026scribeOn(Schedulers.io())");
                    // concat subscribes to this only after the download stream completes. The
                    // filter skips the move after a failed download, ignoreElements keeps a
                    // successful move from emitting, and a move error becomes one GENERIC state.
                    io.reactivex.Flowable moveFlowable = io.reactivex.Flowable.just(downloadFile).filter(f -> !downloadFailed[0]).doOnNext((io.reactivex.functions.Consumer) new FileMover(downloadFile, tempFolder)).ignoreElements().toFlowable().onErrorReturn((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
                        @Override
                        public final Object apply(Object it) {
                            Throwable error = (Throwable) it;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                            ApkUpdateManager.access$getLogger(manager).warn("%s", error);
                            return new DownloadState(0L, Restriction.GENERIC);
                        }
                    });
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(moveFlowable, "just(downloadFile)\n     \u2026  )\n                    }");
                    // doFinally deletes the temp folder whether the stream completes, fails or is
                    // cancelled.
                    return (Publisher) io.reactivex.Flowable.concat((Publisher) downloadFlowable, (Publisher) moveFlowable).doFinally((io.reactivex.functions.Action) new io.reactivex.functions.Action() {
                        @Override
                        public final void run() {
                            FileUtils.deleteDirectory(tempFilesFolder);
                        }
                    });
                }
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deferred, "Flowable.defer {\n       \u2026ctTempFolder) }\n        }");
        return deferred;
    }

    /**
     * Static accessors through which the anonymous classes and lambdas above reach private
     * members; they add no logic.
     */
    public static final boolean access$checkVersionNewer(ApkUpdateManager $receiver, String version) {
        return $receiver.isVersionNewer(version);
    }

    public static final UpdateSource access$getApkUpdateApi(ApkUpdateManager $receiver) {
        return $receiver.apkUpdateApi;
    }

    public static final NetworkMonitor access$getConnectivityService(ApkUpdateManager $receiver) {
        return $receiver.connectivityService;
    }

    public static final Environment2 access$getDiskManager(ApkUpdateManager $receiver) {
        return $receiver.diskManager;
    }

    public static final LongPreference access$getApkUpdateSize(ApkUpdateManager $receiver) {
        return $receiver.apkUpdateSize;
    }

    public static final StringPreference access$getApkUpdateVersion(ApkUpdateManager $receiver) {
        return $receiver.apkUpdateVersion;
    }

    public static final InstallationManager access$getProductInstallationService(ApkUpdateManager $receiver) {
        return $receiver.productInstallationService;
    }

    public static final Logger2 access$getLogger(ApkUpdateManager $receiver) {
        return $receiver.logger;
    }

    public static final io.reactivex.processors.BehaviorProcessor access$getShouldShowPopupProcessor(ApkUpdateManager $receiver) {
        return $receiver.shouldShowPopupProcessor;
    }

    /**
     * Maps a (DownloadInfo, DownloadState) pair to ApkDownloadProgress: the fraction is
     * ViewAnimations.inverseLerp at state.bytes over 0 to the url's expiresAt, the name is
     * downloadFile.fileName, and the Restriction passes through unchanged, so a failure state
     * reports the fraction for 0 bytes.
     */
    static final class ProgressMapper<T, R> implements io.reactivex.functions.Function {
        public static final ProgressMapper INSTANCE = new ProgressMapper();

        ProgressMapper() {
        }

        @Override
        public final Object apply(Object obj) {
            float inverseLerp;
            Pair pair = (Pair) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
            DownloadInfo downloadFile = (DownloadInfo) pair.getFirst();
            DownloadState state = (DownloadState) pair.getSecond();
            inverseLerp = ViewAnimations.inverseLerp(0.0f, downloadFile.url.expiresAt, state.bytes);
            String str = downloadFile.fileName;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "downloadFile.localStorage");
            return new ApkDownloadProgress(inverseLerp, str, state.error);
        }
    }

    /**
     * Wraps each Long from the installation stream into a DownloadState with no Restriction.
     */
    static final class ByteCountMapper<T, R> implements io.reactivex.functions.Function {
        public static final ByteCountMapper INSTANCE = new ByteCountMapper();

        ByteCountMapper() {
        }

        @Override
        public final Object apply(Object o) {
            Long it = (Long) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            return new DownloadState(it.longValue());
        }
    }

    /**
     * Replaces the target file: deletes whatever is at downloadFile.fileName, then renames the
     * file named by downloadFile.version inside the temp folder onto that path.
     */
    static final class FileMover<T> implements io.reactivex.functions.Consumer {
        private final DownloadInfo downloadFile;
        private final String tempFolder;

        FileMover(DownloadInfo downloadFile, String tempFolder) {
            this.downloadFile = downloadFile;
            this.tempFolder = tempFolder;
        }

        @Override
        public final void accept(Object o) {
            FileUtils.deleteFile(this.downloadFile.fileName);
            String source = FileUtils.joinPath(new String[]{this.tempFolder, this.downloadFile.version});
            boolean moveResult = FileUtils.renameFile(new File(source), new File(this.downloadFile.fileName));
            // A false result becomes an exception, so moveFlowable's onErrorReturn logs it and
            // reports GENERIC.
            if (!moveResult) {
                throw new RuntimeException("Unable to move file " + source + " to " + this.downloadFile.fileName);
            }
        }
    }

    /**
     * Function1 that logs a Throwable as a warning through the logger passed to the constructor;
     * start() uses it as its error callback.
     */
    static final class ErrorLogger extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
        ErrorLogger(Logger2 logger) {
            super(1, logger, Logger2.class, "w", "w(Ljava/lang/Throwable;)V", 0);
        }

        @Override
        public final Object invoke(Object o) {
            Throwable error = (Throwable) o;
            ((Logger2) this.receiver).warn("%s", error);
            return Unit.INSTANCE;
        }
    }

    /**
     * Keeps a pair only when its first element, the update version in start(), passes isNotEmpty.
     */
    static final class BlankPathFilter<T> implements Predicate {
        public static final BlankPathFilter INSTANCE = new BlankPathFilter();

        BlankPathFilter() {
        }

        @Override
        public final boolean test(Object o) {
            Pair pair = (Pair) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
            return NonEmptyStringsKt.isNotEmpty((CharSequence) (String) pair.getFirst());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
