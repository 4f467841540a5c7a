/*
 * First key of the display-name order. Boolean keys sort false before true, so with enabled set,
 * entries with an empty routeNumber go after the rest; otherwise every entry gets false and later
 * keys decide.
 */
package com.sysator.common.services.routing;

import com.sysator.b.c.traffic.SignpostInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyNameFilter extends Lambda<Comparable<?>> implements Function1<SignpostInfo.SignpostData, Comparable<?>> {
    final boolean enabled = false;

    EmptyNameFilter() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(SignpostInfo.SignpostData signpostData) {
        SignpostInfo.SignpostData it = signpostData;
        return enabled ? Boolean.valueOf(it.routeNumber.length() == 0) : Boolean.FALSE;
    }
}
