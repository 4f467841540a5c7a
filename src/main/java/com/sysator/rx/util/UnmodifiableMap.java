/*
 * Function that turns each Map into a read-only copy using Kotlin's toMap.
 */
package com.sysator.rx.util;

import kotlin.collections.MapsKt;

import io.reactivex.functions.Function;

import java.util.Map;

public final class UnmodifiableMap<T, R> implements Function {
    public static final UnmodifiableMap INSTANCE = new UnmodifiableMap();

    @Override
    public final Object apply(Object obj) {
        Map map = (Map) obj;
        // The result is a new map, so later changes to the source map do not show up in it.
        return MapsKt.toMap(map);
    }

    UnmodifiableMap() {
    }
}
