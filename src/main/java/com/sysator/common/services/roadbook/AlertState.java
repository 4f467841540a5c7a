/*
 * Immutable, serializable value for one alert: an optional raw message, distance and restriction,
 * plus a required kind from AlertType. The public no-argument constructor gives an empty NONE
 * alert with every nullable part null, and the create factory builds any other alert. Both go
 * through the private constructor, which rejects a null type. Equality and hashing cover all four
 * fields.
 */
package com.sysator.common.services.roadbook;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AlertState implements Serializable {

  public enum AlertType {
    NONE,
    ZONE_START,
    ZONE_END,
    FIXED
  }

  public final String rawMessage;
  /**
   * Boxed and nullable, like restriction below, so callers must null-check what the getters
   * return.
   */
  private final Float distance;
  private final Float restriction;
  private final AlertState.AlertType type;

  private AlertState(String rawMessage, Float distance, Float restriction, AlertType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.rawMessage = rawMessage;
      this.distance = distance;
      this.restriction = restriction;
    this.type = type;
  }

  public final Float getDistance() {
    return this.distance;
  }

  public final Float getRestriction() {
    return this.restriction;
  }

  public AlertState() {
    this(null, null, null, AlertState.AlertType.NONE);
  }

  public final AlertState.AlertType getType() {
    return this.type;
  }

  public static AlertState create(String rawMessage, Float distance, Float restriction, AlertType type) {
      Intrinsics.checkNotNullParameter(type, "type");
    return new AlertState(rawMessage, distance, restriction, type);
  }

  /**
   * Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so two default
   * alerts compare equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AlertState)) {
      return false;
    }
    AlertState other = (AlertState) o;
    return Intrinsics.areEqual((Object) this.rawMessage, (Object) other.rawMessage)
        && Intrinsics.areEqual((Object) this.distance, (Object) other.distance)
        && Intrinsics.areEqual((Object) this.restriction, (Object) other.restriction)
        && Intrinsics.areEqual(this.type, other.type);
  }

  @Override
  public final int hashCode() {
    int result = this.rawMessage != null ? this.rawMessage.hashCode() : 0;
    result = result * 31 + (this.distance != null ? this.distance.hashCode() : 0);
    result = result * 31 + (this.restriction != null ? this.restriction.hashCode() : 0);
    // type cannot be null after construction, so this branch always hashes the enum constant.
    result = result * 31 + (this.type != null ? this.type.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The label prefix is AlertObserverState, not the class name, so anything matching log text
    // must use that prefix.
    return "AlertObserverState(rawMessage=" + this.rawMessage + ", distance=" + this.distance + ", restriction="
        + this.restriction + ", type=" + this.type + ")";
  }
}
