/*
 * Carries one in-flight snapshot of a route calculation: the phase that is running, a progress
 * count, and optional delay, time and alternative-number figures. It is an immutable value whose
 * equals, hashCode and toString cover the five constructor values. It always reports isError as
 * false, so callers holding a CalculationOutcome can tell it apart from an erroneous
 * CalculationResult.
 */
package com.sysator.route.profile;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CalculationProgress extends CalculationOutcome implements Serializable {
    /**
     * Never null, because the constructor rejects a null state before assigning it.
     */
    public final CalculationState calculationState;

    /**
     * Stored as given, with no range enforced here.
     */
    public final int progress;

    private final Float estimatedDelay;

    private final Float estimatedTime;

    private final Integer alternativeNumber;

    /**
     * Fixed to false in the constructor and left out of equals and hashCode, since it cannot
     * differ between instances.
     */
    private final boolean error;

    public enum CalculationState {
        CALCULATING,
        CALCULATING_ALTERNATIVES,
        GENERATING_INSTRUCTIONS
    }

    public CalculationProgress(CalculationState calculationState, int progress, Float estimatedDelay, Float estimatedTime, Integer alternativeNumber) {
        super((byte) 0);
        Intrinsics.checkNotNullParameter(calculationState, "calculationState");
        this.calculationState = calculationState;
        this.progress = progress;
        this.estimatedDelay = estimatedDelay;
        this.estimatedTime = estimatedTime;
        this.alternativeNumber = alternativeNumber;
        this.error = false;
    }

    @Override
    public final boolean isError() {
        return this.error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CalculationProgress) {
                CalculationProgress other = (CalculationProgress) obj;
                // Boxed floats are compared with Float.equals through areEqual, so two NaN values
                // match and 0.0f does not match -0.0f, unlike ==; a null matches only another
                // null.
                return Intrinsics.areEqual(this.calculationState, other.calculationState) && (this.progress == other.progress) && Intrinsics.areEqual((Object) this.estimatedDelay, (Object) other.estimatedDelay) && Intrinsics.areEqual((Object) this.estimatedTime, (Object) other.estimatedTime) && Intrinsics.areEqual(this.alternativeNumber, other.alternativeNumber);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CalculationState calculationState = this.calculationState;
        // Enum hashCode is an identity hash, so the result is stable within one process but can
        // differ between processes.
        int hash = (((calculationState != null ? calculationState.hashCode() : 0) * 31) + this.progress) * 31;
        Float estimatedDelay = this.estimatedDelay;
        int hash2 = (hash + (estimatedDelay != null ? estimatedDelay.hashCode() : 0)) * 31;
        Float estimatedTime = this.estimatedTime;
        int hash3 = (hash2 + (estimatedTime != null ? estimatedTime.hashCode() : 0)) * 31;
        Integer alternativeNumber = this.alternativeNumber;
        return hash3 + (alternativeNumber != null ? alternativeNumber.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CalculationProgress(calculationState=" + this.calculationState + ", progress=" + this.progress + ", estimatedDelay=" + this.estimatedDelay + ", estimatedTime=" + this.estimatedTime + ", alternativeNumber=" + this.alternativeNumber + ")";
    }
}
