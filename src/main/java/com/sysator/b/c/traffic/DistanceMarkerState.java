/*
 * Immutable value pairing a marker id with a distance kept as text and its unit, compared field by
 * field. All three fields accept null, and equals and hashCode treat null the same way, so equal
 * markers hash alike.
 */
package com.sysator.b.c.traffic;

import java.io.Serializable;
import java.util.Objects;

public final class DistanceMarkerState implements Serializable {
    public final String id;
    public final String distanceValue;
    public final Cor3DistanceUnit unitOfMeasure;

    /**
     * distanceValue is stored as the given string with no parsing or checking, so "1.0" and "1"
     * make unequal markers.
     */
    public DistanceMarkerState(String id, String distanceValue, Cor3DistanceUnit unitOfMeasure) {
        this.id = id;
        this.distanceValue = distanceValue;
        this.unitOfMeasure = unitOfMeasure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DistanceMarkerState) {
                DistanceMarkerState distanceMarkerState = (DistanceMarkerState) obj;
                if (Objects.equals(this.id, distanceMarkerState.id) && Objects.equals(this.distanceValue, distanceMarkerState.distanceValue) && Objects.equals(this.unitOfMeasure, distanceMarkerState.unitOfMeasure)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // i stays 0 when unitOfMeasure is null, and the result is (id*31 + distanceValue)*31 +
        // unit.
        int i = 0;
        String str = this.id;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.distanceValue;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Cor3DistanceUnit cor3DistanceUnit = this.unitOfMeasure;
        if (cor3DistanceUnit != null) {
            i = cor3DistanceUnit.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "DistanceMarkerState(id=" + this.id + ", distanceValue=" + this.distanceValue + ", unitOfMeasure=" + this.unitOfMeasure + ")";
    }
}
