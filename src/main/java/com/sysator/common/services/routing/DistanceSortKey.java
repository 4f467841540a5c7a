/*
 * First key of the shield order: ascending routeNumberShieldPriority, with a missing priority
 * mapped to Long.MAX_VALUE. Example: priorities 3, null, 1 sort as 1, then 3, then the entry
 * without one.
 */
package com.sysator.common.services.routing;

import com.sysator.b.c.traffic.SignpostInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DistanceSortKey extends Lambda<Comparable<?>> implements Function1<SignpostInfo.SignpostData, Comparable<?>> {
    public static final DistanceSortKey INSTANCE = new DistanceSortKey();

    DistanceSortKey() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(SignpostInfo.SignpostData signpostData) {
        Long priority = signpostData.routeNumberShieldPriority;
        if (priority != null) {
            return priority;
        }
        // entries without a priority go last
        return Long.valueOf(Long.MAX_VALUE);
    }
}
