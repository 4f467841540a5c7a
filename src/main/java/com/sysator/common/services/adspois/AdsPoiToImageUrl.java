/*
 * Maps an AdsPoiSearchResult to its pinImageResized URL, which is the string the provider uses to
 * download and cache pin images.
 */
package com.sysator.common.services.adspois;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class AdsPoiToImageUrl<T, R> implements Function {

    public static final AdsPoiToImageUrl INSTANCE = new AdsPoiToImageUrl();

    AdsPoiToImageUrl() {
    }

    @Override
    public final Object apply(Object o) {
        AdsPoiSearchResult poi = (AdsPoiSearchResult) o;
        Intrinsics.checkNotNullParameter(poi, "it");
        return poi.pinImageResized;
    }

}
