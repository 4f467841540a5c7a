/*
 * Predicate that keeps only Pairs whose first component is non-null.
 */
package com.sysator.rx.util;

import io.reactivex.functions.Predicate;

import kotlin.Pair;

public final class NonNullFirst<T> implements Predicate {
    public static final NonNullFirst INSTANCE = new NonNullFirst();

    @Override
    public final boolean test(Object obj) {
        Pair pair = (Pair) obj;
        return pair.getFirst() != null;
    }

    NonNullFirst() {
    }
}
