package com.sysator.common.services.routing;

import com.sysator.cor3sdk.objects.routing.objects.RoutingError;
import com.sysator.cor3sdk.objects.routing.objects.RoutingProgress;

/**
 * Lookup tables from SDK enum ordinals to case numbers 1, 2 and 3. They are filled at class load
 * from the enum order current at that time.
 */
public final class SwitchMaps {
    public static final int[] $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingProgress$Phase = new int[RoutingProgress.Phase.values().length];
    public static final int[] $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingError$Reason;

    static {
        $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingProgress$Phase[RoutingProgress.Phase.CALCULATING.ordinal()] = 1;
        $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingProgress$Phase[RoutingProgress.Phase.CALCULATING_ALTERNATIVES.ordinal()] = 2;
        $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingProgress$Phase[RoutingProgress.Phase.GENERATING_INSTRUCTIONS.ordinal()] = 3;
        // Unset entries stay 0, so any reason other than ENDPOINTS_TOO_CLOSE, or any phase other
        // than the three listed, maps to 0.
        $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingError$Reason = new int[RoutingError.Reason.values().length];
        $SwitchMap$com$ndrive$cor3sdk$objects$routing$objects$RoutingError$Reason[RoutingError.Reason.ENDPOINTS_TOO_CLOSE.ordinal()] = 1;
    }
}
