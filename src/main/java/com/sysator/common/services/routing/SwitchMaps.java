/*
 * Ordinal lookup tables for switching on two routing-library enums. Each array is indexed by a
 * constant's ordinal and holds that constant's case number, and any constant left unassigned stays
 * 0.
 */
package com.sysator.common.services.routing;

import com.sysator.route.profile.CalculationResult;
import com.sysator.route.profile.CalculationProgress;

public final class SwitchMaps {
    public static final int[] $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingProgress$Phase = new int[CalculationProgress.CalculationState.values().length];
    public static final int[] $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingError$Reason;

    static {
        // The array is sized from values(), so any added constant gets a slot holding 0 instead of
        // an out-of-bounds index.
        $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingProgress$Phase[CalculationProgress.CalculationState.CALCULATING.ordinal()] = 1;
        $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingProgress$Phase[CalculationProgress.CalculationState.CALCULATING_ALTERNATIVES.ordinal()] = 2;
        $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingProgress$Phase[CalculationProgress.CalculationState.GENERATING_INSTRUCTIONS.ordinal()] = 3;
        $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingError$Reason = new int[CalculationResult.CalculationError.values().length];
        // ENDPOINTS_TOO_CLOSE is the only constant with a case, so every other CalculationError
        // maps to 0.
        $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingError$Reason[CalculationResult.CalculationError.ENDPOINTS_TOO_CLOSE.ordinal()] = 1;
    }
}
