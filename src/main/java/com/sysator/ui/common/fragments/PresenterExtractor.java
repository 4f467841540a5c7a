package com.sysator.ui.common.fragments;

import f.c.a_2;
import io.a.d.Function;

/**
 * Returns field a of an a_2. It runs after PresenterPredicate, so the result is non-null there.
 */
final class PresenterExtractor<T, R> implements Function {
    public static final PresenterExtractor INSTANCE = new PresenterExtractor();

    @Override
    public final Object apply(Object obj) {
        a_2 latestView = (a_2) obj;

        Object view = latestView.a;
        return view;
    }
}
