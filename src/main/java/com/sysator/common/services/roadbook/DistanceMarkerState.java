/*
 * Serializable copy of a distance marker taken from the traffic-layer class of the same simple
 * name. The public constructor reads the source's id, distance text and unit, converts the unit to
 * this package's DistanceUnit, and passes all three to the private constructor, which rejects
 * nulls. Equality, hashing and toString cover the three fields.
 */
package com.sysator.common.services.roadbook;

import com.sysator.b.c.traffic.Cor3DistanceUnit;

import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceMarkerState implements Serializable {

  private final String id;
  /**
   * Kept as the text received, not parsed into a number.
   */
  private final String distanceValue;
  private final DistanceUnit unitOfMeasure;


  private DistanceMarkerState(String id, String distanceValue, DistanceUnit unitOfMeasure) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(distanceValue, "distanceValue");
      Intrinsics.checkNotNullParameter(unitOfMeasure, "unitOfMeasure");
    this.id = id;
    this.distanceValue = distanceValue;
    this.unitOfMeasure = unitOfMeasure;
  }

  /**
   * Reads the source's fields directly, so a null source throws NullPointerException before any
   * parameter check runs.
   */
  public DistanceMarkerState(com.sysator.b.c.traffic.DistanceMarkerState cor3DistanceMarkerState) {
    this(cor3DistanceMarkerState.id, cor3DistanceMarkerState.distanceValue, toDistanceUnit(cor3DistanceMarkerState.unitOfMeasure));
  }

  /**
   * Maps KM and MILES by name. Any other constant leaves the switch and throws
   * NoWhenBranchMatchedException, so a unit added on the traffic side needs a case here; a null
   * unit fails in the switch itself.
   */
  private static DistanceUnit toDistanceUnit(Cor3DistanceUnit cor3DistanceUnit) {
      switch (cor3DistanceUnit) {
          case KM:
              return DistanceUnit.KM;
          case MILES:
              return DistanceUnit.MILES;
      }
      throw new NoWhenBranchMatchedException();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DistanceMarkerState)) {
      return false;
    }
    DistanceMarkerState other = (DistanceMarkerState) o;
    return Intrinsics.areEqual((Object) this.id, (Object) other.id)
        && Intrinsics.areEqual((Object) this.distanceValue, (Object) other.distanceValue)
        && Intrinsics.areEqual(this.unitOfMeasure, other.unitOfMeasure);
  }

  @Override
  public final int hashCode() {
    int result = this.id != null ? this.id.hashCode() : 0;
    result = result * 31 + (this.distanceValue != null ? this.distanceValue.hashCode() : 0);
    result = result * 31 + (this.unitOfMeasure != null ? this.unitOfMeasure.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "DistanceMarkerState(id=" + this.id + ", distanceValue=" + this.distanceValue + ", unitOfMeasure="
        + this.unitOfMeasure + ")";
  }
}
