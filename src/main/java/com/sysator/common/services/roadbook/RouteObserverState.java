/*
 * Carries one snapshot of route-guidance data as 41 values that are set once through the
 * constructor and then read directly or through four getters. The object does not compute
 * anything: it stores what the caller passes, with no checks and no copies. The no-argument
 * constructor builds an empty default with nulls, false, zeros and empty lists. equals, hashCode
 * and toString all walk the same 41 fields in declaration order, so any field added to the class
 * has to be added to all four member lists and to both constructors to keep equality and hashing
 * consistent.
 */
package com.sysator.common.services.roadbook;

import com.sysator.json.JsonPoint;
import com.sysator.b.c.traffic.RouteLane;
import com.sysator.b.c.traffic.TowardsInfo;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance works only if every non-null value it holds is itself serializable,
 * including the list elements and the StreetInfo, Maneuver, Instruction, RouteLane, TowardsInfo
 * and JsonPoint objects.
 */
public final class RouteObserverState implements Serializable {

    public final String lastMessageRaw;
    public final boolean reroutingRecommended;
    /**
     * Private, unlike most fields, so outside code reads it through getLastRouteInstructionId;
     * equals, hashCode and toString still include it.
     */
    private final String lastRouteInstructionId;
    public final Float currentSpeed;
    public final Float speedLimit;
    public final boolean isTruckSpeedLimit;
    public final List<StreetInfo> destinationStreetInfo;
    public final List<StreetInfo> currentStreetInfo;
    public final String countryCode;
    public final boolean tunnelMode;
    /**
     * The only field not declared final, so holders of the instance can replace it after
     * construction; equals, hashCode and toString read whatever it holds at the moment of the
     * call, so replacing it changes the hash of an object already stored in a hash-based
     * collection.
     */
    public Maneuver maneuver;
    public final Integer instructionVisibilityCount;
    public final String translatedManeuver;
    public final List<Instruction> followingInstructions;
    /**
     * This field and the two private fields below it are exposed only through their getters; null
     * means the value was not supplied, which is distinct from 0f.
     */
    private final Float distanceToInstruction;
    private final Float distanceToDestination;
    public final Float delayToDestination;
    private final Float timeToDestination;
    public final Float timeToInstruction;
    public final Float progressToInstruction;
    public final List<RouteLane> lanes;
    public final TowardsInfo towardsInfo;
    public final List<String> activeSignposts;
    public final List<String> inactiveSignposts;
    public final boolean shouldAbortNavigation;
    public final boolean isUTurnRecommended;
    public final boolean gpsSignalLost;
    public final String currentAreaId;
    public final String currentEdgeId;
    /**
     * Each inner list is one group of street names; the outer list may be empty but is never
     * wrapped or copied.
     */
    public final List<List<String>> nextIntersectionStreets;
    public final boolean tollRoad;
    /**
     * The three long counters are primitives, so they cannot be null and default to 0 in the
     * no-argument constructor.
     */
    public final long movingTime;
    public final long stoppedTime;
    public final long totalDistance;
    public final Float travelledDistance;
    public final List<String> activeJunctionViews;
    public final JsonPoint lastKnownLocation;
    public final Float lastKnownOrientation;
    public final Float snapCourseOverGround;
    public final String timeZone;
    public final String dstObserved;

    /**
     * Every argument is stored as the same reference that was passed in, with no null checks and
     * no defensive copies. A list the caller keeps and later modifies therefore changes what this
     * state reports and what equals and hashCode return.
     */
    public RouteObserverState(String lastMessageRaw, boolean reroutingRecommended,
                              final String lastRouteInstructionId,
                              Float currentSpeed,
                              Float speedLimit,
                              boolean isTruckSpeedLimit,
                              List<StreetInfo> destinationStreetInfo,
                              List<StreetInfo> currentStreetInfo,
                              final String countryCode,
                              boolean tunnelMode,
                              Maneuver maneuver,
                              final Integer instructionVisibilityCount,
                              final String translatedManeuver,
                              List<Instruction> followingInstructions,
                              Float distanceToInstruction,
                              Float distanceToDestination,
                              Float delayToDestination,
                              Float timeToDestination,
                              Float timeToInstruction,
                              Float progressToInstruction,
                              List<RouteLane> lanes,
                              final TowardsInfo towardsInfo,
                              List<String> activeSignposts,
                              List<String> inactiveSignposts,
                              boolean shouldAbortNavigation,
                              boolean isUTurnRecommended,
                              boolean gpsSignalLost,
                              final String currentAreaId,
                              final String currentEdgeId,
                              List<? extends List<String>> nextIntersectionStreets,
                              final boolean tollRoad,
                              final long movingTime,
                              final long stoppedTime,
                              final long totalDistance,
                              final Float travelledDistance,
                              final List<String> activeJunctionViews,
                              final JsonPoint lastKnownLocation,
                              final Float lastKnownOrientation,
                              final Float snapCourseOverGround,
                              final String timeZone,
                              final String dstObserved) {
        this.lastMessageRaw = lastMessageRaw;
        this.reroutingRecommended = reroutingRecommended;
        this.lastRouteInstructionId = lastRouteInstructionId;
        this.currentSpeed = currentSpeed;
        this.speedLimit = speedLimit;
        this.isTruckSpeedLimit = isTruckSpeedLimit;
        this.destinationStreetInfo = destinationStreetInfo;
        this.currentStreetInfo = currentStreetInfo;
        this.countryCode = countryCode;
        this.tunnelMode = tunnelMode;
        this.maneuver = maneuver;
        this.instructionVisibilityCount = instructionVisibilityCount;
        this.translatedManeuver = translatedManeuver;
        this.followingInstructions = followingInstructions;
        this.distanceToInstruction = distanceToInstruction;
        this.distanceToDestination = distanceToDestination;
        this.delayToDestination = delayToDestination;
        this.timeToDestination = timeToDestination;
        this.timeToInstruction = timeToInstruction;
        this.progressToInstruction = progressToInstruction;
        this.lanes = lanes;
        this.towardsInfo = towardsInfo;
        this.activeSignposts = activeSignposts;
        this.inactiveSignposts = inactiveSignposts;
        this.shouldAbortNavigation = shouldAbortNavigation;
        this.isUTurnRecommended = isUTurnRecommended;
        this.gpsSignalLost = gpsSignalLost;
        this.currentAreaId = currentAreaId;
        this.currentEdgeId = currentEdgeId;
        // The wildcard parameter accepts any list whose elements are lists of strings. The cast
        // through the raw List type reinterprets that same object as List<List<String>> without
        // copying it or checking its elements.
        this.nextIntersectionStreets = (List<List<String>>) (List) nextIntersectionStreets;
        this.tollRoad = tollRoad;
        this.movingTime = movingTime;
        this.stoppedTime = stoppedTime;
        this.totalDistance = totalDistance;
        this.travelledDistance = travelledDistance;
        this.activeJunctionViews = activeJunctionViews;
        this.lastKnownLocation = lastKnownLocation;
        this.lastKnownOrientation = lastKnownOrientation;
        this.snapCourseOverGround = snapCourseOverGround;
        this.timeZone = timeZone;
        this.dstObserved = dstObserved;

    }

    /**
     * The region code of the route position, which the engine reports as the country code.
     */
    public final String getRegionCode() {
        return this.countryCode;
    }

    /**
     * Returns the stored reference unchanged, null when the constructor received null.
     */
    public final String getLastRouteInstructionId() {
        return this.lastRouteInstructionId;
    }

    /**
     * Returns the boxed value as stored, so callers must handle null before unboxing to float.
     */
    public final Float getDistanceToInstruction() {
        return this.distanceToInstruction;
    }

    /**
     * Same contract as getDistanceToInstruction: the boxed value or null, never a substituted
     * default.
     */
    public final Float getDistanceToDestination() {
        return this.distanceToDestination;
    }

    /**
     * Null means no time was supplied; a value of 0f is passed through as a real value.
     */
    public final Float getTimeToDestination() {
        return this.timeToDestination;
    }

    /**
     * Builds the default state. Every String, Float, Integer, Maneuver, TowardsInfo and JsonPoint
     * is null, every boolean is false, and every long is 0L. Each of the eight list fields is the
     * shared EmptyList.INSTANCE. Because List.equals compares elements, a default state equals one
     * built by the full constructor with the same nulls and falses and new empty ArrayLists.
     */
    public RouteObserverState() {
        this((String)null, false, (String)null, (Float)null, (Float)null, false, (List)EmptyList.INSTANCE, (List)EmptyList.INSTANCE, (String)null, false, (Maneuver)null, (Integer)null, (String)null, (List)EmptyList.INSTANCE, (Float)null, (Float)null, (Float)null, (Float)null, (Float)null, (Float)null, (List)EmptyList.INSTANCE, (TowardsInfo)null, (List)EmptyList.INSTANCE, (List)EmptyList.INSTANCE, false, false, false, (String)null, (String)null, (List)EmptyList.INSTANCE, false, 0L, 0L, 0L, (Float)null, (List)EmptyList.INSTANCE, (JsonPoint)null, (Float)null, (Float)null, (String)null, (String)null);
    }

    @Override
    public final boolean equals(Object other) {
        // The reference check comes first, so comparing an object with itself returns true without
        // reading any field.
        if(this != other) {
            // Any non-RouteObserverState argument, including null, falls through to false.
            if(other instanceof RouteObserverState) {
                RouteObserverState that = (RouteObserverState)other;
                // Intrinsics.areEqual is a null-safe equals, so two nulls match and a null never
                // matches a value. The boxed Float fields compare through Float.equals, which
                // treats NaN as equal to NaN and treats 0.0f and -0.0f as different. Booleans and
                // longs compare with ==.
                if(Intrinsics.areEqual(this.lastMessageRaw, that.lastMessageRaw) && this.reroutingRecommended == that.reroutingRecommended && Intrinsics.areEqual(this.lastRouteInstructionId, that.lastRouteInstructionId) && Intrinsics.areEqual(this.currentSpeed, that.currentSpeed) && Intrinsics.areEqual(this.speedLimit, that.speedLimit) && this.isTruckSpeedLimit == that.isTruckSpeedLimit && Intrinsics.areEqual(this.destinationStreetInfo, that.destinationStreetInfo) && Intrinsics.areEqual(this.currentStreetInfo, that.currentStreetInfo) && Intrinsics.areEqual(this.countryCode, that.countryCode) && this.tunnelMode == that.tunnelMode && Intrinsics.areEqual(this.maneuver, that.maneuver) && Intrinsics.areEqual(this.instructionVisibilityCount, that.instructionVisibilityCount) && Intrinsics.areEqual(this.translatedManeuver, that.translatedManeuver) && Intrinsics.areEqual(this.followingInstructions, that.followingInstructions) && Intrinsics.areEqual(this.distanceToInstruction, that.distanceToInstruction) && Intrinsics.areEqual(this.distanceToDestination, that.distanceToDestination) && Intrinsics.areEqual(this.delayToDestination, that.delayToDestination) && Intrinsics.areEqual(this.timeToDestination, that.timeToDestination) && Intrinsics.areEqual(this.timeToInstruction, that.timeToInstruction) && Intrinsics.areEqual(this.progressToInstruction, that.progressToInstruction) && Intrinsics.areEqual(this.lanes, that.lanes) && Intrinsics.areEqual(this.towardsInfo, that.towardsInfo) && Intrinsics.areEqual(this.activeSignposts, that.activeSignposts) && Intrinsics.areEqual(this.inactiveSignposts, that.inactiveSignposts) && this.shouldAbortNavigation == that.shouldAbortNavigation && this.isUTurnRecommended == that.isUTurnRecommended && this.gpsSignalLost == that.gpsSignalLost && Intrinsics.areEqual(this.currentAreaId, that.currentAreaId) && Intrinsics.areEqual(this.currentEdgeId, that.currentEdgeId) && Intrinsics.areEqual(this.nextIntersectionStreets, that.nextIntersectionStreets) && this.tollRoad == that.tollRoad && this.movingTime == that.movingTime && this.stoppedTime == that.stoppedTime && this.totalDistance == that.totalDistance && Intrinsics.areEqual(this.travelledDistance, that.travelledDistance) && Intrinsics.areEqual(this.activeJunctionViews, that.activeJunctionViews) && Intrinsics.areEqual(this.lastKnownLocation, that.lastKnownLocation) && Intrinsics.areEqual(this.lastKnownOrientation, that.lastKnownOrientation) && Intrinsics.areEqual(this.snapCourseOverGround, that.snapCourseOverGround) && Intrinsics.areEqual(this.timeZone, that.timeZone) && Intrinsics.areEqual(this.dstObserved, that.dstObserved)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 accumulation over the same fields and order as equals, so
        // objects that are equal produce the same hash. A null field contributes 0.
        int result = this.lastMessageRaw != null ? this.lastMessageRaw.hashCode() : 0;
        // Booleans add 1 for true and 0 for false, which is not the 1231/1237 that
        // Boolean.hashCode would give.
        result = result * 31 + (this.reroutingRecommended ? 1 : 0);
        result = result * 31 + (this.lastRouteInstructionId != null ? this.lastRouteInstructionId.hashCode() : 0);
        result = result * 31 + (this.currentSpeed != null ? this.currentSpeed.hashCode() : 0);
        result = result * 31 + (this.speedLimit != null ? this.speedLimit.hashCode() : 0);
        result = result * 31 + (this.isTruckSpeedLimit ? 1 : 0);
        result = result * 31 + (this.destinationStreetInfo != null ? this.destinationStreetInfo.hashCode() : 0);
        result = result * 31 + (this.currentStreetInfo != null ? this.currentStreetInfo.hashCode() : 0);
        result = result * 31 + (this.countryCode != null ? this.countryCode.hashCode() : 0);
        result = result * 31 + (this.tunnelMode ? 1 : 0);
        result = result * 31 + (this.maneuver != null ? this.maneuver.hashCode() : 0);
        result = result * 31 + (this.instructionVisibilityCount != null ? this.instructionVisibilityCount.hashCode() : 0);
        result = result * 31 + (this.translatedManeuver != null ? this.translatedManeuver.hashCode() : 0);
        result = result * 31 + (this.followingInstructions != null ? this.followingInstructions.hashCode() : 0);
        result = result * 31 + (this.distanceToInstruction != null ? this.distanceToInstruction.hashCode() : 0);
        result = result * 31 + (this.distanceToDestination != null ? this.distanceToDestination.hashCode() : 0);
        result = result * 31 + (this.delayToDestination != null ? this.delayToDestination.hashCode() : 0);
        result = result * 31 + (this.timeToDestination != null ? this.timeToDestination.hashCode() : 0);
        result = result * 31 + (this.timeToInstruction != null ? this.timeToInstruction.hashCode() : 0);
        result = result * 31 + (this.progressToInstruction != null ? this.progressToInstruction.hashCode() : 0);
        result = result * 31 + (this.lanes != null ? this.lanes.hashCode() : 0);
        result = result * 31 + (this.towardsInfo != null ? this.towardsInfo.hashCode() : 0);
        result = result * 31 + (this.activeSignposts != null ? this.activeSignposts.hashCode() : 0);
        result = result * 31 + (this.inactiveSignposts != null ? this.inactiveSignposts.hashCode() : 0);
        result = result * 31 + (this.shouldAbortNavigation ? 1 : 0);
        result = result * 31 + (this.isUTurnRecommended ? 1 : 0);
        result = result * 31 + (this.gpsSignalLost ? 1 : 0);
        result = result * 31 + (this.currentAreaId != null ? this.currentAreaId.hashCode() : 0);
        result = result * 31 + (this.currentEdgeId != null ? this.currentEdgeId.hashCode() : 0);
        result = result * 31 + (this.nextIntersectionStreets != null ? this.nextIntersectionStreets.hashCode() : 0);
        result = result * 31 + (this.tollRoad ? 1 : 0);
        // Long.hashCode folds the high 32 bits into the low 32 bits. For example, a movingTime of
        // 5 adds 5, while 4294967296 (2^32) adds 1, because 2^32 ^ 1 truncated to an int is 1.
        result = result * 31 + Long.hashCode(this.movingTime);
        result = result * 31 + Long.hashCode(this.stoppedTime);
        result = result * 31 + Long.hashCode(this.totalDistance);
        result = result * 31 + (this.travelledDistance != null ? this.travelledDistance.hashCode() : 0);
        result = result * 31 + (this.activeJunctionViews != null ? this.activeJunctionViews.hashCode() : 0);
        result = result * 31 + (this.lastKnownLocation != null ? this.lastKnownLocation.hashCode() : 0);
        result = result * 31 + (this.lastKnownOrientation != null ? this.lastKnownOrientation.hashCode() : 0);
        result = result * 31 + (this.snapCourseOverGround != null ? this.snapCourseOverGround.hashCode() : 0);
        result = result * 31 + (this.timeZone != null ? this.timeZone.hashCode() : 0);
        result = result * 31 + (this.dstObserved != null ? this.dstObserved.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints all 41 fields as name=value pairs in declaration order; nulls appear as "null"
        // and lists use their own toString.
        return "RouteObserverState(lastMessageRaw=" + this.lastMessageRaw + ", reroutingRecommended=" + this.reroutingRecommended + ", lastRouteInstructionId=" + this.lastRouteInstructionId + ", currentSpeed=" + this.currentSpeed + ", speedLimit=" + this.speedLimit + ", isTruckSpeedLimit=" + this.isTruckSpeedLimit + ", destinationStreetInfo=" + this.destinationStreetInfo + ", currentStreetInfo=" + this.currentStreetInfo + ", countryCode=" + this.countryCode + ", tunnelMode=" + this.tunnelMode + ", maneuver=" + this.maneuver + ", instructionVisibilityCount=" + this.instructionVisibilityCount + ", translatedManeuver=" + this.translatedManeuver + ", followingInstructions=" + this.followingInstructions + ", distanceToInstruction=" + this.distanceToInstruction + ", distanceToDestination=" + this.distanceToDestination + ", delayToDestination=" + this.delayToDestination + ", timeToDestination=" + this.timeToDestination + ", timeToInstruction=" + this.timeToInstruction + ", progressToInstruction=" + this.progressToInstruction + ", lanes=" + this.lanes + ", towardsInfo=" + this.towardsInfo + ", activeSignposts=" + this.activeSignposts + ", inactiveSignposts=" + this.inactiveSignposts + ", shouldAbortNavigation=" + this.shouldAbortNavigation + ", isUTurnRecommended=" + this.isUTurnRecommended + ", gpsSignalLost=" + this.gpsSignalLost + ", currentAreaId=" + this.currentAreaId + ", currentEdgeId=" + this.currentEdgeId + ", nextIntersectionStreets=" + this.nextIntersectionStreets + ", tollRoad=" + this.tollRoad + ", movingTime=" + this.movingTime + ", stoppedTime=" + this.stoppedTime + ", totalDistance=" + this.totalDistance + ", travelledDistance=" + this.travelledDistance + ", activeJunctionViews=" + this.activeJunctionViews + ", lastKnownLocation=" + this.lastKnownLocation + ", lastKnownOrientation=" + this.lastKnownOrientation + ", snapCourseOverGround=" + this.snapCourseOverGround + ", timeZone=" + this.timeZone + ", dstObserved=" + this.dstObserved + ")";
    }
}
