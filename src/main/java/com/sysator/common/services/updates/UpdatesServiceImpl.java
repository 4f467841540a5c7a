/*
 * Runs two similar flows, license guarantee and update verification. Each schedule call sets a
 * pending flag in prefs, enqueues a unique WorkManager job with REPLACE and tries the work at
 * once. Each IfNeeded call does the work only while that flag is set and otherwise reports true.
 * The inline work needs connectivity, boots the app through AppBootManager and then checks or
 * refreshes licensing, with verification also checking files and posting a notification. Only a
 * true result clears the flag and cancels the job, so the job stays as a retry path until an
 * attempt succeeds. Every public Single passes through waitForTurn on one shared gate.
 */
package com.sysator.common.services.updates;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.work.WorkManager;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.util.ViewUtils;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxUtils;
import com.sysator.ticketqueue.TicketGate;

import java.util.List;

import rx.Single;

public final class UpdatesServiceImpl implements UpdatesService {
    /**
     * The same id is used to cancel, post and remove the updates notification, so a new post takes
     * the place of the earlier one.
     */
    static final int notificationId = 868538000;
    private final Logger2 logger;
    /**
     * All four public operations wrap their work in waitForTurn on this single gate.
     */
    private final TicketGate sequencer = new TicketGate("UpdatesService");
    private final Context context;
    private final AppBootManager startupService;
    private final WorkManager workManager;
    /**
     * Holds the shouldGuaranteeLicense and verifyUpdates flags that decide whether the IfNeeded
     * calls do any work.
     */
    private final PreferenceGroups.MapDisplaySettings prefs;
    private final NetworkMonitor connectivity;
    private final SessionService gpuCache;
    private final LicensingApiRx licenseService;
    private final TrackingService scheduler;
    private final NotificationManager notificationManager;
    private final NotificationService notifications;

    public UpdatesServiceImpl(Context context, AppBootManager startupService, WorkManager workManager,
                                PreferenceGroups.MapDisplaySettings prefs, NetworkMonitor connectivity,
                                SessionService gpuCache, LicensingApiRx licenseService, TrackingService scheduler,
                                NotificationManager notificationManager, NotificationService notifications) {
        AppLogger.Builder builder = AppLogger.forClass(this);
        builder.enabled = false;
        this.logger = builder.build();
        this.context = context;
        this.startupService = startupService;
        this.workManager = workManager;
        this.prefs = prefs;
        this.connectivity = connectivity;
        this.gpuCache = gpuCache;
        this.licenseService = licenseService;
        this.scheduler = scheduler;
        this.notificationManager = notificationManager;
        this.notifications = notifications;
    }

    @Override
    public Single<Boolean> guaranteeLicenseIfNeeded() {
        // defer reads the flag when the Single is subscribed, not when this method is called, so a
        // flag cleared in between is seen.
        return this.sequencer.waitForTurn(
                Single.defer(() -> {
                    if (!prefs.shouldGuaranteeLicense().get()) { // eg. not already updating
                        logger.debug("guaranteeLicense if needed (not scheduled)");
                        // True here means nothing is pending. A caller such as GuaranteeLicenseJob
                        // then treats the request as done.
                        return Single.just(true);
                    }
                    logger.debug("guaranteeLicense if needed (updating)");
                    return guaranteeLicenseInline();
                })
        );
    }

    @Override
    public Single<Boolean> scheduleGuaranteeLicense() {
        // The flag is set and the job enqueued before the inline attempt, so a false or failed
        // attempt leaves both in place. REPLACE swaps out any job already queued under the same
        // name.
        return this.sequencer.waitForTurn(
                Single.defer(() -> {
                    logger.debug("scheduleGuaranteeLicenseJob");
                    prefs.shouldGuaranteeLicense().set(true);
                    workManager.enqueueUniqueWork(
                        "GuaranteeLicenseJob",
                        androidx.work.ExistingWorkPolicy.REPLACE,
                        GuaranteeLicenseJob.createWorkRequest()
                    );
                    return guaranteeLicenseInline();
                })
        );
    }

    private Single<Boolean> guaranteeLicenseInline() {
        logger.debug("guaranteeLicenseFileInline");

        // Offline gives false without booting, which leaves the flag and the job scheduled.
        if (!connectivity.isConnected()) {
            logger.debug("guaranteeLicenseFile, no connectivity");
            return Single.just(false);
        }
        // Errors are already turned into false inside checkForUpdates, so doOnSuccess sees every
        // outcome.
        return checkForUpdates()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSuccess(this::onGuaranteeDone);
    }

    /**
     * Only true clears the flag and cancels the job. False leaves them for a later retry.
     */
    private void onGuaranteeDone(final Boolean success) {
        if (success) {
            logger.debug("unScheduleGuaranteeLicenseJob");
            prefs.shouldGuaranteeLicense().set(false);
            workManager.cancelUniqueWork("GuaranteeLicenseJob");
        }
        logger.debug("guaranteeLicenseFileInline done, success:%s", success);
    }

    /**
     * boot() runs when this method is called. Because its callers build it inside defer, that
     * happens at subscription time. onErrorReturn turns any failure into false, including the boot
     * failure thrown in afterBoot and an error from refreshLicensing.
     */
    private Single<Boolean> checkForUpdates() {
        startupService.boot();
        return startupService.observeBootResult()
                .map(UpdatesServiceImpl::bootSucceeded)
                .flatMap(this::afterBoot)
                .onErrorReturn(error -> {
                    logger.debug(error, "Error checking for updates");
                    return Boolean.FALSE;
                });
    }

    private static Boolean bootSucceeded(AppBootManager.BootResult res) {
        return res.success;
    }

    /**
     * Decides in order. A failed boot throws, which the caller turns into false. A valid license
     * gives true. When hasGpuExtension is false, the result is also true and no refresh happens.
     * Otherwise refreshLicensing runs, and its completion is mapped to true.
     */
    private Single<Boolean> afterBoot(Boolean success) {
        if (!success)
            throw new RuntimeException("Boot failed");

        if (licenseService.isLicenseValid()) {
            logger.debug("License file ok");
            return Single.just(true);
        }

        if (!gpuCache.hasGpuExtension()) {
            logger.debug("No cached GPU version");
            return Single.just(true);
        }

        logger.debug("Starting license check");
        final Single<Void> slow = licenseService.refreshLicensing();
        final rx.functions.Action1<rx.Notification<? extends Void>> logDone = this::logLicenseCheckDone;
        // doOnEach logs once whether the refresh succeeds or fails.
        final Single<Void> checked = slow.doOnEach(logDone);
        return checked.map(UpdatesServiceImpl::alwaysTrue)
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private void logLicenseCheckDone(rx.Notification<? extends Void> event) {
        logger.debug("Starting license done");
    }

    private static Boolean alwaysTrue(Void unused) {
        return true;
    }

    @Override
    public Single<Boolean> scheduleVerifyUpdates(final List<String> allSkus) {
        // Same order as scheduleGuaranteeLicense: set the verifyUpdates flag, replace the
        // VerifyUpdatesJob work built for these skus, then try at once.
        return sequencer.waitForTurn(Single.defer(() -> {
            logger.debug("scheduleVerifyUpdatesJob");
            prefs.verifyUpdates().set(true);
            workManager.enqueueUniqueWork("VerifyUpdatesJob", androidx.work.ExistingWorkPolicy.REPLACE, VerifyUpdatesJob.createRequest(allSkus));
            return verifyUpdatesInline(allSkus);
        }));
    }

    @Override
    public Single<Boolean> verifyUpdatesIfNeeded(final List<String> allSkus) {
        return sequencer.waitForTurn(Single.defer(() -> {
            if (!prefs.verifyUpdates().get().booleanValue()) {
                logger.debug("verifyUpdates if needed (not scheduled)");
                return Single.just(true);
            }
            logger.debug("verifyUpdates if needed (updating)");
            return verifyUpdatesInline(allSkus);
        }));
    }

    private Single<Boolean> verifyUpdatesInline(final List<String> allSkus) {
        logger.debug("verifyUpdatesInline");

        if (!this.connectivity.isConnected()) {
            logger.debug("verifyUpdates, no connectivity");
            return Single.just(false);
        }
        // A false from checkForUpdates skips verifyFiles. Otherwise the verifyFiles answer only
        // decides the notification, and the result becomes true whether or not updates exist,
        // because true means the check ran. Example: online, boot ok, verifyFiles emits true, so a
        // notification is posted, the result is true, and onVerifyDone clears the flag and cancels
        // VerifyUpdatesJob. An error from verifyFiles gives false.
        return checkForUpdates()
                .flatMap((rx.functions.Func1<Boolean, Single<Boolean>>) bootOk -> {
                    if (!bootOk) {
                        return Single.just(false);
                    }
                    return licenseService.verifyFiles(allSkus)
                            .doOnSuccess((rx.functions.Action1<Boolean>) this::notifyUpdates)
                            .map(UpdatesServiceImpl::toTrue);
                })
                .onErrorReturn(UpdatesServiceImpl::toFalse)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSuccess(this::onVerifyDone);
    }

    /**
     * Posts only when hasUpdates is true. The channel comes from ensureChannel for UPDATES. A tap
     * sends a VIEW intent for the app's package name used as the URI scheme with path
     * store/updates, and auto-cancel removes the notification on tap. Cancelling first takes down
     * any earlier notification with this id before the new one is posted.
     */
    private void notifyUpdates(Boolean hasUpdates) {
        logger.debug("has updates: %s", hasUpdates);
        if (hasUpdates) {
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notifications.ensureChannel(NotificationService.NotificationChannelType.UPDATES))
                .setSmallIcon(notifications.getIconRes());
            builder.setColor(ViewUtils.getThemeColor(context, notifications.getAccentColor()));
            final NotificationCompat.Builder contentBuilder = builder
                .setContentTitle(context.getResources().getString(R.string.updates_notification_title))
                .setContentText(context.getResources().getString(R.string.updates_notification_msg));
            contentBuilder.setContentIntent(notifications.createPendingIntent(Intent.ACTION_VIEW, Uri.parse(context.getPackageName() + "://store/updates")));
            final Notification notification = contentBuilder
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getResources().getString(R.string.updates_notification_msg)))
                .build();
            notificationManager.cancel(notificationId);
            notificationManager.notify(notificationId, notification);
        }
    }

    private static Boolean toTrue(Boolean unused) {
        return Boolean.TRUE;
    }

    private static Boolean toFalse(Throwable unused) {
        return Boolean.FALSE;
    }

    /**
     * Mirrors onGuaranteeDone for the verifyUpdates flag and the VerifyUpdatesJob work.
     */
    private void onVerifyDone(Boolean success) {
        if (success) {
            logger.debug("unScheduleVerifyUpdatesJob");
            prefs.verifyUpdates().set(false);
            workManager.cancelUniqueWork("VerifyUpdatesJob");
        }
        logger.debug("verifyUpdatesInline done, success:%s", success);
    }


    @Override
    public void cancelNotification() {
        // Removes whatever notification notifyUpdates last posted under the shared id.
        notificationManager.cancel(notificationId);
    }
}
