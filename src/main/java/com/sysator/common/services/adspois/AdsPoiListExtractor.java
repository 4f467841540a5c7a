/*
 * RxJava mapping function that unwraps a parsed POI list response into its inner list; one shared
 * stateless instance serves every caller.
 */
package com.sysator.common.services.adspois;

import io.reactivex.functions.Function;

import java.util.List;

final class AdsPoiListExtractor<T, R> implements Function<AdsPoiSearchResultList, List<? extends AdsPoiSearchResult>> {
    public static final AdsPoiListExtractor INSTANCE = new AdsPoiListExtractor();

    public AdsPoiListExtractor() {
    }

    @Override
    public final List<AdsPoiSearchResult> apply(AdsPoiSearchResultList it) {
        // Returns the wrapper's own list, not a copy, and a missing data key passes through as
        // null.
        return it.data;
    }
}
