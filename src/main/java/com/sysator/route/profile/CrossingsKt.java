/*
 * Answers whether a result's crosses map holds a positive value for a restriction; a missing key,
 * 0 or a negative value counts as no crossing.
 */
package com.sysator.route.profile;

import kotlin.jvm.internal.Intrinsics;

public final class CrossingsKt {
    public static final boolean isCrossing(CalculationResult calculationResult, Restriction restriction) {
        Intrinsics.checkNotNullParameter(calculationResult, "$this$isCrossing");
        Intrinsics.checkNotNullParameter(restriction, "restriction");
        Float crossing = calculationResult.crosses.get(restriction);
        return crossing != null && crossing.floatValue() > 0.0f;
    }
}
