package com.sysator.ui.common.fragments;

import nucleus5.view.OptionalView;
import io.reactivex.functions.Predicate;

/**
 * Passes only OptionalView values whose view is non-null. Any other type throws ClassCastException.
 */
final class PresenterPredicate<T> implements Predicate {
    public static final PresenterPredicate INSTANCE = new PresenterPredicate();

    @Override
    public final boolean test(Object obj) {
        OptionalView latestView = (OptionalView) obj;
        return latestView.view != null;
    }
}
