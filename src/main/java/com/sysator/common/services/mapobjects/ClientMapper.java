/*
 * Turns a MapObjectLookup into that lookup's client search for one map object id, used as an
 * RxJava map step.
 */
package com.sysator.common.services.mapobjects;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ClientMapper<T, R> implements Function {
    /**
     * Captured once, and the same id goes to every lookup this mapper is applied to.
     */
    final String mapObjectId;

    @Override
    public final Object apply(Object obj) {
        MapObjectLookup lookup = (MapObjectLookup) obj;
        Intrinsics.checkNotNullParameter(lookup, "it");
        return lookup.findClients(mapObjectId);
    }

    ClientMapper(String mapObjectId) {
        this.mapObjectId = mapObjectId;
    }
}
