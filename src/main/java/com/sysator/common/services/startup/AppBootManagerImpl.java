/*
 * Brings the app up in two phases. init injects the dependencies, starts an ANR watchdog and the
 * third-party SDKs, and must run before boot, because boot reads the injected fields. boot runs at
 * most once per instance: it waits for an SD card where configured, then initialises the native
 * Cor3 layer and starts the other services in a fixed order, stopping at the first failing step
 * with a BootResult that names it. The result is published on the main thread into
 * bootResultSubject. The constructor forwards its first non-null value to bootCompletedSubject for
 * observeBootResult, and isFailed reads the published value.
 */
package com.sysator.common.services.startup;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;
import com.sysator.app.Application;
import com.sysator.automotive.trip.TripStore;
import com.sysator.common.base.LegacyFlags;
import com.sysator.common.services.adspois.AdsPoiRefreshable;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.analytics.UserStoreService;
import com.sysator.common.services.appbinding.AppAware;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.assets.EpaCatalog;
import com.sysator.common.services.batch.BatchSetup;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.routing.RouteImageLoader;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.routing.SoundController;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.deeplink.DeepLinkProvider;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.common.services.deviceid.MmcCardDetector;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.update.ApkDownloader;
import com.sysator.common.services.wdw.WdwPresenter;
import com.sysator.common.services.wdw.WdwStateProvider;
import com.sysator.config.AppSettings;
import com.sysator.config.ScreenConfig;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.util.ActivityLifecycleAdapter;
import com.sysator.utils.debug.DebugLog;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.List;

import javax.inject.Inject;

import io.branch.referral.Branch;

import org.json.JSONArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.SingleOnSubscribeDelaySubscriptionOther;
import rx.internal.util.ScalarSynchronousSingle;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public final class AppBootManagerImpl implements AppBootManager {

    private final Logger2 logger;

    /**
     * Set by the native init in runCor3Setup. When it is already true, nativeInit is skipped; when
     * it is still false after that block, the setup returns COR3_INITIALIZE_ERROR.
     */
    private boolean cor3Ready;
    /**
     * Guards boot so the card wait and setup pipeline is built at most once per instance; nothing
     * resets it.
     */
    private boolean bootStarted;

    /**
     * Starts with null so that isFailed can tell "not published yet" from a failure; the
     * constructor's not-null filter skips that initial value.
     */
    private final BehaviorSubject<BootResult> bootResultSubject;
    /**
     * Receives only the first non-null result. As a BehaviorSubject it replays that value, so
     * observeBootResult also works for callers that subscribe after boot has finished.
     */
    private final BehaviorSubject<BootResult> bootCompletedSubject;

    @Inject
    ConfigService trafficService;

    @Inject
    SupportManager speedCameraService;

    @Inject
    AppAware adService;

    @Inject
    BatchSetup analyticsService;

    @Inject
    LocatorService offlineMapService;

    @Inject
    DeepLinkProvider crashService;

    @Inject
    ApkDownloader apkUpdateService;

    @Inject
    RouteImageLoader signpostService;

    @Inject
    UserStoreService poiService;

    @Inject
    SoundController settingsService;

    @Inject
    NotificationService notificationService;

    @Inject
    TripStore automotiveService;

    @Inject
    SpeechService voiceService;

    @Inject
    AdsPoiRefreshable locationService;

    @Inject
    WdwStateProvider displayService;

    @Inject
    WdwPresenter cacheService;

    @Inject
    TrackingService crashReporter;

    @Inject
    Multiplexer cor3Mux;

    @Inject
    GeocodingService resourceLoader;

    @Inject
    CameraMapController mapEngine;

    @Inject
    MapObjectManager cacheManager;

    @Inject
    Context appContext;

    @Inject
    FavoritesService favouritesService;

    @Inject
    HistoryStore historyService;

    @Inject
    ReportService adsService;

    @Inject
    SearchService sensorService;

    @Inject
    RoutingView mapRepository;

    @Inject
    VoiceRepository radioService;

    @Inject
    FontService speechService;

    @Inject
    TrafficLayer fileSystem;

    @Inject
    LocationSource dataService;

    @Inject
    ActivityManager activityManager;

    @Inject
    RenderController fileManager;

    @Inject
    Environment2 storageService;

    @Inject
    ProbeTask trafficCache;

    @Inject
    AssetSource baseMapLoader;

    @Inject
    ImageLoader imageLoader;

    @Inject
    AppSettings userSettings;

    @Inject
    ScreenConfig appSettings;

    @Inject
    LicensingApiRx licenseService;
    @Inject
    AlertRepository speechInitializer;

    @Inject
    AdvertisementService advertisementService;

    public AppBootManagerImpl() {
        final AppLogger.Builder loggerBuilder = AppLogger.tag("AppBoot");
        loggerBuilder.enabled = true;
        logger = loggerBuilder.build();

        cor3Ready = false;
        bootStarted = false;
        bootResultSubject = BehaviorSubject.create((BootResult) null);
        bootCompletedSubject = BehaviorSubject.create();

        // Forwards a single result; later onNext calls on bootResultSubject never reach
        // bootCompletedSubject.
        bootResultSubject
                .compose(RxUtils.filterNotNullOperator())
                .first()
                .doOnNext(this::onBootFinished)
                .subscribe();
    }

    private void onBootFinished(final BootResult bootResult) {
        logger.debug("boot finished");
        bootCompletedSubject.onNext(bootResult);
    }

    @Override
    public final rx.Single<BootResult> observeBootResult() {
        // first() ends after one value, and toSingle emits that result whether boot finished
        // before or after the subscription.
        return bootCompletedSubject
                .first()
                .toSingle();
    }

    @Override
    public final void init(Application application) {
        // Injection must come first, since every step below, and boot later, reads the injected
        // fields.
        application.inject(this);

        logger.debug("init app");
        // installing the anr tracker
        final TrackingService reporter = crashReporter;
        // Reports the main thread as blocked when it does not respond within 9000 ms;
        // setIgnoreDebugger stops paused debugging sessions from being reported.
        final ANRWatchDog watchdog = new ANRWatchDog(9000);
        watchdog.setIgnoreDebugger(true);
        watchdog.setANRListener(anr -> reportAnr(reporter, anr));
        watchdog.start();

        LegacyFlags.enabled = false;

        // If the native library is missing, only the token registration is skipped and init
        // carries on.
        try {
            Cor3Jni.registerNativeTokens("liblicensing,jni_sound_manager,SoundManager,AtPlayLoop,SpeechService,CircularBuffer,mi9_jni,SpeechSynthesizerService,Engine,SoundManagerListener", false);
        } catch (UnsatisfiedLinkError ignore) {
        }

        fileManager.setMapObject(mapEngine);

        // initialize the branch io engine
        if (appSettings.getIcon().isEnabled()) {
            // Branch start-up errors are reported as non-fatal exceptions and do not stop init.
            try {
                Branch.getAutoInstance(Application.getInstance());
            } catch (Throwable error) {
                crashReporter.reportException(error, false);
            }
        }

        analyticsService.start();

        crashService.start();

        // facebook
        if (!TextUtils.isEmpty(appSettings.getLabel().getClientId())) {
            try {
                FacebookSdk.sdkInitialize(Application.getInstance());
                Application.getInstance().registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
                    @Override
                    public final void onActivityResumed(final Activity activity) {
                        try {
                            AppEventsLogger.activateApp(activity, appSettings.getLabel().getClientId());
                        } catch (Throwable error) {
                            crashReporter.reportException(error, false);
                        }
                    }
                });
            } catch (Throwable error) {
                crashReporter.reportException(error, false);
            }
        }

        adService.attachApp(Application.getInstance());
        logger.debug("init app done");
    }

    private static void reportAnr(final TrackingService reporter, final ANRError anr) {
        reporter.reportException(anr, true);
    }

    @Override
    public final void boot() {
        // Later calls do nothing, even after a failure, so calling boot again does not retry a
        // failed boot.
        if (!bootStarted) {
            bootStarted = true;

            logger.debug("boot started");

            // wait for the sdcard if necessary
            final io.reactivex.Completable cardReady;
            // Only the SD_CARD mode waits for the card. Other modes use an already completed
            // Completable, so the setup starts at once.
            if (appSettings.getSearchState().getMode() == ScreenConfig.AuthenticationConfig.Mode.SD_CARD) {
                cardReady = MmcCardDetector.waitForCard();
            } else {
                cardReady = io.reactivex.Completable.complete();
            }
            // The card wait is RxJava 2 and the pipeline below is RxJava 1, so it is converted
            // here.
            final rx.Completable external = RxConverters.toV1Completable(cardReady);

            // set up cor3 once the card is available
            final rx.Single<BootResult> mmcComplete = rx.Single.fromCallable(this::runCor3SetupAsync);
            final rx.Observable<?> cardObservable = external.toObservable();
            // The operator subscribes to mmcComplete only after the card observable finishes, so
            // runCor3Setup never starts before the card is ready. An error from the wait skips the
            // setup. That error, like any exception thrown during the setup, becomes a FATAL_ERROR
            // result through onBootFailure and is then published on the main thread.
            rx.Single.create(new SingleOnSubscribeDelaySubscriptionOther<BootResult>(mmcComplete, cardObservable))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(this::onBootFailure)
                    .subscribe(this::publishBootResult);
        }
    }

    /**
     * Called through fromCallable, so an exception thrown here surfaces as an error of the Single.
     */
    private BootResult runCor3SetupAsync() throws Exception {
        logger.debug("cor3 setup started");
        return runCor3Setup();
    }

    /**
     * Turns any pipeline error into a FATAL_ERROR result, so subscribers still receive a value
     * rather than an error.
     */
    private rx.Single<BootResult> onBootFailure(final Throwable throwable) {
        logger.info(throwable, "Boot Error");
        return ScalarSynchronousSingle.create(new BootResult(BootErrorType.FATAL_ERROR, "Boot error"));
    }

    /**
     * Failed results are reported as an exception that carries the error type name, or the text
     * null when no type is set. Every result, success or not, is then pushed to bootResultSubject.
     */
    private void publishBootResult(final BootResult result) {
        logger.debug("cor3 setup finished, result: %s", result.success);
        if (!result.success) {
            crashReporter.reportException(new RuntimeException("BOOT ERROR: " + (result.errorType == null ? "null" : result.errorType.name())), true);
        }

        bootResultSubject.onNext(result);
    }

    /**
     * Passed to nativeInit as a callback; it only forwards to fileManager.onFrameCallback.
     */
    private void flushLogs() {
        fileManager.onFrameCallback();
    }

    /**
     * Each check returns a failed BootResult at the first problem, and the remaining services are
     * then not started; only a run that reaches the end returns success. The blocking asset-path
     * wait below holds the calling thread.
     */
    private BootResult runCor3Setup() {
        if (!storageService.isExternalAvailable()) {
            return new BootResult(BootErrorType.EXTERNAL_STORAGE_UNAVAILABLE, "Unable to access external storage!");
        }
        // Migration runs only after external storage is known to be available.
        storageService.migrateExternalData(appContext);

        // isFailed reads the published result, which is still unset while this single run is in
        // progress, so in practice only cor3Ready decides whether the native init runs.
        if (!cor3Ready && !isFailed()) {
            logger.debug("init native cor3");
            final int cleverness = appSettings.getCounterState().getPort();

            final Cor3Jni.Cor3MuxJniCallback jniCallback;
            // The multiplexer is handed to native code only when it implements the JNI callback
            // interface; otherwise null is passed and the fourth argument becomes true.
            if (cor3Mux instanceof Cor3Jni.Cor3MuxJniCallback) {
                jniCallback = (Cor3Jni.Cor3MuxJniCallback) cor3Mux;
            } else {
                jniCallback = null;
            }

            // Both memory arguments get the same value, clamped by computeCor3MemoryMb to between
            // 100 and 200 MB.
            final int memoryMB = computeCor3MemoryMb();
            cor3Ready = Cor3Jni.nativeInit(
                    appContext.getDir("cor3", Context.MODE_PRIVATE).getAbsolutePath(),
                    memoryMB,
                    memoryMB,
                    jniCallback == null,
                    cleverness,
                    jniCallback,
                    this::flushLogs
            );

            if (cor3Ready) {
                logger.debug("init cor3mux");
                cor3Mux.isRunning();
                logger.debug("init cor3mux done");
            }
        }

        if (!cor3Ready) {
            return new BootResult(BootErrorType.COR3_INITIALIZE_ERROR, "Unable to perform native init!");
        }

        fileManager.onBasicSetup();

        // Runs on the io scheduler and boot does not wait for it. Each emitted name is stored as
        // core_version, and errors are reported as non-fatal.
        speechService.getFontNames()
                .subscribeOn(Schedulers.io())
                .subscribe(this::reportCoreVersion, this::reportError);

        dataService.start();

        if (!baseMapLoader.loadEpas(EpaCatalog.EPAS)) {
            return new BootResult(BootErrorType.UNABLE_TO_LOAD_BASE_MAPS, "Unable to load base map files!");
        }

        // Blocks until the licensing layer has emitted every asset path. A null list, or a count
        // that differs from the asset file list (for example 2 paths for 3 files), fails the boot.
        final List<?> epaAssetPaths = RxUtils.blockingFirst(licenseService.getAssetPaths(baseMapLoader.getEpaAssetFiles()).toList().toSingle());
        if (epaAssetPaths == null || epaAssetPaths.size() != baseMapLoader.getEpaAssetFiles().size()) {
            return new BootResult(BootErrorType.UNABLE_TO_LOAD_BASE_MAPS, "Unable to load base resources!");
        }

        // loading fonts
        try {
            // Any throwable here, including malformed font offset JSON, gives
            // UNABLE_TO_LOAD_FONTS, the same as applyFonts returning false.
            final JSONArray fontOffsets = new JSONArray(appSettings.getOffset().getFonts());
            if (!speechService.applyFonts(fontOffsets, baseMapLoader.loadFonts())) {
                return new BootResult(BootErrorType.UNABLE_TO_LOAD_FONTS, "Unable to load fonts!");
            }
        } catch (Throwable e) {
            return new BootResult(BootErrorType.UNABLE_TO_LOAD_FONTS, "Unable to load fonts!");
        }

        // Both the sound setup and the licensing data path check end the boot with FATAL_ERROR
        // rather than a dedicated type.
        if (!radioService.setUp(appContext)) {
            return new BootResult(BootErrorType.FATAL_ERROR, "Unable to init sound manager!");
        }

        speechInitializer.setDetourListener(voiceService);

        mapEngine.reset();

        if (!licenseService.isDataPathValid(storageService.getFilesPath(null))) {
            return new BootResult(BootErrorType.FATAL_ERROR, "Unable to init AppLicensing!");
        }

        resourceLoader.clearCache();

        mapRepository.startRouting();

        fileSystem.start();

        cacheManager.applyFlags();

        // Failures in the favourites and signpost steps are only reported as non-fatal, and the
        // boot carries on. Only a new RuntimeException with a fixed message is reported, not the
        // caught exception.
        try {
            favouritesService.clearFavorites();
        } catch (Throwable e) {
            crashReporter.reportException(new RuntimeException("Unable to initialize favourites!"), false);
        }

        try {
            signpostService.dispose();
        } catch (Throwable e) {
            crashReporter.reportException(new RuntimeException("Unable to initialize signposts"), false);
        }

        historyService.sync();

        // These two services start only when their config flags are enabled.
        if (appSettings.getDistance().isEnabled()) {
            adsService.start();
        }

        if (appSettings.getSpeed().isEnabled()) {
            trafficCache.load();
        }

        settingsService.start();

        trafficService.fetchConfig();

        advertisementService.fetchAdConfig();

        poiService.initialize();

        speedCameraService.syncInformation();

        offlineMapService.load();

        apkUpdateService.start();

        notificationService.createChannels();

        automotiveService.save();

        locationService.refresh();
        displayService.release();
        cacheService.hide();

        return new BootResult();
    }

    private void reportCoreVersion(final String coreVersion) {
        crashReporter.setValue("core_version", coreVersion);
    }

    private void reportError(final Throwable throwable) {
        crashReporter.reportException(throwable, false);
    }

    @Override
    public final boolean isFailed() {
        // Null means boot has not published a result yet, which counts as not failed.
        final BootResult result = bootResultSubject.getValue();
        return result != null && !result.success;
    }

    /**
     * Takes half the low-memory threshold in MB and clamps it to 100..200. A 256 MB threshold
     * gives 128; 128 MB gives 64, raised to 100; 1024 MB gives 512, capped at 200. Any exception
     * yields 100.
     */
    private int computeCor3MemoryMb() {
        try {
            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            final int calculation = (int) ((memoryInfo.threshold / 2) / (1024 * 1024));
            final int ret = Math.min(200, Math.max(100, calculation));
            DebugLog.log("Available: %dMB Cor3: %dMB threshold: %dMB"
                    , (memoryInfo.availMem / (1024 * 1024))
                    , ret
                    , (memoryInfo.threshold / (1024 * 1024)));
            return ret;
        } catch (Exception e) {
            // if anything goes wrong, we still return 100 Mb
            return 100;
        }
    }
}
