/*
 * Runs navigation as a foreground service with one notification that carries a stop action.
 * onCreate subscribes to a package-scoped STOP broadcast. The notification's stop button sends
 * that broadcast, and the handler calls BackgroundNavigationService.stop. onStartCommand builds
 * the notification. Its title is the routing view's origin title when that title has content and a
 * route exists, and otherwise the launch label. The service then enters the foreground with it.
 * onDestroy disposes the broadcast subscription, and removing the task also stops navigation.
 */
package com.sysator.common.services.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.AppInjector;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.util.BroadcastFlows;
import com.sysator.util.ViewUtils;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.text.NonEmptyStringsKt;

import javax.inject.Inject;

public final class BackgroundNavigationAndroidService extends Service {

  public static final class Companion {

    private Companion() {
    }

  }

  public static final Companion companion = new Companion();

  @Inject public BackgroundNavigationService backgroundNavigationService;
  @Inject public RoutingView routeCalculationService;
  @Inject public LocationSource positionService;
  @Inject public Context appContext;
  @Inject public NotificationService notificationService;

  private final Logger2 log = AppLogger.forClass(this).build();
  /**
   * Derived from the class name, so the action string is specific to this service.
   */
  private static final String STOP_ACTION =
      BackgroundNavigationAndroidService.class.getName() + ".STOP";
  private io.reactivex.disposables.Disposable stopReceiverSubscription;

  public BackgroundNavigationAndroidService() {
    super();
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onCreate() {
    super.onCreate();
    AppInjector.inject(this);

    // Every broadcast matching STOP_ACTION stops navigation, no matter what the intent contains;
    // it lives from onCreate until onDestroy.
    stopReceiverSubscription =
        BroadcastFlows.broadcastFlow(this, new IntentFilter(STOP_ACTION))
            .subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
              @Override public final void accept(Object it) {
                BackgroundNavigationService backgroundNavigationService =
                    BackgroundNavigationAndroidService.this.backgroundNavigationService;
                backgroundNavigationService.stop();
              }
            });
  }

  @Override public void onDestroy() {
    // Without this dispose, the broadcast subscription would outlive the service.
    io.reactivex.disposables.Disposable subscription = stopReceiverSubscription;
    if (subscription != null) {
      subscription.dispose();
    }
    stopReceiverSubscription = null;

    super.onDestroy();
  }

  /**
   * Handles all service starts.
   */
  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    String title;

    try {
      RoutingView routingView = this.routeCalculationService;
      // getOrigin may return null, in which case the launch label becomes the title.
      SearchResult endPoint = routingView.getOrigin();
      String contentTitle = null;
      // use the route's destination name as content title
      if (endPoint != null) {
        String endPointName = endPoint.getTitle();

        // The title is used only when it is non-null, has content and a route is present; all
        // three must hold.
        if (endPointName != null && NonEmptyStringsKt.hasContent((CharSequence) endPointName)) {
          RoutingView routingView2 = this.routeCalculationService;
          if (routingView2.hasRoute()) {
            contentTitle = endPointName;
          }
        }
      }
      title = contentTitle;
      if (title == null) {
        Context context = this.appContext;
        title = context.getString(R.string.moca_launch_label);
      }

      Context context4 = this.appContext;
      String contentText = context4.getString(R.string.navigation_running_background);

      Context context3 = this.appContext;
      NotificationService notificationService = this.notificationService;
      // The NAVIGATION channel must exist before the builder refers to it.
      String ensureChannel = notificationService.ensureChannel(NotificationService.NotificationChannelType.NAVIGATION);
      final androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context3, ensureChannel);
      NotificationService notificationService2 = this.notificationService;
      builder.setSmallIcon(notificationService2.getIconRes());
      Context context2 = this.appContext;
      NotificationService notificationService1 = this.notificationService;
      builder.setColor(ViewUtils.getThemeColor(context2, notificationService1.getAccentColor()));
      builder.setContentTitle((CharSequence) title).setContentText((CharSequence) contentText).setTicker((CharSequence) contentText);
      NotificationService notificationService3 = this.notificationService;
      builder.setContentIntent(NotificationService.NotificationPendingIntents.getPendingIntent(notificationService3, "com.sysator.mi9.BACKGROUNDNOTIFICATION"));
      // Ongoing, local-only and without a timestamp, so the notification stays pinned while
      // navigation runs; 2 equals NotificationCompat.PRIORITY_MAX.
      builder.setOngoing(true);
      builder.setPriority(2);
      builder.setLocalOnly(true);
      builder.setShowWhen(false);

      Context context5 = this.appContext;
      CharSequence title2 = context5.getString(R.string.stop_navigation_btn_uppercase);
      Context context6 = this.appContext;
      // Limiting the intent to this app's package means only receivers in this app get the stop
      // broadcast.
      Intent stopIntent = new Intent(STOP_ACTION);
      Context context7 = this.appContext;
      // FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 0 before making a
      // new one, so each start gets a fresh stop action.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context6, 0, stopIntent.setPackage(context7.getPackageName()),
              PendingIntent.FLAG_CANCEL_CURRENT);

      Notification notification = builder.addAction(R.drawable.ic_stop_navigation, title2, pendingIntent)
          .build();
      // This id is the same one the downloads service uses for its foreground notification.
      startForeground(2147483515, notification);
    } catch (Throwable cause) {
      this.log.info(cause);
      stopSelf();
    }

    // START_NOT_STICKY means the system does not restart the service after killing it.
    return START_NOT_STICKY;
  }

  /**
   * Removing the task stops navigation but does not call stopSelf here.
   */
  @Override public void onTaskRemoved(Intent rootIntent) {
    BackgroundNavigationService backgroundNavigationService = this.backgroundNavigationService;
    backgroundNavigationService.stop();

  }

}
