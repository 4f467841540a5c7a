/*
 * Second key of the display-name order: languagePriority ascending, so a lower value puts that
 * entry's name on an earlier line, with ties passed on to row and then col.
 */
package com.sysator.common.services.routing;

import com.sysator.b.c.traffic.SignpostInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OrderSortKey extends Lambda<Comparable<?>> implements Function1<SignpostInfo.SignpostData, Comparable<?>> {
    public static final OrderSortKey INSTANCE = new OrderSortKey();

    OrderSortKey() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(SignpostInfo.SignpostData signpostData) {
        SignpostInfo.SignpostData it = signpostData;
        return Integer.valueOf(it.languagePriority);
    }
}
