/*
 * Immutable value holding an alert's raw message, instruction text, and optional distance and
 * restriction, compared field by field so two states are equal when all four fields match. Every
 * field is a nullable reference, and equals, hashCode and toString all accept nulls.
 */
package com.sysator.b.c.traffic;

import java.io.Serializable;
import java.util.Objects;

public final class AlertObserverState implements Serializable {
    public final String rawMessage;
    public final String instruction;
    public final Float distance;
    public final Float restriction;

    public AlertObserverState(String rawMessage, String instruction, Float distance, Float restriction) {
        this.rawMessage = rawMessage;
        this.instruction = instruction;
        this.distance = distance;
        this.restriction = restriction;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once. Any other type, or a null argument, fails the
        // instanceof test and returns false. The Float fields compare through Float.equals, so NaN
        // equals NaN but 0.0f and -0.0f differ.
        if (this != obj) {
            if (obj instanceof AlertObserverState) {
                AlertObserverState alertObserverState = (AlertObserverState) obj;
                if (Objects.equals(this.rawMessage, alertObserverState.rawMessage) && Objects.equals(this.instruction, alertObserverState.instruction) && Objects.equals(this.distance, alertObserverState.distance) && Objects.equals(this.restriction, alertObserverState.restriction)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.rawMessage;
        // Folds the four fields as ((raw*31 + instruction)*31 + distance)*31 + restriction, with
        // null counting as 0, so equal states get equal hashes.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.instruction;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Float f = this.distance;
        hashCode = (hashCode + (f != null ? f.hashCode() : 0)) * 31;
        f = this.restriction;
        return hashCode + (f != null ? f.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AlertObserverState(rawMessage=" + this.rawMessage + ", instruction=" + this.instruction + ", distance=" + this.distance + ", restriction=" + this.restriction + ")";
    }
}
