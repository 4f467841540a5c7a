/*
 * Takes a Pair and returns its first element as a GeoPoint, dropping the second. The provider uses
 * this to keep the search point from each (point, zoom level) pair.
 */
package com.sysator.common.services.adspois;

import com.sysator.common.services.search2.GeoPoint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import io.reactivex.functions.Function;

final class TupleToSearchResult<T, R> implements Function {
    public static final TupleToSearchResult INSTANCE = new TupleToSearchResult();

    TupleToSearchResult() {
    }

    @Override
    public final Object apply(Object o) {
        Pair pair = (Pair) o;
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        return (GeoPoint) pair.getFirst();
    }
}
