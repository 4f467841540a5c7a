package com.sysator.ui.common.fragments;

import io.reactivex.Notification;
import io.reactivex.functions.Predicate;

/**
 * Stateless, so one INSTANCE is shared. It passes notifications that are not completion.
 */
final class NotCompleteFilter<T> implements Predicate {
    public static final NotCompleteFilter INSTANCE = new NotCompleteFilter();

    @Override
    public final boolean test(Object obj) {
        Notification notification = (Notification) obj;
        return !notification.isOnComplete();
    }
}
