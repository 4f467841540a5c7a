package com.sysator.common.services.notification;

import android.app.Notification;
import android.app.NotificationManager;

/**
 * Posts with the same id passed to startForeground, so each notification replaces the foreground
 * one rather than showing a second.
 */
final class NotificationPoster<T> implements io.a.d.g_2 {
  final BackgroundDownloadsAndroidService this$0;

  NotificationPoster(BackgroundDownloadsAndroidService backgroundDownloadsAndroidService) {
    this$0 = backgroundDownloadsAndroidService;
  }

  @Override
  public final void accept(Object obj) {
    Notification notification;
    notification = (Notification) obj;
    NotificationManager notificationManager = this$0.notificationManager;
    notificationManager.notify(2147483515, notification);
  }
}
