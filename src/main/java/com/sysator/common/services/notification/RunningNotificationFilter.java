package com.sysator.common.services.notification;

import android.app.Notification;

import e.l_2;

final class RunningNotificationFilter extends e.f.b.j implements e.f.a.b_2 {
  public static final RunningNotificationFilter INSTANCE = new RunningNotificationFilter();

  @Override
  public final Object invoke(Object obj) {
    l_2 pair;
    Notification notification;
    pair = (l_2) obj;
    notification = (Notification) pair.a;
    Boolean running = (Boolean) pair.b;
    // Null drops the notification downstream. A null flag would throw when unboxed.
    return running ? notification : null;
  }

  RunningNotificationFilter() {
    super(1);
  }
}
