/*
 * Last key of the display-name order: the entry's col, ascending, used only when the empty-name
 * key, languagePriority and row all tie.
 */
package com.sysator.common.services.routing;

import com.sysator.b.c.traffic.SignpostInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SecondFieldSortKey extends Lambda<Comparable<?>> implements Function1<SignpostInfo.SignpostData, Comparable<?>> {
    public static final SecondFieldSortKey INSTANCE = new SecondFieldSortKey();

    SecondFieldSortKey() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(SignpostInfo.SignpostData signpostData) {
        SignpostInfo.SignpostData it = signpostData;
        return Integer.valueOf(it.col);
    }
}
