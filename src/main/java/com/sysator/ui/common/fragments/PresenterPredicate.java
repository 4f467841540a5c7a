package com.sysator.ui.common.fragments;

import f.c.a_2;
import io.a.d.Predicate;

/**
 * Passes only a_2 values whose field a is non-null. Any other type throws ClassCastException.
 */
final class PresenterPredicate<T> implements Predicate {
    public static final PresenterPredicate INSTANCE = new PresenterPredicate();

    @Override
    public final boolean test(Object obj) {
        a_2 latestView = (a_2) obj;
        return latestView.a != null;
    }
}
