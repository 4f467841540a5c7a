/*
 * Translates each engine CalculationOutcome into the RoutingState that RouteManager publishes,
 * attaching the request's RoutingParameters to every state. Progress outcomes become
 * CalculatingState with the same progress value and a phase matched one to one, and results become
 * ErrorState or SuccessState. Any other outcome type, or an unknown progress phase, throws
 * NoWhenBranchMatchedException, which the pipeline's onErrorReturn turns into a GENERIC error
 * state.
 */
package com.sysator.common.services.routing;

import com.sysator.route.profile.CalculationOutcome;
import com.sysator.route.profile.CalculationProgress;
import com.sysator.route.profile.CalculationResult;

import kotlin.NoWhenBranchMatchedException;

final class CalculationStateMapper <T, R> implements io.reactivex.functions.Function {
    final RoutingParameters parameters;

    @Override
    public final Object apply(Object obj) {
        RoutingState routingState;
        CalculationOutcome calculationState = (CalculationOutcome) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calculationState, "calculationState");
        if (calculationState instanceof CalculationProgress) {
            RoutingState.CalculatingState.Phase phase;
            CalculationProgress calculationProgress = (CalculationProgress) calculationState;
            // Example: a progress outcome in CALCULATING_ALTERNATIVES at 0.5 becomes
            // CalculatingState(parameters, 0.5, CALCULATING_ALTERNATIVES).
            switch (calculationProgress.calculationState) {
                case CALCULATING:
                    phase = RoutingState.CalculatingState.Phase.CALCULATING_MAIN_ROUTE;
                    break;
                case CALCULATING_ALTERNATIVES:
                    phase = RoutingState.CalculatingState.Phase.CALCULATING_ALTERNATIVES;
                    break;
                case GENERATING_INSTRUCTIONS:
                    phase = RoutingState.CalculatingState.Phase.GENERATING_INSTRUCTIONS;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            routingState = new RoutingState.CalculatingState(parameters, calculationProgress.progress, phase);
        } else if (calculationState instanceof CalculationResult) {
            RoutingState.ErrorState.ErrorType errorType;
            // Errors only distinguish endpoints that are too close, which give SAME_POINT; every
            // other error code, and an error with no code, maps to GENERIC.
            if (calculationState.isError()) {
                CalculationResult.CalculationError error = ((CalculationResult) calculationState).error;
                if (error != null) {
                    switch (error) {
                        case ENDPOINTS_TOO_CLOSE:
                            errorType = RoutingState.ErrorState.ErrorType.SAME_POINT;
                            break;
                        default:
                            errorType = RoutingState.ErrorState.ErrorType.GENERIC;
                            break;
                    }
                } else {
                    errorType = RoutingState.ErrorState.ErrorType.GENERIC;
                }
                routingState = new RoutingState.ErrorState(parameters, errorType);
            } else {
                RoutingParameters routingParameters = parameters;
                // A successful result must carry its number of alternatives; a null count fails
                // the checkNotNull and ends the stream with an error.
                Integer num = ((CalculationResult) calculationState).numAlternatives;
                kotlin.jvm.internal.Intrinsics.checkNotNull(num);
                routingState = new RoutingState.SuccessState(routingParameters, num.intValue());
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return routingState;
    }

    CalculationStateMapper(RoutingParameters parameters) {
        this.parameters = parameters;
    }
}
