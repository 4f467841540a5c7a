/*
 * Immutable, serializable record of one routing instruction: an id, its maneuver kind, the
 * distance from the previous instruction, an optional turn number and a street name. The
 * constructor rejects a null id, maneuver or street name, so only the turn number may be null.
 * Equality, hashing and toString cover all five fields.
 */
package com.sysator.common.services.roadbook;

import com.sysator.b.c.traffic.ManeuverType;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Instruction implements Serializable {

    private final String id;
    private final ManeuverType instruction;
    /**
     * Primitive float, so equals uses Float.compare and hashCode uses floatToIntBits. These two
     * agree with each other: NaN equals NaN, and 0.0 differs from -0.0.
     */
    private final float distanceToPreviousInstruction;
    /**
     * The only nullable field; when comparing, two null turn numbers count as equal.
     */
    private final Integer turnNumber;
    private final String streetName;

    public Instruction(String id, ManeuverType instruction, float distanceToPreviousInstruction, Integer turnNumber, String streetName) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(instruction, "instruction");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        this.id = id;
        this.instruction = instruction;
        this.distanceToPreviousInstruction = distanceToPreviousInstruction;
        this.turnNumber = turnNumber;
        this.streetName = streetName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Instruction)) {
            return false;
        }
        Instruction other = (Instruction) o;
        // Compares every field, and the float field by Float.compare, so a distance of 0.0 and one
        // of -0.0 make the instructions unequal.
        return Intrinsics.areEqual((Object) this.id, (Object) other.id)
                && Intrinsics.areEqual(this.instruction, other.instruction)
                && Float.compare(this.distanceToPreviousInstruction, other.distanceToPreviousInstruction) == 0
                && Intrinsics.areEqual(this.turnNumber, other.turnNumber)
                && Intrinsics.areEqual((Object) this.streetName, (Object) other.streetName);
    }

    @Override
    public final int hashCode() {
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.instruction != null ? this.instruction.hashCode() : 0);
        result = result * 31 + Float.floatToIntBits(this.distanceToPreviousInstruction);
        result = result * 31 + (this.turnNumber != null ? this.turnNumber.hashCode() : 0);
        result = result * 31 + (this.streetName != null ? this.streetName.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Instruction(id=" + this.id + ", instruction=" + this.instruction + ", distanceToPreviousInstruction="
                + this.distanceToPreviousInstruction + ", turnNumber=" + this.turnNumber + ", streetName="
                + this.streetName + ")";
    }
}
