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

import e.a.z;
import e.l_2;
import e.u;

import io.a.ab;
import io.a.d.q;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

/**
 * Checks for a newer APK whenever connectivity returns, keeps its version and size in preferences,
 * and downloads it into the "apkUpdates" files folder as "update.apk".
 */
public final class ApkUpdateManager implements ApkDownloader {
    private final NetworkMonitor connectivityService;
    private final UpdateSource apkUpdateApi;
    private final InstallationManager productInstallationService;
    private final Environment2 diskManager;
    private final StringPreference popupShownVersion;
    private final StringPreference apkUpdateVersion;
    private final LongPreference apkUpdateSize;
    private final String currentVersion;

    private final Logger2 logger;
    private final io.a.i.b_2<Boolean> shouldShowPopupProcessor;

    public static final Companion Companion = new Companion((byte) 0);

    public ApkUpdateManager(NetworkMonitor connectivityService, UpdateSource apkUpdateApi, InstallationManager productInstallationService, Environment2 diskManager, StringPreference popupShownVersion, StringPreference apkUpdateVersion, LongPreference apkUpdateSize, String currentVersion) {
        e.f.b.i.d(connectivityService, "connectivityService");
        e.f.b.i.d(apkUpdateApi, "apkUpdateApi");
        e.f.b.i.d(productInstallationService, "productInstallationService");
        e.f.b.i.d(diskManager, "diskManager");
        e.f.b.i.d(popupShownVersion, "popupShownVersion");
        e.f.b.i.d(apkUpdateVersion, "apkUpdateVersion");
        e.f.b.i.d(apkUpdateSize, "apkUpdateSize");
        e.f.b.i.d(currentVersion, "currentVersion");

        this.connectivityService = connectivityService;
        this.apkUpdateApi = apkUpdateApi;
        this.productInstallationService = productInstallationService;
        this.diskManager = diskManager;
        this.popupShownVersion = popupShownVersion;
        this.apkUpdateVersion = apkUpdateVersion;
        this.apkUpdateSize = apkUpdateSize;
        this.currentVersion = currentVersion;

        Logger2 appLogger = AppLogger.forClass(this).build();
        e.f.b.i.b(appLogger, "AppLogger.forClass(this).build()");
        this.logger = appLogger;

        io.a.i.b_2<Boolean> processor = io.a.i.b_2.s();
        e.f.b.i.b(processor, "BehaviorProcessor.create()");
        this.shouldShowPopupProcessor = processor;
    }

    @Override
    public void start() {
        io.a.f_2 changes = this.connectivityService.connectivityChanges().b(io.a.e.b.a_2.a());
        e.f.b.i.b(changes, "connectivityService.obse\u2026  .distinctUntilChanged()");
        // Only true connectivity values pass. Each one fetches the latest update on the io
        // scheduler, and the result is stored below.
        io.a.f_2 updates = RxUtilsKt.onlyTrue(changes).p().i((io.a.d.h) new io.a.d.h() {
            @Override
            public final Object apply(Object it) {
                e.f.b.i.d((u) it, "it");
                return (ab) ApkUpdateManager.access$getApkUpdateApi(ApkUpdateManager.this).fetchLatestUpdate();
            }
        }).b(io.a.k.a_2.b());
        e.f.b.i.b(updates, "connectivityService.obse\u2026scribeOn(Schedulers.io())");
        // Fetch errors are only logged, so a failed check leaves the stored version and size as
        // they were.
        io.a.j.f_2.a(updates, (e.f.a.b_2) new ErrorLogger(this.logger), null, (e.f.a.b_2) new e.f.a.b_2() {
            @Override
            public final Object invoke(Object o) {
                ApkUpdateResult it = (ApkUpdateResult) o;
                ApkUpdateManager.access$getApkUpdateSize(ApkUpdateManager.this).set(it.size);
                ApkUpdateManager.access$getApkUpdateVersion(ApkUpdateManager.this).set(it.version);
                return u.a;
            }
        }, 2);

        // The popup is due when an update is available and its version was not shown yet.
        RxUtilsKt.zipToPair(this.apkUpdateVersion.observeFlowable(), this.popupShownVersion.observeFlowable()).a((q) BlankPathFilter.INSTANCE).b(io.a.e.b.a_2.a()).d((io.a.d.g_2) new io.a.d.g_2() {
            @Override
            public final void accept(Object o) {
                l_2 pair = (l_2) o;
                String updateVersion = (String) pair.a;
                String shownVersion = (String) pair.b;
                // The popup is due only when the stored version is newer than currentVersion and
                // differs from the one recorded by cancel().
                ApkUpdateManager.access$getShouldShowPopupProcessor(ApkUpdateManager.this).onNext(Boolean.valueOf(ApkUpdateManager.this.isDownloading() && !e.f.b.i.a((Object) updateVersion, (Object) shownVersion)));
            }
        });
    }

    @Override
    public boolean isDownloading() {
        // An empty stored version means no update is known, so this is false without parsing
        // anything.
        return NonEmptyStringsKt.isNotEmpty((CharSequence) this.apkUpdateVersion.get()) ? isVersionNewer(this.apkUpdateVersion.get()) : false;
    }

    @Override
    public io.a.f_2<Boolean> completed() {
        // Emits again on every change of the stored version and uses the same rule as
        // isDownloading().
        io.a.f_2 flowable = this.apkUpdateVersion.observeFlowable().b(io.a.e.b.a_2.a()).e((io.a.d.h) new io.a.d.h() {
            @Override
            public final Object apply(Object it) {
                String version = (String) it;
                e.f.b.i.d(version, "it");
                return NonEmptyStringsKt.isNotEmpty((CharSequence) version) ? ApkUpdateManager.access$checkVersionNewer(ApkUpdateManager.this, version) : false;
            }
        });
        e.f.b.i.b(flowable, "apkUpdateVersion\n       \u2026wVersion(it) else false }");
        return flowable;
    }

    @Override
    public io.a.f_2<Boolean> failed() {
        // Re-emits the popup decision from start(). Nothing is emitted before start() has run.
        io.a.f_2 flowable = shouldShowPopupProcessor.b(io.a.e.b.a_2.a());
        e.f.b.i.b(flowable, "shouldShowPopupProcessor.distinctUntilChanged()");
        return flowable;
    }

    @Override
    public void cancel() {
        // Marks the current update version as shown. The popup stays off until a different version
        // is stored.
        this.popupShownVersion.set(this.apkUpdateVersion.get());
    }

    @Override
    public io.a.f_2<ApkDownloadProgress> progress() {
        // Fetches the update data again on each subscription instead of reading the stored
        // preferences.
        io.a.f_2 flowable = this.apkUpdateApi.fetchLatestUpdate().d((io.a.d.h) new io.a.d.h() {
            @Override
            public final Object apply(Object o) {
                ApkUpdateResult it = (ApkUpdateResult) o;
                e.f.b.i.d(it, "it");
                // The third argument is the size, and it is read back through url.expiresAt.
                DownloadUrl downloadUrl = new DownloadUrl(it.url, it.crc, it.size);
                String filesPath = ApkUpdateManager.access$getDiskManager(ApkUpdateManager.this).getFilesPath("apkUpdates");
                return new DownloadInfo(downloadUrl, FileUtils.joinPath(new String[]{filesPath, "update.apk"}), "update.apk");
            }
        }).b((io.a.d.h) new io.a.d.h() {
            @Override
            public final Object apply(Object o) {
                io.a.f_2 flowableIgnoreNulls;
                DownloadInfo it = (DownloadInfo) o;
                e.f.b.i.d(it, "it");
                // If the update is larger than the free space, a single INSUFFICIENT_SPACE state
                // with 0 bytes is emitted and nothing is downloaded.
                if (it.url.expiresAt > ApkUpdateManager.access$getDiskManager(ApkUpdateManager.this).getAvailableSpace()) {
                    io.a.f_2 noSpace = io.a.f_2.a(e.q.a(it, new DownloadState(0L, Restriction.INSUFFICIENT_SPACE)));
                    e.f.b.i.b(noSpace, "just(it to DownloadState\u2026                       ))");
                    flowableIgnoreNulls = noSpace;
                } else {
                    io.a.f_2 single = io.a.f_2.a(it);
                    e.f.b.i.b(single, "just(it)");
                    flowableIgnoreNulls = RxUtilsKt.zipToPair(single, ApkUpdateManager.downloadUpdate(ApkUpdateManager.this, it));
                }
                return (Publisher) flowableIgnoreNulls;
            }
        }).e((io.a.d.h) ProgressMapper.INSTANCE);
        e.f.b.i.b(flowable, "apkUpdateApi.getUpdateDa\u2026      )\n                }");
        return flowable;
    }

    // Compares dot-separated numeric parts; a missing part counts as 0.
    private boolean isVersionNewer(String newVersion) {
        // Integer.parseInt throws on a non-numeric part, for example "1.2-beta". Examples: "2.10"
        // against "2.9" is newer because 10 > 9. "1.2" against "1.2.0" is not newer.
        List newParts = e.m.g_2.b((CharSequence) newVersion, new String[]{"."});
        List currentParts = e.m.g_2.b((CharSequence) this.currentVersion, new String[]{"."});
        e.j.c_2 indices = new e.j.c_2(0, Math.max(newParts.size(), currentParts.size()));

        Iterator it = indices.iterator();
        while (it.hasNext()) {
            int index = ((z) it).a();
            Integer num = null;
            String str = (String) e.a.k.a(newParts, index);
            int newPart = str != null ? Integer.parseInt(str) : 0;
            String str2 = (String) e.a.k.a(currentParts, index);
            if (str2 != null) {
                num = Integer.parseInt(str2);
            }
            int currentPart = num != null ? num.intValue() : 0;
            if (newPart == currentPart) {
                continue;
            } else {
                // The first differing part decides. Equal versions fall through to false.
                return newPart > currentPart;
            }
        }
        return false;
    }

    // Downloads into a fresh temp folder, moves the file to its local storage and removes the temp folder.
    public static final io.a.f_2 downloadUpdate(final ApkUpdateManager manager, final DownloadInfo downloadFile) {
        // Deferred, so the storage path and a new UUID temp folder are resolved on each
        // subscription, never at assembly time.
        io.a.f_2 deferred = io.a.f_2.a((Callable) new Callable() {
            @Override
            public final Object call() {
                String filesPath = ApkUpdateManager.access$getDiskManager(manager).getFilesPath("apkUpdates");
                if (filesPath == null) {
                    // Without a files path nothing is created or enqueued, and subscribers get an
                    // error.
                    return (Publisher) io.a.f_2.a((Throwable) new RuntimeException("Storage is not ready"));
                } else {
                    String tempFolder = FileUtils.makeDir(filesPath, UUID.randomUUID().toString());
                    e.f.b.i.b(tempFolder, "makeDir(tempFilesFolder,\u2026.randomUUID().toString())");
                    File tempFilesFolder = new File(tempFolder);
                    // The file is checked with a full-file checksum before the enqueue result
                    // completes.
                    rx.f_2<Long> installation = ApkUpdateManager.access$getProductInstallationService(manager).enqueue(downloadFile, tempFolder, (FileChecksum) new FullFileChecksum());
                    e.f.b.i.b(installation, "productInstallationServi\u2026h, CrcIntegrityChecker())");
                    io.a.f_2 downloadFlowable = RxConverters.Companion.toV2FlowableIgnoreNulls(installation).l()
                            .e((io.a.d.h) ByteCountMapper.INSTANCE).g((io.a.d.h) new io.a.d.h() {
                                @Override
                                public final Object apply(Object it) {
                                    Throwable error = (Throwable) it;
                                    e.f.b.i.d(error, "it");
                                    ApkUpdateManager.access$getLogger(manager).w(error);
                                    // A download error ends in a 0-byte state instead of an error.
                                    // It reports NO_INTERNET when offline and GENERIC otherwise,
                                    // so progress() keeps its subscribers.
                                    return new DownloadState(0L, ApkUpdateManager.access$getConnectivityService(manager).isConnected() ? Restriction.GENERIC : Restriction.NO_INTERNET);
                                }
                            }).b(io.a.k.a_2.b());
                    e.f.b.i.b(downloadFlowable, "productInstallationServi\u2026scribeOn(Schedulers.io())");
                    // Runs only after the download stream. It needs the complete file in
                    // tempFolder, and its own error becomes a GENERIC state.
                    io.a.f_2 moveFlowable = io.a.f_2.a(downloadFile).b((io.a.d.g_2) new FileMover(downloadFile, tempFolder)).h().d().g((io.a.d.h) new io.a.d.h() {
                        @Override
                        public final Object apply(Object it) {
                            Throwable error = (Throwable) it;
                            e.f.b.i.d(error, "it");
                            ApkUpdateManager.access$getLogger(manager).w(error);
                            return new DownloadState(0L, Restriction.GENERIC);
                        }
                    });
                    e.f.b.i.b(moveFlowable, "just(downloadFile)\n     \u2026  )\n                    }");
                    return (Publisher) io.a.f_2.a((Publisher) downloadFlowable, (Publisher) moveFlowable).c((io.a.d.a_2) new io.a.d.a_2() {
                        @Override
                        public final void a() {
                            // Runs when the combined stream terminates, so the temp folder is
                            // removed after both success and failure.
                            FileUtils.deleteDirectory(tempFilesFolder);
                        }
                    });
                }
            }
        });
        e.f.b.i.b(deferred, "Flowable.defer {\n       \u2026ctTempFolder) }\n        }");
        return deferred;
    }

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

    public static final io.a.i.b_2 access$getShouldShowPopupProcessor(ApkUpdateManager $receiver) {
        return $receiver.shouldShowPopupProcessor;
    }

    /**
     * Turns a (download, state) pair into a fraction of the expected size. For example, 500,000 of
     * 2,000,000 bytes gives 0.25. An error state reports 0 bytes.
     */
    static final class ProgressMapper<T, R> implements io.a.d.h {
        public static final ProgressMapper INSTANCE = new ProgressMapper();

        ProgressMapper() {
        }

        @Override
        public final Object apply(Object obj) {
            float inverseLerp;
            l_2 pair = (l_2) obj;
            e.f.b.i.d(pair, "<name for destructuring parameter 0>");
            DownloadInfo downloadFile = (DownloadInfo) pair.a;
            DownloadState state = (DownloadState) pair.b;
            inverseLerp = ViewAnimations.inverseLerp(0.0f, downloadFile.url.expiresAt, state.bytes);
            String str = downloadFile.localStorage;
            e.f.b.i.b(str, "downloadFile.localStorage");
            return new ApkDownloadProgress(inverseLerp, str, state.error);
        }
    }

    static final class ByteCountMapper<T, R> implements io.a.d.h {
        public static final ByteCountMapper INSTANCE = new ByteCountMapper();

        ByteCountMapper() {
        }

        @Override
        public final Object apply(Object o) {
            Long it = (Long) o;
            e.f.b.i.d(it, "it");
            return new DownloadState(it.longValue());
        }
    }

    /**
     * The old file at localStorage is deleted first so the rename can take its place. A failed
     * rename throws, and that failure is reported as a GENERIC state.
     */
    static final class FileMover<T> implements io.a.d.g_2 {
        private final DownloadInfo downloadFile;
        private final String tempFolder;

        FileMover(DownloadInfo downloadFile, String tempFolder) {
            this.downloadFile = downloadFile;
            this.tempFolder = tempFolder;
        }

        @Override
        public final void accept(Object o) {
            FileUtils.deleteFile(this.downloadFile.localStorage);
            String source = FileUtils.joinPath(new String[]{this.tempFolder, this.downloadFile.fileName});
            boolean moveResult = FileUtils.renameFile(new File(source), new File(this.downloadFile.localStorage));
            if (!moveResult) {
                throw new RuntimeException("Unable to move file " + source + " to " + this.downloadFile.localStorage);
            }
        }
    }

    /**
     * Sends stream errors to Logger2.w.
     */
    static final class ErrorLogger extends e.f.b.h implements e.f.a.b_2 {
        ErrorLogger(Logger2 logger) {
            super(1, logger, Logger2.class, "w", "w(Ljava/lang/Throwable;)V");
        }

        @Override
        public final Object invoke(Object o) {
            Throwable error = (Throwable) o;
            ((Logger2) this.b).w(error);
            return u.a;
        }
    }

    /**
     * Passes a (updateVersion, shownVersion) pair only when the update version is not empty.
     * Before any update is known, no popup decision is emitted.
     */
    static final class BlankPathFilter<T> implements q {
        public static final BlankPathFilter INSTANCE = new BlankPathFilter();

        BlankPathFilter() {
        }

        @Override
        public final boolean test(Object o) {
            l_2 pair = (l_2) o;
            e.f.b.i.d(pair, "<name for destructuring parameter 0>");
            return NonEmptyStringsKt.isNotEmpty((CharSequence) (String) pair.a);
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
