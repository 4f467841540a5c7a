/*
 * Holds one set of route-observer values as nullable fields that are filled in a single step by
 * the long constructor and then only read. Every field is a reference or boxed type, so null marks
 * a value this instance does not carry, and the no-argument constructor builds an instance where
 * every field is null. equals, hashCode and toString each walk the same fields in the
 * constructor's order and treat nulls the same way. equals and hashCode must stay in step, so a
 * field added to one has to be added to the other. Lists and nested objects are kept by reference,
 * not copied.
 */
package com.sysator.b.c.traffic;

import com.sysator.common.base.optional.Optional;
import com.sysator.json.JsonPoint;
import java.io.Serializable;
import java.util.List;

/**
 * Being final, no subclass can add state, so the instanceof test in equals only ever matches this
 * exact class. Java serialization of an instance succeeds only if every non-null object it
 * references, including the list implementations and nested types, is itself serializable.
 */
public final class RouteObserverStateDeltas implements Serializable {
    public final String currentAreaId;
    public final String currentEdgeId;
    /**
     * Boxed types let each value be null. Unboxing a null one, as in if (tunnelMode) or turnNumber
     * + 1, throws NullPointerException, so a reader checks for null first.
     */
    public final Integer turnNumber;
    public final List<String> activeSignposts;
    public final List<String> inactiveSignposts;
    /**
     * Although this is an Optional, the no-argument constructor leaves it null rather than empty,
     * so readers must handle both a null field and an empty Optional.
     */
    public final Optional<ManeuverType> instruction;
    public final List<Instruction> followingInstructions;
    public final List<StreetInfo> destinationStreetInfo;
    public final List<StreetInfo> currentStreetInfo;
    public final TowardsInfo towardsInfo;
    public final Float snapCourseOverGround;
    public final Float lastKnownOrientation;
    public final JsonPoint lastKnownLocation;
    public final String timeZone;
    public final String dstObserved;
    public final String countryCode;
    public final String routeInstructionId;
    public final String rawMessage;
    public final Long movingTime;
    public final Long stoppedTime;
    /**
     * totalDistance is a Long while travelledDistance is a Float, so comparing or subtracting them
     * needs both null checks and a widening step.
     */
    public final Long totalDistance;
    public final Float travelledDistance;
    public final Float currentSpeed;
    public final Float legalSpeedLimit;
    public final Float timeToInstruction;
    public final Float timeToDestination;
    public final Float delayToDestination;
    public final List<RouteLane> laneInfo;
    public final List<String> activeJunctionViews;
    public final Float distanceToInstruction;
    public final Float distanceToDestination;
    /**
     * Private, unlike the fields around it, so only this class reads it. It still takes part in
     * equals, hashCode and toString.
     */
    private final List<Float> distanceToInstructions;
    public final Float progressToInstruction;
    public final Boolean isTruckSpeedLimit;
    public final Boolean tunnelMode;
    public final Boolean tollRoad;
    public final Boolean uTurnRecommended;
    public final Boolean reroutingRecommended;
    public final Boolean shouldAbortNavigation;
    public final Boolean gpsSignalLost;
    public final Integer instructionVisibilityCount;
    /**
     * Declared without a wildcard, although the constructor accepts List<? extends List<String>>.
     * The cast in the constructor stores the same list object and changes only its static type.
     */
    public final List<List<String>> nextIntersectionStreets;

    /**
     * The parameters come in a different order from the field declarations, and many share a type
     * (Float, Boolean, String), so a call that swaps two same-typed arguments still compiles.
     * Match arguments by parameter name. Each argument is stored as given, with no null check and
     * no copy, so later changes to a passed list show through this object.
     */
    public RouteObserverStateDeltas(String rawMessage,
                                    String routeInstructionId,
                                    Float currentSpeed,
                                    Float legalSpeedLimit,
                                    Boolean isTruckSpeedLimit,
                                    List<StreetInfo> destinationStreetInfo,
                                    List<StreetInfo> currentStreetInfo,
                                    String countryCode,
                                    Integer instructionVisibilityCount,
                                    Boolean tunnelMode,
                                    Optional<ManeuverType> instruction,
                                    Integer turnNumber,
                                    List<Instruction> followingInstructions,
                                    Float distanceToInstruction,
                                    Float distanceToDestination,
                                    Float delayToDestination,
                                    Float timeToDestination,
                                    Float timeToInstruction,
                                    Float progressToInstruction,
                                    List<RouteLane> laneInfo,
                                    TowardsInfo towardsInfo,
                                    List<String> activeSignposts,
                                    List<String> inactiveSignposts,
                                    Boolean shouldAbortNavigation,
                                    Boolean uTurnRecommended,
                                    Boolean gpsSignalLost,
                                    Boolean reroutingRecommended,
                                    List<Float> distanceToInstructions,
                                    String currentAreaId,
                                    String currentEdgeId,
                                    List<? extends List<String>> nextIntersectionStreets,
                                    Boolean tollRoad,
                                    Long movingTime,
                                    Long stoppedTime,
                                    Long totalDistance,
                                    Float travelledDistance,
                                    List<String> activeJunctionViews,
                                    JsonPoint lastKnownLocation,
                                    Float lastKnownOrientation,
                                    Float snapCourseOverGround,
                                    String timeZone,
                                    String dstObserved) {
        super();
        this.rawMessage = rawMessage;
        this.routeInstructionId = routeInstructionId;
        this.currentSpeed = currentSpeed;
        this.legalSpeedLimit = legalSpeedLimit;
        this.isTruckSpeedLimit = isTruckSpeedLimit;
        this.destinationStreetInfo = destinationStreetInfo;
        this.currentStreetInfo = currentStreetInfo;
        this.countryCode = countryCode;
        this.instructionVisibilityCount = instructionVisibilityCount;
        this.tunnelMode = tunnelMode;
        this.instruction = instruction;
        this.turnNumber = turnNumber;
        this.followingInstructions = followingInstructions;
        this.distanceToInstruction = distanceToInstruction;
        this.distanceToDestination = distanceToDestination;
        this.delayToDestination = delayToDestination;
        this.timeToDestination = timeToDestination;
        this.timeToInstruction = timeToInstruction;
        this.progressToInstruction = progressToInstruction;
        this.laneInfo = laneInfo;
        this.towardsInfo = towardsInfo;
        this.activeSignposts = activeSignposts;
        this.inactiveSignposts = inactiveSignposts;
        this.shouldAbortNavigation = shouldAbortNavigation;
        this.uTurnRecommended = uTurnRecommended;
        this.gpsSignalLost = gpsSignalLost;
        this.reroutingRecommended = reroutingRecommended;
        this.distanceToInstructions = distanceToInstructions;
        this.currentAreaId = currentAreaId;
        this.currentEdgeId = currentEdgeId;
        // the list is only read, so the wildcard list is held as List<List<String>>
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
     * Yields an instance whose every field is null, including instruction. The argument list must
     * keep exactly one null per constructor parameter, so adding a parameter means adding a null
     * here too.
     */
    public RouteObserverStateDeltas() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null);
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, including rawMessage in full. A null field
        // prints as the text null, and lists and nested objects print through their own toString.
        return "RouteObserverStateDeltas(rawMessage=" + rawMessage
                + ", routeInstructionId=" + routeInstructionId
                + ", currentSpeed=" + currentSpeed
                + ", legalSpeedLimit=" + legalSpeedLimit
                + ", isTruckSpeedLimit=" + isTruckSpeedLimit
                + ", destinationStreetInfo=" + destinationStreetInfo
                + ", currentStreetInfo=" + currentStreetInfo
                + ", countryCode=" + countryCode
                + ", instructionVisibilityCount=" + instructionVisibilityCount
                + ", tunnelMode=" + tunnelMode
                + ", instruction=" + instruction
                + ", turnNumber=" + turnNumber
                + ", followingInstructions=" + followingInstructions
                + ", distanceToInstruction=" + distanceToInstruction
                + ", distanceToDestination=" + distanceToDestination
                + ", delayToDestination=" + delayToDestination
                + ", timeToDestination=" + timeToDestination
                + ", timeToInstruction=" + timeToInstruction
                + ", progressToInstruction=" + progressToInstruction
                + ", laneInfo=" + laneInfo
                + ", towardsInfo=" + towardsInfo
                + ", activeSignposts=" + activeSignposts
                + ", inactiveSignposts=" + inactiveSignposts
                + ", shouldAbortNavigation=" + shouldAbortNavigation
                + ", uTurnRecommended=" + uTurnRecommended
                + ", gpsSignalLost=" + gpsSignalLost
                + ", reroutingRecommended=" + reroutingRecommended
                + ", distanceToInstructions=" + distanceToInstructions
                + ", currentAreaId=" + currentAreaId
                + ", currentEdgeId=" + currentEdgeId
                + ", nextIntersectionStreets=" + nextIntersectionStreets
                + ", tollRoad=" + tollRoad
                + ", movingTime=" + movingTime
                + ", stoppedTime=" + stoppedTime
                + ", totalDistance=" + totalDistance
                + ", travelledDistance=" + travelledDistance
                + ", activeJunctionViews=" + activeJunctionViews
                + ", lastKnownLocation=" + lastKnownLocation
                + ", lastKnownOrientation=" + lastKnownOrientation
                + ", snapCourseOverGround=" + snapCourseOverGround
                + ", timeZone=" + timeZone
                + ", dstObserved=" + dstObserved
                + ")";
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, which skips the field-by-field walk below.
        if (this == o) return true;
        // instanceof is false for null, so a null argument returns false here without any field
        // being touched.
        if (!(o instanceof RouteObserverStateDeltas)) return false;

        RouteObserverStateDeltas deltas = (RouteObserverStateDeltas) o;

        // Each check follows one null-safe pattern: two nulls match, a single null fails, and
        // otherwise the field type's own equals decides. The method returns at the first mismatch,
        // so later fields are not inspected.
        if (rawMessage != null ? !rawMessage.equals(deltas.rawMessage) : deltas.rawMessage != null)
            return false;
        if (routeInstructionId != null ? !routeInstructionId.equals(deltas.routeInstructionId) : deltas.routeInstructionId != null)
            return false;
        // Float.equals compares bit patterns. Two NaN speeds therefore count as equal, while 0.0f
        // and -0.0f do not, which differs from comparing with ==.
        if (currentSpeed != null ? !currentSpeed.equals(deltas.currentSpeed) : deltas.currentSpeed != null)
            return false;
        if (legalSpeedLimit != null ? !legalSpeedLimit.equals(deltas.legalSpeedLimit) : deltas.legalSpeedLimit != null)
            return false;
        if (isTruckSpeedLimit != null ? !isTruckSpeedLimit.equals(deltas.isTruckSpeedLimit) : deltas.isTruckSpeedLimit != null)
            return false;
        // List.equals compares element by element in order, each element through
        // StreetInfo.equals. The same entries in another order make the objects unequal.
        if (destinationStreetInfo != null ? !destinationStreetInfo.equals(deltas.destinationStreetInfo) : deltas.destinationStreetInfo != null)
            return false;
        if (currentStreetInfo != null ? !currentStreetInfo.equals(deltas.currentStreetInfo) : deltas.currentStreetInfo != null)
            return false;
        if (countryCode != null ? !countryCode.equals(deltas.countryCode) : deltas.countryCode != null)
            return false;
        if (instructionVisibilityCount != null ? !instructionVisibilityCount.equals(deltas.instructionVisibilityCount) : deltas.instructionVisibilityCount != null)
            return false;
        if (tunnelMode != null ? !tunnelMode.equals(deltas.tunnelMode) : deltas.tunnelMode != null)
            return false;
        // Decided by the Optional type's own equals. A null field and an empty Optional are
        // unequal, because the null branch requires the other side to be null as well.
        if (instruction != null ? !instruction.equals(deltas.instruction) : deltas.instruction != null)
            return false;
        if (turnNumber != null ? !turnNumber.equals(deltas.turnNumber) : deltas.turnNumber != null)
            return false;
        if (followingInstructions != null ? !followingInstructions.equals(deltas.followingInstructions) : deltas.followingInstructions != null)
            return false;
        if (distanceToInstruction != null ? !distanceToInstruction.equals(deltas.distanceToInstruction) : deltas.distanceToInstruction != null)
            return false;
        if (distanceToDestination != null ? !distanceToDestination.equals(deltas.distanceToDestination) : deltas.distanceToDestination != null)
            return false;
        if (delayToDestination != null ? !delayToDestination.equals(deltas.delayToDestination) : deltas.delayToDestination != null)
            return false;
        if (timeToDestination != null ? !timeToDestination.equals(deltas.timeToDestination) : deltas.timeToDestination != null)
            return false;
        if (timeToInstruction != null ? !timeToInstruction.equals(deltas.timeToInstruction) : deltas.timeToInstruction != null)
            return false;
        if (progressToInstruction != null ? !progressToInstruction.equals(deltas.progressToInstruction) : deltas.progressToInstruction != null)
            return false;
        if (laneInfo != null ? !laneInfo.equals(deltas.laneInfo) : deltas.laneInfo != null)
            return false;
        // Delegates to TowardsInfo.equals, which compares all six of its fields.
        if (towardsInfo != null ? !towardsInfo.equals(deltas.towardsInfo) : deltas.towardsInfo != null)
            return false;
        if (activeSignposts != null ? !activeSignposts.equals(deltas.activeSignposts) : deltas.activeSignposts != null)
            return false;
        if (inactiveSignposts != null ? !inactiveSignposts.equals(deltas.inactiveSignposts) : deltas.inactiveSignposts != null)
            return false;
        if (shouldAbortNavigation != null ? !shouldAbortNavigation.equals(deltas.shouldAbortNavigation) : deltas.shouldAbortNavigation != null)
            return false;
        if (uTurnRecommended != null ? !uTurnRecommended.equals(deltas.uTurnRecommended) : deltas.uTurnRecommended != null)
            return false;
        if (gpsSignalLost != null ? !gpsSignalLost.equals(deltas.gpsSignalLost) : deltas.gpsSignalLost != null)
            return false;
        if (reroutingRecommended != null ? !reroutingRecommended.equals(deltas.reroutingRecommended) : deltas.reroutingRecommended != null)
            return false;
        if (distanceToInstructions != null ? !distanceToInstructions.equals(deltas.distanceToInstructions) : deltas.distanceToInstructions != null)
            return false;
        if (currentAreaId != null ? !currentAreaId.equals(deltas.currentAreaId) : deltas.currentAreaId != null)
            return false;
        if (currentEdgeId != null ? !currentEdgeId.equals(deltas.currentEdgeId) : deltas.currentEdgeId != null)
            return false;
        // The nested lists compare recursively: the outer lists must match in size and order, and
        // each inner list element by element.
        if (nextIntersectionStreets != null ? !nextIntersectionStreets.equals(deltas.nextIntersectionStreets) : deltas.nextIntersectionStreets != null)
            return false;
        if (tollRoad != null ? !tollRoad.equals(deltas.tollRoad) : deltas.tollRoad != null)
            return false;
        if (movingTime != null ? !movingTime.equals(deltas.movingTime) : deltas.movingTime != null)
            return false;
        if (stoppedTime != null ? !stoppedTime.equals(deltas.stoppedTime) : deltas.stoppedTime != null)
            return false;
        if (totalDistance != null ? !totalDistance.equals(deltas.totalDistance) : deltas.totalDistance != null)
            return false;
        if (travelledDistance != null ? !travelledDistance.equals(deltas.travelledDistance) : deltas.travelledDistance != null)
            return false;
        if (activeJunctionViews != null ? !activeJunctionViews.equals(deltas.activeJunctionViews) : deltas.activeJunctionViews != null)
            return false;
        if (lastKnownLocation != null ? !lastKnownLocation.equals(deltas.lastKnownLocation) : deltas.lastKnownLocation != null)
            return false;
        if (lastKnownOrientation != null ? !lastKnownOrientation.equals(deltas.lastKnownOrientation) : deltas.lastKnownOrientation != null)
            return false;
        if (snapCourseOverGround != null ? !snapCourseOverGround.equals(deltas.snapCourseOverGround) : deltas.snapCourseOverGround != null)
            return false;
        if (timeZone != null ? !timeZone.equals(deltas.timeZone) : deltas.timeZone != null)
            return false;
        // The last field returns its comparison directly, so reaching this point means every
        // earlier field matched.
        return dstObserved != null ? dstObserved.equals(deltas.dstObserved) : deltas.dstObserved == null;

    }

    @Override
    public int hashCode() {
        // Folds the same fields in the same order as equals, multiplying by 31 at each step and
        // adding 0 for a null field, so equal objects always hash equal. Worked example: with
        // every field null the result stays 0. With only dstObserved set to "a", the earlier steps
        // keep 0 and the last step gives 31*0+97 = 97. Overflow simply wraps in int arithmetic.
        int result = rawMessage != null ? rawMessage.hashCode() : 0;
        result = 31 * result + (routeInstructionId != null ? routeInstructionId.hashCode() : 0);
        result = 31 * result + (currentSpeed != null ? currentSpeed.hashCode() : 0);
        result = 31 * result + (legalSpeedLimit != null ? legalSpeedLimit.hashCode() : 0);
        result = 31 * result + (isTruckSpeedLimit != null ? isTruckSpeedLimit.hashCode() : 0);
        result = 31 * result + (destinationStreetInfo != null ? destinationStreetInfo.hashCode() : 0);
        result = 31 * result + (currentStreetInfo != null ? currentStreetInfo.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (instructionVisibilityCount != null ? instructionVisibilityCount.hashCode() : 0);
        result = 31 * result + (tunnelMode != null ? tunnelMode.hashCode() : 0);
        // A null instruction adds 0, while an empty Optional adds whatever its own hashCode
        // returns, which matches the way equals separates the two cases.
        result = 31 * result + (instruction != null ? instruction.hashCode() : 0);
        result = 31 * result + (turnNumber != null ? turnNumber.hashCode() : 0);
        result = 31 * result + (followingInstructions != null ? followingInstructions.hashCode() : 0);
        result = 31 * result + (distanceToInstruction != null ? distanceToInstruction.hashCode() : 0);
        result = 31 * result + (distanceToDestination != null ? distanceToDestination.hashCode() : 0);
        result = 31 * result + (delayToDestination != null ? delayToDestination.hashCode() : 0);
        result = 31 * result + (timeToDestination != null ? timeToDestination.hashCode() : 0);
        result = 31 * result + (timeToInstruction != null ? timeToInstruction.hashCode() : 0);
        result = 31 * result + (progressToInstruction != null ? progressToInstruction.hashCode() : 0);
        result = 31 * result + (laneInfo != null ? laneInfo.hashCode() : 0);
        result = 31 * result + (towardsInfo != null ? towardsInfo.hashCode() : 0);
        result = 31 * result + (activeSignposts != null ? activeSignposts.hashCode() : 0);
        result = 31 * result + (inactiveSignposts != null ? inactiveSignposts.hashCode() : 0);
        result = 31 * result + (shouldAbortNavigation != null ? shouldAbortNavigation.hashCode() : 0);
        result = 31 * result + (uTurnRecommended != null ? uTurnRecommended.hashCode() : 0);
        result = 31 * result + (gpsSignalLost != null ? gpsSignalLost.hashCode() : 0);
        result = 31 * result + (reroutingRecommended != null ? reroutingRecommended.hashCode() : 0);
        result = 31 * result + (distanceToInstructions != null ? distanceToInstructions.hashCode() : 0);
        result = 31 * result + (currentAreaId != null ? currentAreaId.hashCode() : 0);
        result = 31 * result + (currentEdgeId != null ? currentEdgeId.hashCode() : 0);
        // Hashing a nested list walks every inner list, so the cost grows with the total number of
        // strings on each call.
        result = 31 * result + (nextIntersectionStreets != null ? nextIntersectionStreets.hashCode() : 0);
        result = 31 * result + (tollRoad != null ? tollRoad.hashCode() : 0);
        result = 31 * result + (movingTime != null ? movingTime.hashCode() : 0);
        result = 31 * result + (stoppedTime != null ? stoppedTime.hashCode() : 0);
        result = 31 * result + (totalDistance != null ? totalDistance.hashCode() : 0);
        result = 31 * result + (travelledDistance != null ? travelledDistance.hashCode() : 0);
        result = 31 * result + (activeJunctionViews != null ? activeJunctionViews.hashCode() : 0);
        result = 31 * result + (lastKnownLocation != null ? lastKnownLocation.hashCode() : 0);
        result = 31 * result + (lastKnownOrientation != null ? lastKnownOrientation.hashCode() : 0);
        result = 31 * result + (snapCourseOverGround != null ? snapCourseOverGround.hashCode() : 0);
        result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
        result = 31 * result + (dstObserved != null ? dstObserved.hashCode() : 0);
        return result;
    }
}
