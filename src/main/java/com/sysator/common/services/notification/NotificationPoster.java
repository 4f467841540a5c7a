/*
 * Rx consumer that posts each notification reaching the end of the download stream under the
 * downloads service's foreground id.
 */
package com.sysator.common.services.notification;

import android.app.Notification;
import android.app.NotificationManager;

final class NotificationPoster<T> implements io.reactivex.functions.Consumer {
  final BackgroundDownloadsAndroidService this$0;

  NotificationPoster(BackgroundDownloadsAndroidService backgroundDownloadsAndroidService) {
    this$0 = backgroundDownloadsAndroidService;
  }

  @Override
  public final void accept(Object obj) {
    Notification notification;
    notification = (Notification) obj;
    NotificationManager notificationManager = this$0.notificationManager;
    // Reusing the foreground id replaces the service's current notification rather than adding a
    // new one.
    notificationManager.notify(2147483515, notification);
  }
}
