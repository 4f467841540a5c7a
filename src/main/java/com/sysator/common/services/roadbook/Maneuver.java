/*
 * Serializable pair of a maneuver kind and an optional turn number, built by the loader for each
 * roadbook row. The constructor requires the kind. Equality and hashing cover both fields.
 */
package com.sysator.common.services.roadbook;

import com.sysator.b.c.traffic.ManeuverType;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Maneuver implements Serializable {

    public final ManeuverType instruction;
    public final Integer turnNumber;

    /**
     * True only when the maneuver type is a roundabout and a turn number is present; a turn number
     * on any other maneuver type gives false.
     */
    public boolean hasTurnNumber() {
        return instruction.roundabout && (turnNumber != null);
    }

    public Maneuver(ManeuverType instruction, Integer turnNumber) {
        Intrinsics.checkNotNullParameter(instruction, "instruction");
        this.instruction = instruction;
        this.turnNumber = turnNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Maneuver)) {
            return false;
        }
        Maneuver other = (Maneuver) o;
        return Intrinsics.areEqual(this.instruction, other.instruction)
                && Intrinsics.areEqual(this.turnNumber, other.turnNumber);
    }

    @Override
    public final int hashCode() {
        int result = this.instruction != null ? this.instruction.hashCode() : 0;
        result = result * 31 + (this.turnNumber != null ? this.turnNumber.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Maneuver(instruction=" + this.instruction + ", turnNumber=" + this.turnNumber + ")";
    }
}
