/*
 * Immutable route step made of an id, a ManeuverType, the distance from the previous step, an
 * optional turn number and an optional street name. Equality and hashing cover all five fields.
 * The primitive float is handled through its bit pattern in both, so the two stay consistent.
 */
package com.sysator.b.c.traffic;

import java.io.Serializable;
import java.util.Objects;

public final class Instruction implements Serializable {
    public final String id;
    public final ManeuverType instruction;
    /**
     * This field is primitive, so it cannot be null, unlike turnNumber and streetName.
     */
    public final float distanceToPreviousInstruction;
    public final Integer turnNumber;
    public final String streetName;

    public Instruction(String id, ManeuverType instruction, float distanceToPreviousInstruction, Integer turnNumber, String streetName) {
        this.id = id;
        this.instruction = instruction;
        this.distanceToPreviousInstruction = distanceToPreviousInstruction;
        this.turnNumber = turnNumber;
        this.streetName = streetName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Instruction) {
                Instruction instruction = (Instruction) obj;
                // Float.compare returns 0 for two NaNs but not for 0.0f against -0.0f, which
                // matches the floatToIntBits term in hashCode.
                if (Objects.equals(this.id, instruction.id) && Objects.equals(this.instruction, instruction.instruction) && Float.compare(this.distanceToPreviousInstruction, instruction.distanceToPreviousInstruction) == 0 && Objects.equals(this.turnNumber, instruction.turnNumber) && Objects.equals(this.streetName, instruction.streetName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        ManeuverType maneuverType = this.instruction;
        // The float enters the hash as its raw bits, between the maneuver term and the turnNumber
        // term, with each step multiplied by 31.
        hashCode = (((hashCode + (maneuverType != null ? maneuverType.hashCode() : 0)) * 31) + Float.floatToIntBits(this.distanceToPreviousInstruction)) * 31;
        Integer num = this.turnNumber;
        hashCode = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        str = this.streetName;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Instruction(id=" + this.id + ", instruction=" + this.instruction + ", distanceToPreviousInstruction=" + this.distanceToPreviousInstruction + ", turnNumber=" + this.turnNumber + ", streetName=" + this.streetName + ")";
    }
}
