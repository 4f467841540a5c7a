/*
 * Represents one step of a route: the maneuver, distance and time, street and exit naming, toll,
 * motorway and ferry flags, and optional traffic details with a TrafficSeverity. It is an
 * immutable value; only the instruction id and the maneuver are checked for null. Its equals,
 * hashCode and toString use all fifteen fields in declaration order. Unlike the other route types
 * here, it is not Serializable.
 */
package com.sysator.route.profile;

import com.sysator.b.c.traffic.ManeuverType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RoadbookEntry {
    public final String routeInstructionId;

    public final ManeuverType instruction;

    public final Float distance;

    public final Float time;

    public final Integer turnNumber;

    /**
     * Kept as a string, so any text survives unchanged and compares by String.equals.
     */
    public final String exitNumber;

    /**
     * Held alongside destinationStreetNames as a separate field, and equals requires both to
     * match.
     */
    public final String destinationStreetName;

    /**
     * Primitive flags; hashCode adds 1 for true and 0 for false for each.
     */
    public final boolean toll;

    public final boolean motorway;

    public final boolean ferry;

    /**
     * The traffic fields are nullable independently, so an entry can carry a severity with no
     * delay or distance, and equals compares each one separately.
     */
    public final Float trafficDelay;

    public final Float trafficDistance;

    public final TrafficSeverity trafficSeverity;
    public final String towards;
    public final List<String> destinationStreetNames;

    /**
     * Only routeInstructionId and instruction are required; every other reference may be null, and
     * the list is stored without a null check.
     */
    public RoadbookEntry(String routeInstructionId, ManeuverType instruction, Float distance, Float time, Integer turnNumber, String exitNumber, String destinationStreetName, boolean toll, boolean motorway, boolean ferry, Float trafficDelay, Float trafficDistance, TrafficSeverity trafficSeverity, String towards, List<String> destinationStreetNames) {
        Intrinsics.checkNotNullParameter(routeInstructionId, "routeInstructionId");
        Intrinsics.checkNotNullParameter(instruction, "instruction");
        this.routeInstructionId = routeInstructionId;
        this.instruction = instruction;
        this.distance = distance;
        this.time = time;
        this.turnNumber = turnNumber;
        this.exitNumber = exitNumber;
        this.destinationStreetName = destinationStreetName;
        this.toll = toll;
        this.motorway = motorway;
        this.ferry = ferry;
        this.trafficDelay = trafficDelay;
        this.trafficDistance = trafficDistance;
        this.trafficSeverity = trafficSeverity;
        this.towards = towards;
        this.destinationStreetNames = destinationStreetNames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RoadbookEntry)) {
                return false;
            }
            RoadbookEntry other = (RoadbookEntry) obj;
            // Flags compare with ==, and boxed floats with Float.equals, so a NaN delay equals
            // another NaN delay and 0.0f differs from -0.0f.
            return Intrinsics.areEqual((Object) this.routeInstructionId, (Object) other.routeInstructionId) && Intrinsics.areEqual(this.instruction, other.instruction) && Intrinsics.areEqual((Object) this.distance, (Object) other.distance) && Intrinsics.areEqual((Object) this.time, (Object) other.time) && Intrinsics.areEqual(this.turnNumber, other.turnNumber) && Intrinsics.areEqual((Object) this.exitNumber, (Object) other.exitNumber) && Intrinsics.areEqual((Object) this.destinationStreetName, (Object) other.destinationStreetName) && this.toll == other.toll && this.motorway == other.motorway && this.ferry == other.ferry && Intrinsics.areEqual((Object) this.trafficDelay, (Object) other.trafficDelay) && Intrinsics.areEqual((Object) this.trafficDistance, (Object) other.trafficDistance) && Intrinsics.areEqual(this.trafficSeverity, other.trafficSeverity) && Intrinsics.areEqual((Object) this.towards, (Object) other.towards) && Intrinsics.areEqual(this.destinationStreetNames, other.destinationStreetNames);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String routeInstructionId = this.routeInstructionId;
        // For example, with only routeInstructionId and instruction set and all flags false, the
        // id hash is multiplied by 31 fourteen times and the maneuver hash thirteen times, with
        // int overflow wrapping, while every other term adds 0.
        int hash = (routeInstructionId != null ? routeInstructionId.hashCode() : 0) * 31;
        ManeuverType instruction = this.instruction;
        int hash2 = (hash + (instruction != null ? instruction.hashCode() : 0)) * 31;
        Float distance = this.distance;
        int hash3 = (hash2 + (distance != null ? distance.hashCode() : 0)) * 31;
        Float time = this.time;
        int hash4 = (hash3 + (time != null ? time.hashCode() : 0)) * 31;
        Integer turnNumber = this.turnNumber;
        int hash5 = (hash4 + (turnNumber != null ? turnNumber.hashCode() : 0)) * 31;
        String exitNumber = this.exitNumber;
        int hash6 = (hash5 + (exitNumber != null ? exitNumber.hashCode() : 0)) * 31;
        String destinationStreetName = this.destinationStreetName;
        int hash7 = (hash6 + (destinationStreetName != null ? destinationStreetName.hashCode() : 0)) * 31;
        // Toll adds 1 when true before the multiplier, so toggling it changes the hash by 31 to
        // the seventh power, wrapped to int.
        int tollHash = this.toll ? 1 : 0;
        int hash8 = (hash7 + tollHash) * 31;
        int motorwayHash = this.motorway ? 1 : 0;
        int hash9 = (hash8 + motorwayHash) * 31;
        int ferryHash = this.ferry ? 1 : 0;
        int hash10 = (hash9 + ferryHash) * 31;
        Float trafficDelay = this.trafficDelay;
        int hash11 = (hash10 + (trafficDelay != null ? trafficDelay.hashCode() : 0)) * 31;
        Float trafficDistance = this.trafficDistance;
        int hash12 = (hash11 + (trafficDistance != null ? trafficDistance.hashCode() : 0)) * 31;
        TrafficSeverity trafficSeverity = this.trafficSeverity;
        // Enum hashCode is an identity hash, so entries with equal fields share a hash within one
        // process but not across processes.
        int hash13 = (hash12 + (trafficSeverity != null ? trafficSeverity.hashCode() : 0)) * 31;
        String towards = this.towards;
        int hash14 = (hash13 + (towards != null ? towards.hashCode() : 0)) * 31;
        List<String> destinationStreetNames = this.destinationStreetNames;
        return hash14 + (destinationStreetNames != null ? destinationStreetNames.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RoadbookEntry(routeInstructionId=" + this.routeInstructionId + ", instruction=" + this.instruction + ", distance=" + this.distance + ", time=" + this.time + ", turnNumber=" + this.turnNumber + ", exitNumber=" + this.exitNumber + ", destinationStreetName=" + this.destinationStreetName + ", toll=" + this.toll + ", motorway=" + this.motorway + ", ferry=" + this.ferry + ", trafficDelay=" + this.trafficDelay + ", trafficDistance=" + this.trafficDistance + ", trafficSeverity=" + this.trafficSeverity + ", towards=" + this.towards + ", destinationStreetNames=" + this.destinationStreetNames + ")";
    }

    /**
     * NONE is a distinct constant, so a null trafficSeverity and NONE are not equal in equals.
     */
    public enum TrafficSeverity {
        HIGH,
        MEDIUM,
        NONE
    }
}
