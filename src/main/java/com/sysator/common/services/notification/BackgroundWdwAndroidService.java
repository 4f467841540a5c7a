/*
 * Keeps the service in the foreground with an ongoing wrong way warning notification. After
 * injection in onCreate, it listens for a stop broadcast, which the notification's action button
 * sends. Both that broadcast and task removal call backgroundWdwService.stop(). onStartCommand
 * rebuilds the notification on the WDW channel on each start, and any failure there is logged and
 * the service stops itself.
 */
package com.sysator.common.services.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.AppInjector;
import com.sysator.util.BroadcastFlows;
import com.sysator.util.ViewUtils;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Foreground service that keeps the wrong way driver warning running while the app is in the background.
 */
public final class BackgroundWdwAndroidService extends Service {

  /**
   * Both the broadcast receiver and the notification button use this action, so they always agree.
   */
  private static final String stopAction = BackgroundWdwAndroidService.class.getName() + ".STOP";

  private final Logger2 logger = AppLogger.forClass(this).build();

  private Disposable stopDisposable;

  @Inject public Context appContext;
  @Inject public BackgroundWdwService backgroundWdwService;
  @Inject public NotificationService notificationService;

  /**
   * The service is started, not bound; returning null refuses binding.
   */
  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onCreate() {
    super.onCreate();
    // Fields are injected before the stop receiver is subscribed, so a broadcast never finds
    // backgroundWdwService null.
    AppInjector.inject(this);

    stopDisposable = BroadcastFlows
        .broadcastFlow(this, new IntentFilter(stopAction))
        .subscribe(ignore -> backgroundWdwService.stop());
  }

  @Override public void onDestroy() {
    // Disposing ends the stop subscription; the null check covers a destroy after an onCreate that
    // did not reach the assignment.
    Disposable wasDisposable = stopDisposable;
    if (wasDisposable != null) {
      wasDisposable.dispose();
    }
    stopDisposable = null;

    super.onDestroy();
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    try {
      String title = getString(R.string.wrong_way_driver_background_title);
      String text = getString(R.string.wrong_way_driver_background_msg);

      // ensureChannel also registers the channel on Android O and later, so the notification never
      // refers to a missing channel.
      final String channelId = notificationService.ensureChannel(NotificationService.NotificationChannelType.WDW);
      // Ongoing, local-only, silent and without a timestamp; the stop button sends stopAction
      // restricted to this package, which the receiver from onCreate turns into
      // backgroundWdwService.stop().
      Notification notification = new NotificationCompat.Builder(this, channelId)
          .setSmallIcon(notificationService.getIconRes())
          .setColor(ViewUtils.getThemeColor(appContext, notificationService.getAccentColor()))
          .setContentTitle(title).setContentText(text).setTicker(text)
          .setPriority(NotificationCompat.PRIORITY_MAX)
          .setOngoing(true)
          .setLocalOnly(true)
          .setSound(null)
          .setShowWhen(false)
          .setContentIntent(NotificationService.NotificationPendingIntents.getPendingIntent(notificationService, "com.sysator.mi9.BACKGROUNDNOTIFICATION"))
          .addAction(R.drawable.ic_stop_navigation, getString(R.string.wrong_way_driver_exit_app_btn),
              PendingIntent.getBroadcast(appContext, 0, new Intent(stopAction).setPackage(appContext.getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT)
          )
          .build();

      // id of the wrong way driver foreground notification
      startForeground(2147483515, notification);
    } catch (Throwable error) {
      logger.info(error);
      // If building the notification or startForeground throws, the service stops itself rather
      // than running without its foreground notification.
      stopSelf();
    }
    // With START_NOT_STICKY the system does not recreate the service after the process is killed;
    // it runs again only when startService is called again.
    return Service.START_NOT_STICKY;
  }

  @Override public void onTaskRemoved(Intent rootIntent) {
    // Removing the app's task ends the warning in the same way as the notification button.
    backgroundWdwService.stop();
  }
}
