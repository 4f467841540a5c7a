/*
 * Keeps a foreground notification in step with product downloads. onStartCommand first posts a
 * placeholder notification, then subscribes to the installation manager. It pairs the installation
 * state with the set of new failures, which is the latest enqueued-id set minus the set first
 * seen. Each pair becomes a notification through NotificationUpdater and buildNotification, which
 * reuse one shared builder. RunningNotificationFilter keeps a notification only while the manager
 * reports that it is running, and NotificationPoster reposts it under the foreground id. onDestroy
 * disposes the subscription, and onTaskRemoved clears the manager and stops the service.
 */
package com.sysator.common.services.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.AppInjector;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.download.InstallationState;
import com.sysator.util.ViewUtils;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxUtilsKt;
import com.sysator.utils.text.StringUtils;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import rx.Observable;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public final class BackgroundDownloadsAndroidService extends Service {

  public static final class Companion {

    private Companion() {
    }

  }

  public static final Companion companion = new Companion();

  @Inject
  public InstallationManager productInstallationService;
  @Inject
  public NotificationManager notificationManager;
  @Inject
  public Context appContext;
  @Inject
  public NotificationService notificationService;

  private final Logger2 log = AppLogger.forClass(this).build();
  /**
   * Set in onStartCommand and disposed in onDestroy; null before the first start and after
   * destruction.
   */
  private io.reactivex.disposables.Disposable downloadSubscription;

  public BackgroundDownloadsAndroidService() {
    super();
  }

  /**
   * Static bridge that lets NotificationUpdater reach the private buildNotification.
   */
  public static final Notification buildNotificationFor(BackgroundDownloadsAndroidService service,
      androidx.core.app.NotificationCompat.Builder builder, InstallationState installationState, Set failedIds) {
    return service.buildNotification(builder, installationState, failedIds);
  }

  /**
   * Returning null means clients cannot bind; the service runs only through start requests.
   */
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    AppInjector.inject(this);
  }

  @Override
  public void onDestroy() {
    // Disposing here stops NotificationPoster from calling notify after the service is gone.
    io.reactivex.disposables.Disposable subscription = this.downloadSubscription;
    if (subscription != null) {
      subscription.dispose();
    }
    this.downloadSubscription = null;

    super.onDestroy();
  }

  /**
   * Handles all service starts.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    try {
      Context context = this.appContext;
      NotificationService notificationService = this.notificationService;
      // The channel id returned here must exist before the builder is created, or the notification
      // has no channel to post to.
      String ensureChannel = notificationService.ensureChannel(NotificationService.NotificationChannelType.UPDATES);
      final androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, ensureChannel);
      NotificationService notificationService1 = this.notificationService;
      builder.setContentIntent(NotificationService.NotificationPendingIntents.getPendingIntent(notificationService1, "com.sysator.mi9.BACKGROUNDNOTIFICATION"));
      // A null state makes buildNotification skip the state branches, giving empty texts, an
      // ongoing flag and no progress bar.
      Notification defaultNotification = buildNotification(builder, null, (Set) kotlin.collections.SetsKt.emptySet());
      // The same id is passed to notify in NotificationPoster, so every later post replaces this
      // foreground notification instead of adding another.
      startForeground(2147483515, defaultNotification);

      Observable<InstallationState> installations =
          productInstallationService.observeState();
      io.reactivex.Flowable installationFlowable = RxJavaInterop.toV2Flowable(installations);
      Observable<Set<Long>> failedIds =
          productInstallationService.observeEnqueuedIds();
      // firstElement keeps only the first emitted set, which serves as the baseline that
      // FailedIdsCombiner subtracts from each later set.
      io.reactivex.Flowable failedIdsFlowable =
          RxJavaInterop.toV2Flowable(failedIds).firstElement().toFlowable();
      Observable<Set<Long>> failedIds2 =
          productInstallationService.observeEnqueuedIds();
      // only failures that appeared after the service started are reported
      io.reactivex.Flowable combined =
          RxUtilsKt.combineLatestToPair(failedIdsFlowable, RxJavaInterop.toV2Flowable(failedIds2))
              .map((io.reactivex.functions.Function) FailedIdsCombiner.INSTANCE);
      // buildNotification can return null; mapToOptional and onlyPresent carry only non-null
      // notifications onward.
      io.reactivex.Flowable notifications = RxUtilsKt.onlyPresent(RxUtilsKt.mapToOptional(
          RxUtilsKt.combineLatestToPair(installationFlowable, combined),
          (kotlin.jvm.functions.Function1) new NotificationUpdater(this, builder)));
      // onBackpressureLatest drops stale notifications when the main thread falls behind, keeping
      // the newest. Building runs on the io scheduler and posting on the main thread.
      io.reactivex.Flowable throttled =
          notifications.onBackpressureLatest().subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
      Observable<Boolean> runningObservable =
          productInstallationService.observeRunning();
      Publisher otherPublisher2 =
          RxJavaInterop.toV2Flowable(runningObservable);
      io.reactivex.functions.BiFunction combiner = (io.reactivex.functions.BiFunction) kotlin.Pair::new;
      // withLatestFrom emits only when a notification arrives, and only after the running stream
      // has emitted at least once.
      io.reactivex.Flowable withLatest =
          throttled.withLatestFrom(otherPublisher2, combiner);
      io.reactivex.Flowable notificationFlowable =
          RxUtilsKt.onErrorLogWithDefaults(RxUtilsKt.onlyPresent(RxUtilsKt.mapToOptional(withLatest,
              (kotlin.jvm.functions.Function1) RunningNotificationFilter.INSTANCE)),
              BackgroundDownloadsAndroidService.class.getSimpleName(), null, true, 6);

      downloadSubscription =
          notificationFlowable.subscribe((io.reactivex.functions.Consumer) new NotificationPoster(this));
    } catch (Throwable cause) {
      this.log.info(cause);
      stopSelf();
    }

    // START_NOT_STICKY tells the system not to recreate the service after it kills it.
    return START_NOT_STICKY;
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    // When the app's task is removed, pending installations are cleared before the service stops.
    InstallationManager installationManager = this.productInstallationService;
    installationManager.clear();

    stopSelf();
  }

  /**
   * Builds from the shared builder, so every property that varies between states is set on each
   * call to overwrite what an earlier state left behind.
   */
  private Notification buildNotification(androidx.core.app.NotificationCompat.Builder builder, InstallationState installationState, Set<Long> failedIds) {
    Notification notification;
    String contentTitle = "";
    String contentText = "";
    boolean keepRunning = true;
    Float progress = null;
    if (installationState != null) {
      // No running product but a non-empty queue returns null, so no notification is built for
      // this state.
      if (installationState.runningProduct == null && !installationState.enqueuedProducts.isEmpty()) {
        return null;
      }
      // keepRunning is false only when nothing is running and nothing is queued. That finished
      // state makes the notification dismissible, local-only, auto-cancelling and timestamped.
      keepRunning =
          installationState.runningProduct != null || !installationState.enqueuedProducts.isEmpty();
      if (installationState.runningProduct != null) {
        String contentTitleRaw = getString(R.string.notification_download_progress);
        Object[] args = new Object[1];
        args[0] = installationState.runningProduct.getName();
        String looking = StringUtils.localeFormat(contentTitleRaw, args);
        contentTitle = looking;
        // A negative percentage omits the text; for example 0.42 gives (int) 42.0 = "42%".
        if (installationState.runningPercentage >= 0f) {
          contentText = String.valueOf((int) (installationState.runningPercentage * 100f)) + "%";
        }
        progress = installationState.runningPercentage;
      } else if (failedIds.isEmpty()) {
        contentTitle = getString(R.string.notification_download_complete_title);
        contentText = getString(R.string.notification_download_complete_msg);
      } else {
        contentTitle = getString(R.string.notification_download_failed_title);
        contentText = getString(R.string.notification_download_failed_msg);
      }
    }
    NotificationService notificationService = this.notificationService;
    builder.setSmallIcon(notificationService.getIconRes());
    Context context = this.appContext;
    NotificationService notificationService1 = this.notificationService;
    builder.setColor(ViewUtils.getThemeColor(context, notificationService1.getAccentColor()));
    builder.setContentTitle((CharSequence) contentTitle).setContentText((CharSequence) contentText)
        .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(contentText).setBigContentTitle(contentTitle)).setTicker(contentText);
    builder.setOngoing(keepRunning);
    // 2 equals NotificationCompat.PRIORITY_MAX.
    builder.setPriority(2);
    builder.setLocalOnly(!keepRunning);
    builder.setAutoCancel(!keepRunning).setShowWhen(!keepRunning);
    builder.setSound((Uri) null);

    // With no running product the progress bar is hidden; a negative fraction shows an
    // indeterminate bar.
    if (progress == null) {
      builder.setProgress(0, 0, false);
    } else if (progress < 0f) {
      builder.setProgress(1000, 0, true);
    } else {
      // The fraction is scaled to a maximum of 1000, so 0.42 gives 420 of 1000.
      builder.setProgress(1000, (int) (progress * 1000f), false);
    }

    notification = builder.build();
    return notification;
  }
}
