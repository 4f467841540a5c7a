package com.sysator.ui.common.fragments;

import f.b.a.b_2;
import io.a.Notification;
import io.a.d.Function;

/**
 * Pairs each value t with the notification captured at construction in a new b_2.
 */
final class NotificationWrapper<T, R> implements Function {
    final Notification notification;

    @Override
    public final Object apply(Object t) {
        return new b_2<>(t, this.notification);
    }

    NotificationWrapper(Notification notification) {
        this.notification = notification;
    }
}
