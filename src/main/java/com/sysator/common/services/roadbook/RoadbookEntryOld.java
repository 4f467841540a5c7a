/*
 * Immutable, serializable row of a roadbook, built by RoadbookLoader from a route-profile
 * RoadbookEntry. It holds the prompt text from the speech service, a car flag, the instruction id,
 * distance and time, exit and street text, the Maneuver, toll, motorway and ferry flags, traffic
 * delay, distance and severity, a towards text and an optional checkpoint place. Only the text,
 * the id and the Maneuver are checked for null. Equality, hashing and toString cover all sixteen
 * fields.
 */
package com.sysator.common.services.roadbook;

import com.sysator.common.services.search2.SearchResult;
import com.sysator.route.profile.RoadbookEntry;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RoadbookEntryOld implements Serializable {

  public final String translatedManeuver;
  /**
   * The loader sets this to the opposite of the routing options' pedestrian flag.
   */
  public final boolean isCar;
  public final String routeInstructionId;
  /**
   * The loader writes 0 when the source distance is null, so a missing distance and a real zero
   * look the same; time and both traffic figures are filled the same way.
   */
  public final float distance;
  private final float time;
  private final String exitNumber;
  private final String destinationStreetName;
  public final Maneuver maneuver;
  public final boolean toll;
  private final boolean motorway;
  private final boolean ferry;
  public final float trafficDelay;
  public final float trafficDistance;
  private final String towards;
  private final RoadbookEntry.TrafficSeverity trafficSeverity;
  /**
   * The loader sets this to the origin for a destination maneuver, the stop for a checkpoint
   * maneuver, and null otherwise.
   */
  public final SearchResult checkpoint;

  /**
   * Tests only the destination flag, so a checkpoint maneuver that carries a stop place still
   * returns false.
   */
  public final boolean hasCheckpoint() {
    return this.maneuver.instruction.destination && this.checkpoint != null;
  }

  public RoadbookEntryOld(
          String translatedManeuver,
          boolean isCar,
          String routeInstructionId,
          float distance,
          float time,
          String exitNumber,
          String destinationStreetName,
          Maneuver maneuver,
          boolean toll,
          boolean motorway,
          boolean ferry,
          float trafficDelay,
          float trafficDistance,
          String towards,
          RoadbookEntry.TrafficSeverity trafficSeverity,
          SearchResult checkpoint) {
      Intrinsics.checkNotNullParameter(translatedManeuver, "translatedManeuver");
      Intrinsics.checkNotNullParameter(routeInstructionId, "routeInstructionId");
      Intrinsics.checkNotNullParameter(maneuver, "maneuver");
      this.translatedManeuver = translatedManeuver;
    this.isCar = isCar;
    this.routeInstructionId = routeInstructionId;
    this.distance = distance;
    this.time = time;
    this.exitNumber = exitNumber;
    this.destinationStreetName = destinationStreetName;
    this.maneuver = maneuver;
    this.toll = toll;
    this.motorway = motorway;
    this.ferry = ferry;
    this.trafficDelay = trafficDelay;
    this.trafficDistance = trafficDistance;
    this.towards = towards;
    this.trafficSeverity = trafficSeverity;
    this.checkpoint = checkpoint;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RoadbookEntryOld)) {
      return false;
    }
    RoadbookEntryOld other = (RoadbookEntryOld) o;
    // Floats are compared with Float.compare to match their floatToIntBits hashing, so NaN equals
    // NaN and 0.0 differs from -0.0.
    return Intrinsics.areEqual((Object) this.translatedManeuver, (Object) other.translatedManeuver)
        && this.isCar == other.isCar
        && Intrinsics.areEqual((Object) this.routeInstructionId, (Object) other.routeInstructionId)
        && Float.compare(this.distance, other.distance) == 0
        && Float.compare(this.time, other.time) == 0
        && Intrinsics.areEqual((Object) this.exitNumber, (Object) other.exitNumber)
        && Intrinsics.areEqual((Object) this.destinationStreetName, (Object) other.destinationStreetName)
        && Intrinsics.areEqual(this.maneuver, other.maneuver)
        && this.toll == other.toll
        && this.motorway == other.motorway
        && this.ferry == other.ferry
        && Float.compare(this.trafficDelay, other.trafficDelay) == 0
        && Float.compare(this.trafficDistance, other.trafficDistance) == 0
        && Intrinsics.areEqual((Object) this.towards, (Object) other.towards)
        && Intrinsics.areEqual(this.trafficSeverity, other.trafficSeverity)
        && Intrinsics.areEqual(this.checkpoint, other.checkpoint);
  }

  @Override
  public final int hashCode() {
    // Booleans hash as 1 or 0, floats by their bit pattern and nulls as 0, combined by the usual
    // multiply-by-31 chain.
    int result = this.translatedManeuver != null ? this.translatedManeuver.hashCode() : 0;
    result = result * 31 + (this.isCar ? 1 : 0);
    result = result * 31 + (this.routeInstructionId != null ? this.routeInstructionId.hashCode() : 0);
    result = result * 31 + Float.floatToIntBits(this.distance);
    result = result * 31 + Float.floatToIntBits(this.time);
    result = result * 31 + (this.exitNumber != null ? this.exitNumber.hashCode() : 0);
    result = result * 31 + (this.destinationStreetName != null ? this.destinationStreetName.hashCode() : 0);
    result = result * 31 + (this.maneuver != null ? this.maneuver.hashCode() : 0);
    result = result * 31 + (this.toll ? 1 : 0);
    result = result * 31 + (this.motorway ? 1 : 0);
    result = result * 31 + (this.ferry ? 1 : 0);
    result = result * 31 + Float.floatToIntBits(this.trafficDelay);
    result = result * 31 + Float.floatToIntBits(this.trafficDistance);
    result = result * 31 + (this.towards != null ? this.towards.hashCode() : 0);
    result = result * 31 + (this.trafficSeverity != null ? this.trafficSeverity.hashCode() : 0);
    result = result * 31 + (this.checkpoint != null ? this.checkpoint.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "RoadbookEntryOld(translatedManeuver=" + this.translatedManeuver + ", isCar=" + this.isCar
        + ", routeInstructionId=" + this.routeInstructionId + ", distance=" + this.distance + ", time=" + this.time
        + ", exitNumber=" + this.exitNumber + ", destinationStreetName=" + this.destinationStreetName
        + ", maneuver=" + this.maneuver + ", toll=" + this.toll + ", motorway=" + this.motorway + ", ferry="
        + this.ferry + ", trafficDelay=" + this.trafficDelay + ", trafficDistance=" + this.trafficDistance
        + ", towards=" + this.towards + ", trafficSeverity=" + this.trafficSeverity + ", checkpoint="
        + this.checkpoint + ")";
  }
}
