package com.sysator.common.services.adspois;

import e.f.b.i;

import io.a.d.h;

/**
 * Picks pinImageResized, the URL whose file the add step later reads.
 */
final class AdsPoiToImageUrl<T, R> implements h {

    public static final AdsPoiToImageUrl INSTANCE = new AdsPoiToImageUrl();

    AdsPoiToImageUrl() {
    }

    @Override
    public final Object apply(Object o) {
        AdsPoiSearchResult poi = (AdsPoiSearchResult) o;
        i.d(poi, "it");
        return poi.pinImageResized;
    }

}
