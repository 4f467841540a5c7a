/*
 * Second key of the shield order in SignpostContentMapper: the entry's row, ascending, consulted
 * only when two shields have equal priority or both have none.
 */
package com.sysator.common.services.routing;

import com.sysator.b.c.traffic.SignpostInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FirstIndexSortKey extends Lambda<Comparable<?>> implements Function1<SignpostInfo.SignpostData, Comparable<?>> {
    public static final FirstIndexSortKey INSTANCE = new FirstIndexSortKey();

    FirstIndexSortKey() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(SignpostInfo.SignpostData signpostData) {
        SignpostInfo.SignpostData it = signpostData;
        return Integer.valueOf(it.row);
    }
}
