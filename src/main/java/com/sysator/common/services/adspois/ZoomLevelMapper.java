/*
 * Turns a user POI group into a stream of (zoom level, category) pairs, one new category for each
 * level from 0 to 16. The provider collects these pairs into its zoom-level category map.
 */
package com.sysator.common.services.adspois;

import com.sysator.cor3.map.poi.CategoryParameters;
import com.sysator.cor3.map.poi.PoiCategory;
import com.sysator.cor3.map.poi.PoiUserGroup;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

final class ZoomLevelMapper<T, R> implements Function {
    public static final ZoomLevelMapper INSTANCE = new ZoomLevelMapper();

    ZoomLevelMapper() {
    }

    @Override
    public final Object apply(Object o) {
        final PoiUserGroup userGroup = (PoiUserGroup) o;
        Intrinsics.checkNotNullParameter(userGroup, "userPoisGroup");
        // IntRange includes both ends, giving 17 levels, and concatMap keeps them in the order 0,
        // 1, up to 16.
        return (Publisher) io.reactivex.rxkotlin.FlowableKt.toFlowable((kotlin.ranges.IntProgression) new kotlin.ranges.IntRange(0, 16)).concatMap((Function) new Function() {
            @Override
            public final Object apply(Object o1) {
                Integer zoomLevel = (Integer) o1;
                Intrinsics.checkNotNullParameter(zoomLevel, "zoomLevel");
                PoiCategory category = userGroup.createCategory("zoom_level_".concat(String.valueOf(zoomLevel)));
                // Fails the stream if the group returns no category.
                Intrinsics.checkNotNull(category);
                // Each category carries its own zoom level as the last parameter.
                category.setParameters(new CategoryParameters(false, "favourite_background", "favourite_background", zoomLevel));
                return (Publisher) io.reactivex.rxkotlin.FlowableKt.toFlowable((Iterable) CollectionsKt.listOf(TuplesKt.to(zoomLevel, category)));
            }
        });
    }
}
