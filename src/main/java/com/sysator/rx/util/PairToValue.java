/*
 * Function that checks that a Pair's first element is non-null and builds a fresh Pair from its
 * elements.
 */
package com.sysator.rx.util;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class PairToValue<T, R> implements Function {
    public static final PairToValue INSTANCE = new PairToValue();

    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        Object first = pair.getFirst();
        // Throws if first is null, so upstream must already have dropped such pairs, for example
        // with NonNullFirst.
        Intrinsics.checkNotNull(first);
        return TuplesKt.to(first, pair.getSecond());
    }

    PairToValue() {
    }
}
