package com.sysator.route.profile;

import e.f.b.i;

public final class CrossingsKt {
    public static final boolean isCrossing(CalculationResult calculationResult, Restriction restriction) {
        i.d(calculationResult, "$this$isCrossing");
        i.d(restriction, "restriction");
        Float crossing = calculationResult.crosses.get(restriction);
        // A missing key and a value of zero or less both count as not crossing. Only a strictly
        // positive amount returns true.
        return crossing != null && crossing.floatValue() > 0.0f;
    }
}
