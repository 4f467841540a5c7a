/*
 * Third key of the display-name order in SignpostContentMapper: the entry's row, ascending,
 * consulted only when the empty-name key and languagePriority both tie.
 */
package com.sysator.common.services.routing;

import com.sysator.b.c.traffic.SignpostInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FirstFieldSortKey extends Lambda<Comparable<?>> implements Function1<SignpostInfo.SignpostData, Comparable<?>> {
    public static final FirstFieldSortKey INSTANCE = new FirstFieldSortKey();

    FirstFieldSortKey() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(SignpostInfo.SignpostData signpostData) {
        SignpostInfo.SignpostData it = signpostData;
        return Integer.valueOf(it.row);
    }
}
