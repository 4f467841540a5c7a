/*
 * Kotlin function that unpacks a pair of installation state and new-failure ids and delegates to
 * the service's buildNotification through its static bridge.
 */
package com.sysator.common.services.notification;

import com.sysator.common.services.download.InstallationState;

import kotlin.Pair;

import java.util.Set;

final class NotificationUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  /**
   * The owning service, whose injected fields buildNotification reads.
   */
  final BackgroundDownloadsAndroidService this$0;
  /**
   * The one builder created in onStartCommand, shared by every invocation, so each call rewrites
   * the same builder.
   */
  final androidx.core.app.NotificationCompat.Builder $builder;

  NotificationUpdater(BackgroundDownloadsAndroidService backgroundDownloadsAndroidService, androidx.core.app.NotificationCompat.Builder builder) {
    super(1);
    this$0 = backgroundDownloadsAndroidService;
    $builder = builder;
  }

  @Override
  public final Object invoke(Object obj) {
    Pair pair;
    pair = (Pair) obj;
    InstallationState installationState = (InstallationState) pair.getFirst();
    Set failedIds = (Set) pair.getSecond();
    BackgroundDownloadsAndroidService backgroundDownloadsAndroidService = this$0;
    androidx.core.app.NotificationCompat.Builder builder = $builder;
    return BackgroundDownloadsAndroidService.buildNotificationFor(backgroundDownloadsAndroidService, builder, installationState, failedIds);
  }
}
