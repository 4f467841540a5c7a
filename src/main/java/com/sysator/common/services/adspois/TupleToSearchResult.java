package com.sysator.common.services.adspois;

import com.sysator.common.services.search2.GeoPoint;

import e.f.b.i;
import e.l_2;

import io.a.d.h;

/**
 * Despite the name, this keeps only the GeoPoint from the pair, since the second value is no
 * longer needed after the distance filter.
 */
final class TupleToSearchResult<T, R> implements h {
    public static final TupleToSearchResult INSTANCE = new TupleToSearchResult();

    TupleToSearchResult() {
    }

    @Override
    public final Object apply(Object o) {
        l_2 pair = (l_2) o;
        i.d(pair, "<name for destructuring parameter 0>");
        return (GeoPoint) pair.a;
    }
}
