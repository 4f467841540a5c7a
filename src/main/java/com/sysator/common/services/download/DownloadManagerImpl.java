/*
 * Queues offers for download and installation, runs them one at a time, and publishes the queue,
 * progress, failures and background-running flag as Rx streams. Each queued DownloadTask holds a
 * flow that has not started yet. The flow resolves or buys the offer and loads license details. It
 * then fetches download plans, downloads each file with length and checksum checks, and moves the
 * files into place and installs them. startNextTask subscribes to the head of the list, and all
 * result callbacks run on one private thread. The tasks list is the lock for tasks, currentTask,
 * uninstallingIds and failedIds. Separately, enqueueFirst runs a removal sequence for an offer and
 * reports its id when that sequence ends.
 */
package com.sysator.common.services.download;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sysator.app.App;
import com.sysator.common.base.Cancellable;
import com.sysator.common.base.LoadState;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.DownloadInfo;
import com.sysator.common.services.store.model.DownloadPlan;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.analytics.AnalyticsListener;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.CancellationToken;
import com.sysator.common.services.http.HttpClient;
import com.sysator.common.services.http.RequestBuilder;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.session.SessionService;
import com.sysator.h.file.FileUtils;
import com.sysator.rx.util.RxUtils;
import com.sysator.util.ActivityLifecycleAdapter;
import com.sysator.util.OfferUtils;
import com.sysator.libmi9.liblicensing.objects.FileWithSize;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;

import androidx.core.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Installation queue backed by Rx subjects; every public mutator except start() takes the tasks
 * lock before touching queue state.
 */
public class DownloadManagerImpl implements InstallationManager {

    /**
     * Used as the log tag and as the name of the scheduler's single worker thread.
     */
    private static final String TAG = "f";

    private final Context context;
    private final NetworkMonitor networkChecker;
    private final LicensingApiRx licenseService;
    private final SessionService httpClientFactory;
    private final ClientFactory httpClient;
    private final StoreService purchaseService;
    private final Environment2 storage;
    private final AnalyticsListener downloadEvents;
    private final boolean autoInstall;
    private final Class<? extends Activity> activityClass;
    private final Class<? extends Service> serviceClass;

    /**
     * Ids of offers whose removal sequence is still running; startInstall and enqueueFirst refuse
     * these ids until onUninstalled removes them.
     */
    private final Set<Long> uninstallingIds = new HashSet<>();
    /**
     * Waiting tasks only; the running task is moved out into currentTask, so a snapshot of this
     * list never contains it.
     */
    private final List<DownloadTask> tasks = new ArrayList<>();
    /**
     * Ids whose flow ended in an error; an id leaves this set when startInstall queues it again or
     * when start() clears the whole set.
     */
    private final Set<Long> failedIds = new HashSet<>();
    /**
     * Has no replay, so a subscriber only sees ids of removals that end after it subscribed.
     */
    private final rx.subjects.PublishSubject<Long> uninstalledIds = rx.subjects.PublishSubject.create();
    /**
     * Seeded with an empty snapshot so the combineLatest in the constructor has a first value at
     * once.
     */
    private final BehaviorSubject<List<DownloadTask>> tasksSubject = BehaviorSubject.create(new ArrayList<>(tasks));
    /**
     * Null means no task is reporting progress; combineProgress turns null into a state with no
     * current offer and 0 progress.
     */
    private final BehaviorSubject<Pair<DownloadTask, Float>> progressSubject = BehaviorSubject.create((Pair<DownloadTask, Float>) null);
    private final BehaviorSubject<InstallationState> stateSubject = BehaviorSubject.create();
    private final BehaviorSubject<Set<Long>> failedIdsSubject = BehaviorSubject.create(new HashSet<>(failedIds));
    /**
     * True only between the lifecycle callback starting the service and the next start of the
     * target activity.
     */
    private final BehaviorSubject<Boolean> runningSubject = BehaviorSubject.create(false);

    /**
     * A single thread, so task progress, completion, error and unsubscription callbacks never run
     * at the same time as each other.
     */
    private final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor(r -> {
            Thread newThread = Executors.defaultThreadFactory().newThread(r);
            newThread.setName(TAG);
            return newThread;
        }
    ));

    /**
     * Null means idle; startNextTask only takes a new task while this is null, which keeps at most
     * one task running.
     */
    private DownloadTask currentTask = null;
    /**
     * Subscription to currentTask's flow; retry unsubscribes it to stop a running download.
     */
    private Subscription currentSubscription = null;

    public DownloadManagerImpl(Context context, NetworkMonitor networkChecker,
            LicensingApiRx licenseService, SessionService httpClientFactory,
            ClientFactory httpClient, StoreService purchaseService, Environment2 storage,
            AnalyticsListener downloadEvents,
            boolean autoInstall, Class<? extends Activity> activityClass,
            Class<? extends Service> serviceClass) {
        this.context = context;
        this.networkChecker = networkChecker;
        this.licenseService = licenseService;
        this.httpClientFactory = httpClientFactory;
        this.httpClient = httpClient;
        this.purchaseService = purchaseService;
        this.storage = storage;
        this.downloadEvents = downloadEvents;
        this.autoInstall = autoInstall;
        this.activityClass = activityClass;
        this.serviceClass = serviceClass;

        // Each tasks snapshot becomes the list of its offers, in order, and is paired with the
        // latest progress pair. concatMap keeps snapshots in order even if the mapping were
        // asynchronous.
        Observable.combineLatest(
                tasksSubject
                        .asObservable()
                        .concatMap(DownloadManagerImpl::collectOfferSizes),
                progressSubject.asObservable(),
                DownloadManagerImpl::combineProgress)
                .subscribe(stateSubject);

        App.getInstance().registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityStarted(Activity activity) {
                // the app is visible again: stop the service
                if (isTargetActivity(activity)) {
                    // The flag is cleared before the service stop is requested, so observers see
                    // "not running in background" as soon as the activity is visible.
                    runningSubject.onNext(false);
                    DownloadManagerImpl.this.context.stopService(new Intent(DownloadManagerImpl.this.context, DownloadManagerImpl.this.serviceClass));
                }
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                // the app went to the background with work pending: start the service
                if (isTargetActivity(activity) && !activity.isFinishing() && isRunning()) {
                    DownloadManagerImpl.this.context.startService(new Intent(DownloadManagerImpl.this.context, DownloadManagerImpl.this.serviceClass));
                    runningSubject.onNext(true);
                }
            }

            private boolean isTargetActivity(Activity activity) {
                // isAssignableFrom also matches subclasses of activityClass.
                return activity != null && activityClass.isAssignableFrom(activity.getClass());
            }
        });

        // Any partial downloads left by an earlier process are removed at construction. Each
        // downloadFiles call then makes a fresh UUID subfolder, so no earlier partial file is
        // resumed across constructions.
        final String tempPath = storage.getProductsTempPath();
        if (tempPath != null) {
            FileUtils.deleteDirectory(new File(tempPath)); // clear temporary files on startup
        }
    }

    /**
     * Despite the size wording, this only maps each task to its offer, keeping order; an empty
     * snapshot gives an empty list.
     */
    private static Observable<List<Offer>> collectOfferSizes(List<DownloadTask> tasks) {
        return Observable.from(tasks)
                .map(DownloadManagerImpl::getProduct)
                .toList();
    }

    private static Offer getProduct(DownloadTask task) {
        return task.item;
    }

    /**
     * Builds the published state from the offers still waiting and the running task's offer and
     * fraction, if any.
     */
    private static InstallationState combineProgress(List<Offer> tasksWithSizes,
            Pair<DownloadTask, Float> progressPair) {
        if (progressPair == null) {
            return new InstallationState(null, 0.0f, tasksWithSizes);
        } else {
            return new InstallationState(progressPair.first.item, progressPair.second,
                    tasksWithSizes);
        }
    }

    @Override
    public final void cancel(Offer offer) {
        startInstall(offer, false);
    }

    @Override
    public final void remove(Offer offer) {
        clear();
        start();
        startInstall(offer, true);
    }

    /**
     * Runs under the lock. retry(offer) first drops any queued or running task with the same id,
     * so an id is never queued twice; calling this again for a running offer restarts its flow
     * from the beginning.
     */
    private void startInstall(Offer offer, boolean enforceInstall) {
        synchronized (tasks) {
            if (uninstallingIds.contains(offer.getId())) {
                new StringBuilder("installation won't start because it was uninstalling: ").append(offer);
                return;
            }
            if (failedIds.contains(offer.getId())) {
                failedIds.remove(offer.getId());
                failedIdsSubject.onNext(new HashSet(failedIds));
            }
            new StringBuilder("startInstall: ").append(offer);
            retry(offer);
            tasks.add(new DownloadTask(offer, buildInstallFlow(offer, enforceInstall)));
            // startNextTask runs before notifyTasks, so on an idle queue the new task is already
            // current and the published snapshot is empty; only the progress pair shows it.
            startNextTask();
            notifyTasks();
        }
    }


    @Override
    public final void enqueueFirst(Offer offer) {
        synchronized (tasks) {
            if (uninstallingIds.contains(offer.getId())) {
                new StringBuilder("uninstall canceled because it was uninstalling: already ").append(offer);
                return;
            }

            new StringBuilder("startUninstall: ").append(offer);

            // Any queued or running install of this offer is stopped before its removal begins.
            retry(offer);
            uninstallingIds.add(offer.getId());

            // concat runs the steps strictly in order. It checks the license, then gets the
            // offer's files and measures them through trackDownloadProgress, then calls
            // removeOffers. removeAllOffers is added only when the store offer has the VOICE type.
            Observable<?> obs = Observable.concat(
                    licenseService.isOfferLicensed(offer).toObservable()
                            .compose(RxUtils.<Object>mapIfNotNullOperator()),
                    rx.Observable.empty(),
                    licenseService
                            .getOfferFile(offer)
                            .toList()
                            .flatMap(DownloadManagerImpl::trackDownloadProgress),
                    licenseService.removeOffers().toObservable()
                            .compose(RxUtils.<Object>mapIfNotNullOperator()),
                    OfferUtils.hasOfferType(offer.storeOffer, ProductOffer.OfferType.VOICE)
                            ? licenseService.removeAllOffers().toObservable()
                            .compose(RxUtils.<Object>mapIfNotNullOperator())
                            : rx.Observable.empty()
            )
                    .compose(RxUtils.emptyOnError())
                    .subscribeOn(Schedulers.computation());
            // call onUninstalled when the sequence terminates, then subscribe
            rx.functions.Action0 onTerminate = () -> onUninstalled(offer);
            // doOnTerminate fires on completion and on error, so the id always leaves
            // uninstallingIds and is announced whether or not removal succeeded.
            obs.doOnTerminate(onTerminate).subscribe();
        }
    }

    /**
     * Takes the lock so a concurrent startInstall sees the id either still blocked or fully
     * released.
     */
    private void onUninstalled(Offer offer) {
        synchronized (tasks) {
            uninstallingIds.remove(offer.getId());
            uninstalledIds.onNext(offer.getId());
        }
    }

    @Override
    public final Observable<Long> observeRunningProductId() {
        return uninstalledIds;
    }

    /**
     * The total is taken from file lengths before measureFile runs. Each measured length is added
     * into a running sum by scan and divided by that total. Example: files of 100 and 300 bytes
     * give a total of 400. An empty list emits nothing.
     */
    private static Observable<Float> trackDownloadProgress(List<File> files) {

        int totalSize = 0;

        for (final File file : files) {
            totalSize += file.length();
        }
        final int finalTotalSize = totalSize;
        Observable<Long> fileSize = Observable.from(files)
                .concatMap(DownloadManagerImpl::measureFile);
        Observable<Long> downloadedTotal = fileSize.scan((rx.functions.Func2<Long, Long, Long>) DownloadManagerImpl::sumLongs);
        return downloadedTotal
                .map(downloaded -> toProgressFraction(finalTotalSize, downloaded));
    }

    /**
     * Emits the value of file.length() read after deleteFile has run on that file.
     */
    private static Observable<Long> measureFile(File file) {
        FileUtils.deleteFile(file);
        return rx.Observable.just(file.length());
    }

    private static Long sumLongs(Long a, Long b) {
        return a + b;
    }

    /**
     * Float division; a total of zero gives NaN for zero bytes and Infinity otherwise.
     */
    private static Float toProgressFraction(int total, Long length) {
        return (float) length / total;
    }

    /**
     * Publishes a copy so subscribers never see later changes to the list; every caller holds the
     * tasks lock.
     */
    private void notifyTasks() {
        tasksSubject.onNext(new ArrayList<>(tasks));
    }

    /**
     * The lock is reentrant, so retry and startInstall can call this while already holding it.
     */
    private void startNextTask() {
        synchronized (tasks) {
            if (currentTask == null && !tasks.isEmpty()) {
                executeTask(tasks.remove(0));
            }
        }
    }


    /**
     * Callers hold the lock. The flow is subscribed on the IO pool, its emissions are moved to the
     * private scheduler, and unsubscribing from retry also runs there. The task ends only through
     * onTaskDone or onTaskError.
     */
    private void executeTask(DownloadTask task) {
        new StringBuilder("executeTask: ").append(task.item);
        currentTask = task;
        currentSubscription = task.progress
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler)
                .doOnCompleted(() -> onTaskDone(task))
                .unsubscribeOn(scheduler)
                .subscribe(
                        x -> publishProgress(task, x),
                        e -> onTaskError(task, e)
                );
    }

    /**
     * Resets progress before stopTask so the next task does not inherit the finished task's
     * fraction.
     */
    private void onTaskDone(DownloadTask task) {
        progressSubject.onNext((Pair<DownloadTask, Float>) null);
        stopTask(task);
    }

    private void publishProgress(DownloadTask task, Float x) {
        progressSubject.onNext(new Pair<>(task, x));
    }

    /**
     * Records the failure and publishes a copy of the set, then resets progress and frees the
     * slot. stopTask then starts the next queued task, so one failure does not stall the queue.
     */
    private void onTaskError(DownloadTask task, Throwable e) {
        new StringBuilder("Error in download: ").append(e.toString());
        failedIds.add(task.item.getId());
        failedIdsSubject.onNext(new HashSet(failedIds));
        progressSubject.onNext((Pair<DownloadTask, Float>) null);
        stopTask(task);
    }

    @Override
    public final void retry(Offer offer) {
        synchronized (tasks) {
            new StringBuilder("stop: ").append(offer);
            // drop queued tasks for this offer
            for (DownloadTask t : new ArrayList<>(tasks)) {
                if (t.item.getId() == offer.getId()) {
                    tasks.remove(t);
                }
            }

            // interrupt current item
            if (currentTask != null && currentTask.item.getId() == offer.getId()) {
                // currentTask is cleared first so startNextTask below can take the next task. The
                // unsubscribe travels up the flow to the subscriber in downloadWithRetries, where
                // the added subscription cancels the request token.
                currentTask = null;
                if (currentSubscription != null) {
                    currentSubscription.unsubscribe();
                    currentSubscription = null;
                }
                startNextTask(); // there may be other items in the queue
            }
            notifyTasks();
        }
    }

    /**
     * For a task that just finished, retry finds it as current, clears it and starts the next one;
     * it would also drop queued tasks with the same id.
     */
    private void stopTask(DownloadTask task) {
        retry(task.item);
    }

    @Override
    public final void clear() {
        synchronized (tasks) {
            tasks.clear();
            if (currentTask != null) {
                stopTask(currentTask);
            }
            notifyTasks();
        }
    }

    @Override
    public final void start() {
        failedIds.clear();
        failedIdsSubject.onNext(new HashSet(failedIds));
    }

    @Override
    public final Observable<Set<Long>> observeEnqueuedIds() {
        return failedIdsSubject.asObservable();
    }

    @Override
    public final boolean isRunning() {
        synchronized (tasks) {
            return currentTask != null || !tasks.isEmpty();
        }
    }

    /**
     * Emits every combined state; replays the latest state to new subscribers.
     */
    @Override
    public final Observable<InstallationState> observeState() {
        return stateSubject.asObservable();
    }

    /**
     * stateSubject holds a value from construction on, since both of its sources start with one.
     */
    @Override
    public final InstallationState getDownloadQueue() {
        return stateSubject.getValue();
    }

    /**
     * An offer that already has a storeOffer passes through unchanged. Otherwise licensing details
     * are loaded and the result goes to purchaseIfNeeded.
     */
    private Single<Offer> resolveOffer(Offer offer) {
        if (offer.storeOffer != null) {
            return rx.Single.just(offer);
        } else {
            return licenseService
                    .loadLicensingDetails(offer.licensingOffer)
                    .flatMap(this::purchaseIfNeeded);
        }
    }

    /**
     * Buys the first sale option when there is still no store offer. With no sale option, the flow
     * fails with an error, which ends the task in onTaskError.
     */
    private Single<Offer> purchaseIfNeeded(Offer offer) {
        if (offer.storeOffer == null) { // store offer may be null
            if (offer.licensingOffer.getFirstSaleOption() == null) {
                return Single.error(new RuntimeException("Unable to purchase product: No licensing offer nor sale options"));
            } else {
                return purchaseService
                        .purchaseOffer(offer.licensingOffer, offer.licensingOffer.getFirstSaleOption())
                        .onErrorReturn(DownloadManagerImpl::errorResult)
                        .flatMap((StoreService.OfferState x) -> confirmPurchase(offer, x));
            }
        } else {
            return rx.Single.just(offer);
        }
    }

    /**
     * Any purchase error becomes an idle state, so it reaches confirmPurchase as a state instead
     * of an error.
     */
    private static StoreService.OfferState errorResult(Throwable e) {
        return new StoreService.OfferState(StoreService.StatusCodes.STATE_IDLE, null);
    }

    /**
     * The exception thrown here inside flatMap becomes the Single's error. An active result
     * reloads the offer by id from the store service.
     */
    private Single<Offer> confirmPurchase(Offer offer, StoreService.OfferState result) {
        if (!result.isActive()) {
            throw new RuntimeException("Unable to purchase product");
        }
        return purchaseService.getOfferById(offer.getId());
    }

    /**
     * Nothing runs until executeTask subscribes. flatMap with Pair::new pairs each offer with its
     * plan, and toList waits for all plans so the total size is known before any download.
     * startWith emits -1 at once, before any work. distinctUntilChanged on toPercent drops changes
     * smaller than one 500th: 0.100 gives 50 and 0.1015 gives 50, so it is dropped, while 0.102
     * gives 51 and is emitted.
     */
    private Observable<Float> buildInstallFlow(Offer offer, boolean enforceInstall) {
        return resolveOffer(offer)
                        .flatMap(this::checkLicense)
                        .observeOn(Schedulers.computation())
                .toObservable().flatMap(x -> filterInstalled(enforceInstall, x))
                .flatMap(this::fetchFiles, Pair::new)
                .toList()
                .observeOn(Schedulers.computation())
                // start downloading
                .flatMap(this::computeTotalProgress)
                .distinctUntilChanged(DownloadManagerImpl::toPercent)
                .startWith(-1f);
    }

    /**
     * Loads the ads-removed flag first; fetchLicense then chooses the source by whether
     * licensingOffer is null.
     */
    private Single<Offer> checkLicense(Offer offer) {
        return licenseService
                .checkAdsRemoved()
                .flatMap((Boolean adsRemoved) -> fetchLicense(offer, adsRemoved));
    }

    private Single<Offer> fetchLicense(Offer offer, Boolean adsRemoved) {
        if (offer.licensingOffer == null) {
            return licenseService.loadOfferById(offer.getId());
        } else {
            return licenseService.loadLicensingDetails(offer.licensingOffer);
        }
    }

    /**
     * When true, the given offer is not emitted itself; every offer from getOffers whose state is
     * not INSTALLED goes on instead. When false, only the given offer goes on.
     */
    private Observable<Offer> filterInstalled(boolean shouldInstall, Offer offer) {
        if (shouldInstall) {
            return licenseService.getOffers()
                    .filter(DownloadManagerImpl::isNotInstalled);
        } else {
            return rx.Observable.just(offer);
        }
    }

    private static Boolean isNotInstalled(Offer requestedOffer) {
        return requestedOffer.getOfferState() != ProductOffer.InstallStatus.INSTALLED;
    }

    private Observable<DownloadPlan> fetchFiles(Offer offer) {
        return licenseService.loadOfferDetails(offer.storeOffer).toObservable();
    }

    /**
     * The total includes installed offers, because fetchSegment still emits their full size as
     * content, so progress reaches 1.0 at the end.
     */
    private Observable<Float> computeTotalProgress(List<Pair<Offer, DownloadPlan>> offersAndPlans) {

        long totalSize = 0;
        Long downloadedSoFar = 0L;

        for (Pair<Offer, DownloadPlan> i : offersAndPlans) {
            // for installed item, there won't be any downloads
            totalSize += i.second.totalDownloadSize;
        }
        final long finalTotalSize = totalSize;

        return
                Observable.from(offersAndPlans)
                        .concatMap(this::fetchSegment)
                        .scan(new Pair<>(downloadedSoFar, downloadedSoFar), DownloadManagerImpl::accumulate)
                        .map(DownloadManagerImpl::addSizes)
                        .map(downloaded -> ratio(finalTotalSize, downloaded));
    }

    /**
     * An installed offer counts its full size at once without downloading. For others, defer
     * delays downloadFiles until concatMap subscribes, so segments download one after another.
     * Their counts arrive as loading states, followed by a content state with the full size.
     */
    private Observable<LoadState<Long>> fetchSegment(Pair<Offer, DownloadPlan> offerAndPlan) {
        Observable<LoadState<Long>> lastValue = rx.Observable.just(LoadState.content(offerAndPlan.second.totalDownloadSize));
        if (offerAndPlan.first.getOfferState() == ProductOffer.InstallStatus.INSTALLED) {
            return lastValue;
        }
        Observable<LoadState<Long>> realLoad =
                Observable.defer((rx.functions.Func0<Observable<Long>>) () -> downloadFiles(offerAndPlan))
                        .map(LoadState::loading);
        return Observable
                .concat(realLoad, lastValue);
    }

    /**
     * A content state closes a segment by adding its size to the finished bytes. A loading state
     * only replaces the current segment's count.
     */
    private static Pair<Long, Long> accumulate(Pair<Long, Long> values, LoadState<Long> step) {
        final long so_far = values.first;
        if (step.isContent()) {
            // if we download something, or the section is already installed, save it as part of our total size
            return new Pair<>(so_far + step.getContent(), 0L);
        } else {
            // still downloading: keep the running value of the current segment
            return new Pair<>(so_far, step.getContent());
        }
    }

    /**
     * The bytes counted so far for the whole flow: finished segments plus the running segment.
     */
    private static Long addSizes(Pair<Long, Long> values) {
        return values.first + values.second;
    }

    private static Float ratio(long totalSize, Long downloaded) {
        return ((float) downloaded) / totalSize;
    }

    /**
     * Scales a fraction to steps of 1/500; -1 from startWith becomes -500.
     */
    private static Integer toPercent(Float progress) {
        return (int) (progress * 500);
    }

    /**
     * Each call uses a fresh UUID folder under the products temp path. eachProgress holds the
     * bytes of finished chunks, so per-chunk counts become cumulative for the offer.
     */
    private Observable downloadFiles(Pair<Offer, DownloadPlan> offerAndPlan) {

        Offer offer = offerAndPlan.first;
        DownloadPlan plan = offerAndPlan.second;

        final String productsTempPath = storage.getProductsTempPath();
        if (productsTempPath == null) {
            // A missing temp path fails the flow, so the task ends in onTaskError.
            return Observable.error(new RuntimeException("Storage is not ready"));
        }
        final String tempPath = FileUtils
                .makeDir(productsTempPath, UUID.randomUUID().toString());

        final File file = new File(tempPath);
        final AtomicLong eachProgress = new AtomicLong(0);

        // concatMap downloads chunks one at a time, and offsetProgress adds earlier chunks' sizes
        // to each count. onBackpressureLatest keeps only the newest count when downstream is slow.
        final Observable<?> dl = Observable.from(plan.downloads)
                .concatMap((DownloadInfo info) -> downloadChunk(tempPath, eachProgress, info))
                .map(count -> offsetProgress(eachProgress, count))
                .onBackpressureLatest();

        // Moves happen when concat subscribes to this, which is only after every chunk in dl has
        // completed.
        final Observable<?> installOnce = Observable.from(plan.downloads)
                .doOnNext((DownloadInfo info) -> moveToTarget(tempPath, file, info));

        // Steps run in order. First the license is checked, which deletes the plan's files when
        // autoInstall is set. Next come the downloads, which delete them on completion when
        // autoInstall is not set. Then the files are moved, then removeOffers, then installOffer.
        // The temp folder is deleted after completion or error.
        return Observable.concat(
                licenseService.isOfferLicensed(offer).toObservable()
                        .doOnNext((Boolean licensed) -> installIfAutoInstall(plan, licensed))
                        .compose(RxUtils.<Object>mapIfNotNullOperator()),
                dl.doOnCompleted(() -> installWhenManual(plan)),
                installOnce.compose(RxUtils.<Object>mapIfNotNullOperator()),
                licenseService.removeOffers().toObservable()
                        .compose(RxUtils.<Object>mapIfNotNullOperator()),
                licenseService.installOffer(offer).toObservable()
                        .compose(RxUtils.<Object>mapIfNotNullOperator())
        ).doAfterTerminate(() -> deleteFile(file));
    }

    /**
     * Each chunk gets a new HeaderChecksum. On completion the chunk's size is added to
     * eachProgress, so with chunks of 100 and 200 bytes, 50 bytes into the second chunk reports
     * 150.
     */
    private Observable<Long> downloadChunk(String tempPath, AtomicLong eachProgress, DownloadInfo info) {
        return enqueue(info, tempPath, new HeaderChecksum())
                .onBackpressureLatest()
                .subscribeOn(Schedulers.io())
                .doOnCompleted(() -> addProgress(eachProgress, info));
    }

    private static void addProgress(AtomicLong eachProgress, DownloadInfo info) {
        // Adds url.expiresAt, the same value downloadWithRetries requires the downloaded file's
        // length to equal.
        eachProgress.getAndAdd(info.url.expiresAt);
    }

    private static Long offsetProgress(AtomicLong eachProgress, Long count) {
        return count + eachProgress.get();
    }

    /**
     * Replaces the target with the file at tempPath/version, the path downloadWithRetries wrote. A
     * failed rename throws, which fails the flow.
     */
    private static void moveToTarget(String tempPath, File file, DownloadInfo info) {
        FileUtils.deleteFile(info.fileName);
        if (!FileUtils.renameFile(new File(FileUtils.joinPath(tempPath, info.version)), new File(info.fileName))) {
            throw new RuntimeException("Unable to move file " + info.fileName + " to " + file);
        }
    }

    /**
     * With autoInstall, the plan's existing files are deleted before any download starts.
     */
    private void installIfAutoInstall(DownloadPlan plan, Boolean ignored) {
        if (autoInstall) {
            deleteFiles(plan);
        }
    }

    /**
     * Without autoInstall, the plan's existing files are deleted only after all chunks have
     * downloaded.
     */
    private void installWhenManual(DownloadPlan plan) {
        if (!autoInstall) {
            deleteFiles(plan);
        }
    }

    private static void deleteFile(File file) {
        FileUtils.deleteDirectory(file);
    }

    private static void deleteFiles(DownloadPlan plan) {
        for (FileWithSize downloaded : plan.files) {
            FileUtils.deleteFile(downloaded.path);
        }
    }

    /**
     * Each subscription runs downloadWithRetries on the subscribing thread, which is the IO pool
     * when called from downloadChunk. It emits byte counts and completes only after a verified
     * file.
     */
    @Override
    public final Observable<Long> enqueue(DownloadInfo info, String fallbackTempPath,
            FileChecksum checksum) {
        return Observable.unsafeCreate((Observable.OnSubscribe<Long>) subscriber -> downloadWithRetries(info, fallbackTempPath, checksum, subscriber));
    }

    /**
     * Fails at once when offline, when url.size is negative, or when url.expiresAt is not
     * positive. url.size is the expected checksum and url.expiresAt the expected length.
     */
    private void downloadWithRetries(DownloadInfo info, String fallbackTempPath,
            FileChecksum checksum, Subscriber<? super Long> subscriber) {

        if (!networkChecker.isConnected()) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(new RuntimeException("Not network available"));
            }
            return;
        }

        if (info.url.size < 0) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(new RuntimeException("Invalid crc"));
            }
            return;
        }

        if (info.url.expiresAt <= 0) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(new RuntimeException("Invalid size"));
            }
            return;
        }

        // The same tempPath/version path that moveToTarget later reads.
        final String temp_file_path = FileUtils.joinPath(fallbackTempPath, info.version);
        final File tempFile = new File(temp_file_path);

        // try 1 time for resume, another for new
        for (int i = 0; i <= 1; i++) {
            if (!networkChecker.isConnected()) {
                break;
            }
            if (subscriber.isUnsubscribed()) {
                break;
            }

            new StringBuilder("Downloading ").append(info.url.url).append(", target size:")
                    .append(info.url.expiresAt).append(", resumingFrom:").append(tempFile.length());
            downloadEvents.onDownloadStarted(info.url.url);

            final Cancellable cancelFromAbove = new CancellationToken();

            RequestBuilder request = RequestBuilder.create(info.url.url);
            request.method = HttpClient.HttpMethod.GET;
            request.downloadFile = tempFile;

            // These retries are inside the HTTP client and are separate from the two rounds of
            // this loop.
            int DEFAULT_MAX_ATTEMPT = 5;
            request.retries = DEFAULT_MAX_ATTEMPT;
            request.errorStatus = 2000;
            request.progressListener = (progress) -> emitProgress(subscriber, progress);

            if (subscriber.isUnsubscribed()) {
                break;
            }
            // Registered before the checksum pass, so unsubscribing during that pass or the
            // request cancels the token.
            subscriber.add(rx.subscriptions.Subscriptions.create(() -> cancelDownload(cancelFromAbove)));
            // Runs over any partial temp file with the same token and progress listener before the
            // request starts.
            checksum.calculate(tempFile, cancelFromAbove, request.progressListener);

            if (subscriber.isUnsubscribed()) {
                break;
            }

            request.errorHandler = checksum;
            request.callback = cancelFromAbove;

            HttpClient.DownloadResult result = null;
            try {
                result = httpClientFactory.createRequest(httpClient).downloadFile(
                        request
                );
            } catch (Throwable e) {
                if (!subscriber.isUnsubscribed()) {
                    continue;
                }
            }

            if (subscriber.isUnsubscribed()) {
                break;
            }

            // A non-success result ends the loop without a second round and leads to the error
            // below.
            if (result != HttpClient.DownloadResult.SUCCESS) {
                Log.w(TAG, "Downloading " + info.url.url + " download failed");
                downloadEvents.onDownloadFailed(info.url.url);
                break;
            }

            final long fileLength = tempFile.length();
            final long expectedLength = info.url.expiresAt;
            // A length mismatch deletes the file so the next round downloads from scratch.
            if (fileLength != expectedLength) {
                Log.w(TAG, "Downloading " + info.url.url + " size doesn't match, expected:" + expectedLength + " file:" + fileLength);
                FileUtils.deleteFile(tempFile);
                continue;
            }

            long checksum_val = checksum.getChecksum();
            // On a match, completion is sent and the return skips the failure handling after the
            // loop.
            if (checksum_val == info.url.size) {
                new StringBuilder("Downloading ").append(info.url.url).append(" success");
                downloadEvents.onDownloadSucceeded(info.url.url);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
                return;
            } else {
                Log.w(TAG, "Downloading " + info.url.url + " crc doesn't match, expected:" + info.url.size + " file:" + checksum_val);
                FileUtils.deleteFile(tempFile);
                continue;
            }
        }

        // After the loop, a cancelled subscriber gets no terminal event, only the analytics call.
        // Any other exit, including losing the network mid-loop, ends in an error.
        if (subscriber.isUnsubscribed()) {
            new StringBuilder("Downloading ").append(info.url.url).append(" cancelled");
            downloadEvents.onDownloadCancelled(info.url.url);
        } else {
            subscriber.onError(new RuntimeException("Failed after retries"));
        }
    }

    /**
     * Guards against emitting to a subscriber that has already unsubscribed.
     */
    private static void emitProgress(Subscriber<? super Long> subscriber, long download_progress) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(download_progress);
        }
    }

    private static void cancelDownload(Cancellable cancelFromAbove) {
        Log.w(TAG, "Cancel listener triggered!!!!!!!! ");
        cancelFromAbove.cancel();
    }

    @Override
    public final Observable<Boolean> observeRunning() {
        return runningSubject.distinctUntilChanged();
    }

    /**
     * Pairs an offer with its flow; the queue matches tasks by the offer's id, not by task
     * identity.
     */
    static final class DownloadTask {
        final Offer item;
        final Observable<Float> progress;

        public DownloadTask(Offer item, Observable<Float> progress) {
            this.item = item;
            this.progress = progress;
        }
    }
}
