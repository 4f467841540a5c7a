package com.sysator.ui.common.fragments;

import nucleus5.presenter.delivery.Delivery;
import io.reactivex.Notification;
import io.reactivex.functions.Function;

/**
 * Pairs each value t with the notification captured at construction in a new Delivery.
 */
final class NotificationWrapper<T, R> implements Function {
    final Notification notification;

    @Override
    public final Object apply(Object t) {
        return new Delivery<>(t, this.notification);
    }

    NotificationWrapper(Notification notification) {
        this.notification = notification;
    }
}
