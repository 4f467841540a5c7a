/*
 * Kotlin function that lets a notification through only while downloads are flagged as running,
 * returning null otherwise.
 */
package com.sysator.common.services.notification;

import android.app.Notification;

import kotlin.Pair;

final class RunningNotificationFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final RunningNotificationFilter INSTANCE = new RunningNotificationFilter();

  @Override
  public final Object invoke(Object obj) {
    Pair pair;
    Notification notification;
    pair = (Pair) obj;
    notification = (Notification) pair.getFirst();
    Boolean running = (Boolean) pair.getSecond();
    // Unboxing throws NullPointerException if the running flag is null.
    return running ? notification : null;
  }

  RunningNotificationFilter() {
    super(1);
  }
}
