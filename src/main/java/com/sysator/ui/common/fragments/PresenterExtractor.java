package com.sysator.ui.common.fragments;

import nucleus5.view.OptionalView;
import io.reactivex.functions.Function;

/**
 * Returns the view of an OptionalView. It runs after PresenterPredicate, so the result is non-null there.
 */
final class PresenterExtractor<T, R> implements Function {
    public static final PresenterExtractor INSTANCE = new PresenterExtractor();

    @Override
    public final Object apply(Object obj) {
        OptionalView latestView = (OptionalView) obj;

        Object view = latestView.view;
        return view;
    }
}
