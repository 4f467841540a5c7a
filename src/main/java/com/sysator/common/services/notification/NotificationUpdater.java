package com.sysator.common.services.notification;

import com.sysator.common.services.download.InstallationState;

import e.l_2;

import java.util.Set;

/**
 * Turns each pair of installation state and failed ids into a notification. It reuses the
 * service's single builder, so every update overwrites earlier content. It may return null, which
 * the stream drops.
 */
final class NotificationUpdater extends e.f.b.j implements e.f.a.b_2 {
  final BackgroundDownloadsAndroidService this$0;
  final androidx.core.app.g_2.e_2 $builder;

  NotificationUpdater(BackgroundDownloadsAndroidService backgroundDownloadsAndroidService, androidx.core.app.g_2.e_2 builder) {
    super(1);
    this$0 = backgroundDownloadsAndroidService;
    $builder = builder;
  }

  @Override
  public final Object invoke(Object obj) {
    l_2 pair;
    pair = (l_2) obj;
    InstallationState installationState = (InstallationState) pair.a;
    Set failedIds = (Set) pair.b;
    BackgroundDownloadsAndroidService backgroundDownloadsAndroidService = this$0;
    androidx.core.app.g_2.e_2 builder = $builder;
    return BackgroundDownloadsAndroidService.buildNotificationFor(backgroundDownloadsAndroidService, builder, installationState, failedIds);
  }
}
