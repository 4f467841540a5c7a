/*
 * Holds the current road alert as a replayable stream and merges each observer update into it.
 * Updates that leave a field null keep the previous value for that field. A negative distance or
 * restriction clears the value instead. New subscribers to observeStates get the latest merged
 * state straight away, followed by each later one.
 */
package com.sysator.common.services.routing;

import com.sysator.common.services.roadbook.AlertState;
import com.sysator.navigation.instruction.AlertObserver;
import com.sysator.b.c.traffic.AlertObserverState;

import io.reactivex.processors.BehaviorProcessor;

import java.util.Objects;

public final class AlertStateProvider {
    final AlertObserver alertObserver;
    /**
     * The processor is seeded with this value, so getValue has a state before any update arrives.
     */
    private final AlertState defaultState = new AlertState();
    final BehaviorProcessor<AlertState> stateProcessor;
    io.reactivex.disposables.Disposable subscription;

    public AlertStateProvider(AlertObserver alertObserverObject) {
        alertObserver = alertObserverObject;
        BehaviorProcessor<AlertState> processor = BehaviorProcessor.createDefault(defaultState);
        this.stateProcessor = processor;
    }

    /**
     * The processor itself is returned as a Flowable. A BehaviorProcessor replays its latest value
     * to each new subscriber.
     */
    public final io.reactivex.Flowable<AlertState> observeStates() {
        return stateProcessor;
    }

    private final AlertState currentState() {
        AlertState value = stateProcessor.getValue();
        Objects.requireNonNull(value);
        return value;
    }

    /**
     * Each call builds a new AlertState. The raw message is always taken from the update, even
     * when it is null, while the other fields fall back to the current state.
     */
    public static final void onObserverUpdate(AlertStateProvider provider, AlertObserverState state) {
        // Fails fast if the processor holds no state.
        provider.currentState();

        String rawMessage = state.rawMessage;

        String instruction = state.instruction;
        AlertState.AlertType type;
        AlertState.AlertType alertType;
        if (instruction != null) {
            // The switch groups strings by hash code, and the equals check inside each case
            // confirms the exact text. A hash collision or an unknown instruction falls through to
            // FIXED.
            switch (instruction.hashCode()) {
                case 0:
                    if (instruction.equals("")) {
                        type = AlertState.AlertType.NONE;
                        alertType = type;
                        break;
                    }
                    type = AlertState.AlertType.FIXED;
                    alertType = type;
                    break;
                case 964989985:
                    if (instruction.equals("ExitingControlledSpeedZone")) {
                        type = AlertState.AlertType.ZONE_END;
                        alertType = type;
                        break;
                    }
                    type = AlertState.AlertType.FIXED;
                    alertType = type;
                    break;
                case 1661060635:
                    if (instruction.equals("EnteringControlledSpeedZone")) {
                        type = AlertState.AlertType.ZONE_END;
                        alertType = type;
                        break;
                    }
                    type = AlertState.AlertType.FIXED;
                    alertType = type;
                    break;
                case 1691418411:
                    if (instruction.equals("ApproachingControlledSpeedZone")) {
                        type = AlertState.AlertType.ZONE_START;
                        alertType = type;
                        break;
                    }
                    type = AlertState.AlertType.FIXED;
                    alertType = type;
                    break;
                default:
                    type = AlertState.AlertType.FIXED;
                    alertType = type;
                    break;
            }
            if (alertType == null) {
                alertType = provider.currentState().getType();
            }
        } else {
            // A null instruction keeps the previous alert type rather than resetting it.
            alertType = provider.currentState().getType();
        }

        // Null means "unchanged" and a negative value means "cleared". For example, a distance of
        // -1 gives null, a null distance keeps the previous distance, and 250 passes through as
        // is.
        Float distanceValue = state.distance != null ? (state.distance < 0f ? null : state.distance)
                : provider.currentState().getDistance();
        Float restrictionValue = state.restriction != null ? (state.restriction < 0f ? null : state.restriction)
                : provider.currentState().getRestriction();

        AlertState updatedState = AlertState.create(
                rawMessage,
                distanceValue,
                restrictionValue,
                alertType
        );

        // The new state is pushed through the processor. From then on, currentState returns it and
        // every subscriber receives it.
        provider.stateProcessor.onNext(updatedState);

    }
}
