/*
 * Holds the current navigation state and folds partial updates into it. processDeltas merges a
 * RouteObserverStateDeltas into the previous RouteObserverState field by field. For most fields a
 * null delta keeps the old value, and certain values (negative numbers, non-positive turn numbers,
 * the id "N") clear a field. The nested classes fit this into RxJava: DeltaProcessor exposes
 * processDeltas as a Function2 bound to one manager, RouteStateMapper applies the optional
 * stateTransform, and RouteStateSink pushes each result into routeStateSubject. That
 * BehaviorProcessor starts with a default-constructed RouteObserverState, so a subscriber receives
 * the latest state as soon as it subscribes.
 */
package com.sysator.common.services.routing;

import com.sysator.common.base.optional.Optional;
import com.sysator.common.services.roadbook.Instruction;
import com.sysator.common.services.roadbook.Maneuver;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.json.JsonPoint;
import com.sysator.navigation.instruction.ItineraryObserver;
import com.sysator.b.c.traffic.RouteLane;
import com.sysator.b.c.traffic.ManeuverType;
import com.sysator.b.c.traffic.RouteObserverStateDeltas;
import com.sysator.b.c.traffic.StreetInfo;
import com.sysator.b.c.traffic.TowardsInfo;
import com.sysator.rx.util.RxUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.processors.BehaviorProcessor;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RouteStateManager {
  /**
   * Optional post-processing used by RouteStateMapper; it may be null, and states then pass
   * through unchanged.
   */
  private final Function1<RouteObserverState, RouteObserverState> stateTransform;
  /**
   * Used here only to turn a raw message into the translated maneuver text through getVoiceName.
   */
  private final SpeechService soundManager;
  /**
   * Replays its latest value to each new subscriber; new states arrive through RouteStateSink.
   */
  final BehaviorProcessor<RouteObserverState> routeStateSubject;
  /**
   * Property reference naming the routeState property and its getter.
   */
  static final KProperty[] $$delegatedProperties = {
    (KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(RouteStateManager.class, "routeState", "getRouteState()Lcom/sysator/common/services/cor3/navigation/data_model/RouteObserverState;", 0))
  };
  /**
   * Read/write property built from routeStateSubject by RxUtilsKt.asProperty in the constructor.
   */
  final kotlin.properties.ReadWriteProperty disposable;
  final ItineraryObserver routeObserver;

  // Negative values mean "no value"; a missing delta keeps the previous value.
  private static final Float chooseFloat(Float value, Float fallback) {
     // Zero counts as a value: a delta of 0 gives 0, a delta of -1 gives null, and a null delta
     // returns the fallback.
     return value != null?(value.floatValue() < (float)0?null:value):fallback;
  }

  /**
   * Builds a fresh state rather than changing currentState, and uses manager only for its
   * soundManager. Unless noted otherwise, a null field in deltas keeps the current value and a
   * non-null one replaces it.
   */
  public static final RouteObserverState processDeltas(RouteStateManager manager, RouteObserverState currentState, RouteObserverStateDeltas deltas) {
      // There are three cases: a null Optional keeps the current maneuver, an empty Optional
      // clears it, and a present value builds a new Maneuver.
      Optional<ManeuverType> deltaManeuver = deltas.instruction;
      Maneuver newManeuver;
      if(deltaManeuver != null) {
         ManeuverType instruction = deltaManeuver.orNull();
         if(instruction != null) {
            Integer deltaMTN = deltas.turnNumber;
            int turnNumber;
            Integer maneuverTurnNumber;
            // Turn numbers of zero or less become null: 3 stays 3, while 0 or -1 gives a Maneuver
            // without a turn number. A missing turnNumber also gives null instead of keeping the
            // old one.
            if(deltaMTN != null && (turnNumber = deltaMTN.intValue()) > 0) {
               maneuverTurnNumber = turnNumber;
            } else {
               maneuverTurnNumber = null;
            }

            newManeuver = new Maneuver(instruction, maneuverTurnNumber);
         } else {
            newManeuver = null;
         }
      } else {
         newManeuver = currentState.maneuver;
      }

      // This field has no fallback, so a delta without rawMessage leaves the new state's raw
      // message null.
      String newLastMessageRaw = deltas.rawMessage;
      Boolean deltaReroutingRecommended = deltas.reroutingRecommended;
      boolean newReroutingRecommended = deltaReroutingRecommended != null?deltaReroutingRecommended.booleanValue():currentState.reroutingRecommended;
      String newLastRouteInstructionId;
      // "N" clears the last instruction id
      if(Intrinsics.areEqual(deltas.routeInstructionId, "N")) {
         newLastRouteInstructionId = null;
      } else {
         String deltaInstructionId = deltas.routeInstructionId;
         // Any other null id keeps the previous id.
         newLastRouteInstructionId = deltaInstructionId == null?currentState.getLastRouteInstructionId():deltaInstructionId;
      }

      Float newCurrentSpeed = RouteStateManager.chooseFloat(deltas.currentSpeed, currentState.currentSpeed);
      // Unlike chooseFloat, this also treats zero as missing. A speed limit of 0 becomes null,
      // whereas a current speed of 0 is kept.
      Float newSpeedLimit = deltas.legalSpeedLimit != null?(deltas.legalSpeedLimit.floatValue() <= 0.0F?null:deltas.legalSpeedLimit):currentState.speedLimit;
      Boolean newIsTruckSpeedLimit1 = deltas.isTruckSpeedLimit;
      boolean newIsTruckSpeedLimit = newIsTruckSpeedLimit1 != null?newIsTruckSpeedLimit1.booleanValue():currentState.isTruckSpeedLimit;

      List newDestinationStreetInfoList;
      // A non-null list replaces the old one wholesale, even when it is empty; toRoutePoint
      // converts each StreetInfo to the roadbook type.
      if(deltas.destinationStreetInfo == null) {
         newDestinationStreetInfoList = currentState.destinationStreetInfo;
      } else {
         Iterable<StreetInfo> destinationStreets = (Iterable)deltas.destinationStreetInfo;
         // The list is presized to the source's size when the source is a Collection, and to 10
         // otherwise.
         Collection destinationPoints = (Collection)(new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destinationStreets, 10)));
         for(StreetInfo street : destinationStreets) {
            destinationPoints.add(RouteStateManager.toRoutePoint(street));
         }

         newDestinationStreetInfoList = (List) destinationPoints;
      }

      List newCurrentStreetInfoList;
      // Follows the same replace-or-keep rule as the destination streets.
      if(deltas.currentStreetInfo == null) {
         newCurrentStreetInfoList = currentState.currentStreetInfo;
      } else {
         Iterable<StreetInfo> currentStreets = (Iterable)deltas.currentStreetInfo;
         Collection currentPoints = (Collection)(new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentStreets, 10)));
         for(StreetInfo street : currentStreets) {
            currentPoints.add(RouteStateManager.toRoutePoint(street));
         }

         newCurrentStreetInfoList = (List) currentPoints;
      }

      String deltaCountryCode = deltas.countryCode;
      String newCountryCode = deltaCountryCode == null?currentState.countryCode:deltaCountryCode;
      Boolean newTunnelMode = deltas.tunnelMode;
      boolean newIsTunnel = newTunnelMode != null?newTunnelMode.booleanValue():currentState.tunnelMode;
      Integer newInstructionVisibilityCount = deltas.instructionVisibilityCount;
      Integer currentInstructionVisibilityCount = currentState.instructionVisibilityCount;
      // Negative counts become null and zero is kept, the same threshold chooseFloat uses.
      Integer newServerInstructionVisibilityCount = newInstructionVisibilityCount != null?(newInstructionVisibilityCount.intValue() < 0?null:newInstructionVisibilityCount):currentInstructionVisibilityCount;
      // Recomputed only when both routeInstructionId and rawMessage arrive in this delta, and that
      // includes the "N" id since it is non-null. Otherwise the previous translation is kept, even
      // though the raw message above was set to null.
      String newTranslatedInstruction = deltas.routeInstructionId != null && deltas.rawMessage != null?manager.soundManager.getVoiceName(deltas.rawMessage):currentState.translatedManeuver;

      List newFollowingInstructions;
      // Each upcoming instruction is copied into a roadbook Instruction, and turn numbers of zero
      // or less map to null, as they do for the maneuver.
      if(deltas.followingInstructions == null) {
         newFollowingInstructions = currentState.followingInstructions;
      } else {
         Iterable<com.sysator.b.c.traffic.Instruction> upcomingInstructions = (Iterable)deltas.followingInstructions;
         Collection instructions = (Collection)(new ArrayList<>(CollectionsKt.collectionSizeOrDefault(upcomingInstructions, 10)));
         for(com.sysator.b.c.traffic.Instruction upcoming : upcomingInstructions) {
            Integer turnNumber = upcoming.turnNumber;
            Integer newTurnNumber;
            if(turnNumber != null) {
               int turnNumberValue = turnNumber.intValue();
               newTurnNumber = turnNumberValue <= 0?null:Integer.valueOf(turnNumberValue);
            } else {
               newTurnNumber = null;
            }

            instructions.add(new Instruction(upcoming.id, upcoming.instruction, upcoming.distanceToPreviousInstruction, newTurnNumber, upcoming.streetName));
         }

         newFollowingInstructions = (List) instructions;
      }

      // Distances, times and progress go through chooseFloat, so a negative delta clears them.
      Float newDistanceToInstruction = RouteStateManager.chooseFloat(deltas.distanceToInstruction, currentState.getDistanceToInstruction());
      Float newDistanceToDestination = RouteStateManager.chooseFloat(deltas.distanceToDestination, currentState.getDistanceToDestination());
      Float newDelayToDestination = RouteStateManager.chooseFloat(deltas.delayToDestination, currentState.delayToDestination);
      Float newTimeToDestination = RouteStateManager.chooseFloat(deltas.timeToDestination, currentState.getTimeToDestination());
      Float newTimeToInstruction = RouteStateManager.chooseFloat(deltas.timeToInstruction, currentState.timeToInstruction);
      Float newProgressToInstruction = RouteStateManager.chooseFloat(deltas.progressToInstruction, currentState.progressToInstruction);
      // From here on, fields are taken as given (lastKnownOrientation excepted): a non-null delta
      // replaces the old value without any range check.
      List<RouteLane> deltaLanes = deltas.laneInfo;
      List<RouteLane> newLanes = deltaLanes != null?deltaLanes:currentState.lanes;
      TowardsInfo deltaTowardsInfo = deltas.towardsInfo;
      TowardsInfo newTowardsInfo = deltaTowardsInfo != null?deltaTowardsInfo:currentState.towardsInfo;
      List<String> deltaActiveSignposts = deltas.activeSignposts;
      List<String> newActiveSignposts = deltaActiveSignposts != null?deltaActiveSignposts:currentState.activeSignposts;
      List<String> deltaInactiveSignposts = deltas.inactiveSignposts;
      List<String> newInactiveSignposts = deltaInactiveSignposts != null?deltaInactiveSignposts:currentState.inactiveSignposts;
      Boolean newShouldAbortNavigation1 = deltas.shouldAbortNavigation;
      boolean newShouldAbortNavigation = newShouldAbortNavigation1 != null?newShouldAbortNavigation1.booleanValue():currentState.shouldAbortNavigation;
      Boolean deltaRerouting = deltas.uTurnRecommended;
      boolean newRerouting = deltaRerouting != null?deltaRerouting.booleanValue():currentState.isUTurnRecommended;
      Boolean newIsGpsSignalLost1 = deltas.gpsSignalLost;
      boolean newIsGpsSignalLost = newIsGpsSignalLost1 != null?newIsGpsSignalLost1.booleanValue():currentState.gpsSignalLost;
      String deltaRoadName = deltas.currentAreaId;
      String newRoadName = deltaRoadName != null?deltaRoadName:currentState.currentAreaId;
      String deltaRoadNumber = deltas.currentEdgeId;
      String newRoadNumber = deltaRoadNumber != null?deltaRoadNumber:currentState.currentEdgeId;
      List<List<String>> deltaNextIntersectionStreets = deltas.nextIntersectionStreets;
      List<List<String>> newNextIntersectionStreets = deltaNextIntersectionStreets != null?deltaNextIntersectionStreets:currentState.nextIntersectionStreets;
      Boolean newIsTollRoad1 = deltas.tollRoad;
      boolean newIsTollRoad = newIsTollRoad1 != null?newIsTollRoad1.booleanValue():currentState.tollRoad;
      Long deltaMovingTime = deltas.movingTime;
      long newMovingTime = deltaMovingTime != null?deltaMovingTime.longValue():currentState.movingTime;
      Long deltaStoppedTime = deltas.stoppedTime;
      long newStoppedTime = deltaStoppedTime != null?deltaStoppedTime.longValue():currentState.stoppedTime;
      Long deltaTotalDistance = deltas.totalDistance;
      long newTotalDistance = deltaTotalDistance != null?deltaTotalDistance.longValue():currentState.totalDistance;
      Float deltaTravelledDistance = deltas.travelledDistance;
      // travelledDistance and snapCourseOverGround bypass chooseFloat, so a negative value is
      // stored rather than cleared.
      Float newTravelledDistance = deltaTravelledDistance != null?deltaTravelledDistance:currentState.travelledDistance;
      List<String> deltaActiveJunctionViews = deltas.activeJunctionViews;
      List<String> newActiveJunctionViews = deltaActiveJunctionViews != null?deltaActiveJunctionViews:currentState.activeJunctionViews;
      JsonPoint deltaLastKnownLocation = deltas.lastKnownLocation;
      JsonPoint newLastKnownLocation = deltaLastKnownLocation != null?deltaLastKnownLocation:currentState.lastKnownLocation;
      Float newLastKnownOrientation = RouteStateManager.chooseFloat(deltas.lastKnownOrientation, currentState.lastKnownOrientation);
      Float deltaSnapCourseOverGround = deltas.snapCourseOverGround;
      Float newSnapCourseOverGround = deltaSnapCourseOverGround != null?deltaSnapCourseOverGround:currentState.snapCourseOverGround;
      String deltaTimeZone = deltas.timeZone;
      String newTimeZone = deltaTimeZone != null?deltaTimeZone:currentState.timeZone;
      String deltaDstObserved = deltas.dstObserved;
      String newDstObserved = deltaDstObserved != null?deltaDstObserved:currentState.dstObserved;
      // Arguments are positional, so any field added to or reordered in RouteObserverState must be
      // matched here. newRerouting carries uTurnRecommended, and newRoadName and newRoadNumber
      // carry currentAreaId and currentEdgeId.
      RouteObserverState newState = new RouteObserverState(newLastMessageRaw, newReroutingRecommended, newLastRouteInstructionId, newCurrentSpeed, newSpeedLimit, newIsTruckSpeedLimit, newDestinationStreetInfoList, newCurrentStreetInfoList, newCountryCode, newIsTunnel, newManeuver, newServerInstructionVisibilityCount, newTranslatedInstruction, newFollowingInstructions, newDistanceToInstruction, newDistanceToDestination, newDelayToDestination, newTimeToDestination, newTimeToInstruction, newProgressToInstruction, newLanes, newTowardsInfo, newActiveSignposts, newInactiveSignposts, newShouldAbortNavigation, newRerouting, newIsGpsSignalLost, newRoadName, newRoadNumber, newNextIntersectionStreets, newIsTollRoad, newMovingTime, newStoppedTime, newTotalDistance, newTravelledDistance, newActiveJunctionViews, newLastKnownLocation, newLastKnownOrientation, newSnapCourseOverGround, newTimeZone, newDstObserved);
      return newState;
  }

   /**
    * Seeds routeStateSubject with a default-constructed state, so subscribers see a value before
    * any delta has been processed.
    */
   public RouteStateManager(ItineraryObserver routeObserverObject,
                     SpeechService soundManager,
                     Function1<? super RouteObserverState, RouteObserverState> stateTransform) {
      super();
      this.routeObserver = routeObserverObject;
      this.soundManager = soundManager;
      // The cast only narrows the declared input type. A null transform is allowed and is handled
      // by RouteStateMapper.
      this.stateTransform = (Function1<RouteObserverState, RouteObserverState>) stateTransform;
      BehaviorProcessor<RouteObserverState> processor = BehaviorProcessor.createDefault(new RouteObserverState());
      this.routeStateSubject = processor;
      this.disposable = RxUtilsKt.asProperty(this.routeStateSubject);
   }

   /**
    * Accessor used by RouteStateSink.
    */
   public static final BehaviorProcessor<RouteObserverState> getRouteStateSubject(RouteStateManager manager) {
      return manager.routeStateSubject;
   }

   /**
    * Copies the traffic StreetInfo field by field into the roadbook StreetInfo of the same name.
    */
   private static final com.sysator.common.services.roadbook.StreetInfo toRoutePoint(StreetInfo street) {
    return new com.sysator.common.services.roadbook.StreetInfo(street.name, street.houseNumberId, street.routeType, street.shieldNumber);
   }

   /**
    * Accessor used by RouteStateMapper to reach the private stateTransform.
    */
   public static final Function1<RouteObserverState, RouteObserverState> getStateTransform(RouteStateManager manager) {
      return manager.stateTransform;
   }


   /**
    * A Function2 with one manager bound as receiver. This lets processDeltas be passed wherever a
    * (state, deltas) function is expected, for example to BiFunctionAdapter.
    */
   static final class DeltaProcessor extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function2 {
      @Override
      public final Object invoke(Object state, Object stateDeltas) {
         RouteObserverState currentState = (RouteObserverState) state;
         RouteObserverStateDeltas deltas = (RouteObserverStateDeltas) stateDeltas;
         // Arguments are cast without checks, so arguments of other types throw
         // ClassCastException.
         return processDeltas((RouteStateManager) receiver, currentState, deltas);
      }

     DeltaProcessor(RouteStateManager manager) {
         // The 2 is the arity and manager is the bound receiver; the name and signature strings
         // describe the referenced function.
         super(2, manager, RouteStateManager.class, "processDeltas",
               "processDeltas(Lcom/sysator/common/services/cor3/navigation/data_model/RouteObserverState;Lcom/sysator/cor3sdk/objects/navigation/objects/RouteObserverStateDeltas;)Lcom/sysator/common/services/cor3/navigation/data_model/RouteObserverState;", 0);
      }
   }

   /**
    * Maps each state through the manager's stateTransform. It falls back to the unmodified state
    * when there is no transform or when the transform returns null.
    */
   static final class RouteStateMapper<T, R> implements Function {
     final RouteStateManager manager;

      @Override
      public final Object apply(Object value) {
         RouteObserverState it = (RouteObserverState) value;
         Function1<RouteObserverState, RouteObserverState> transform = RouteStateManager.getStateTransform(manager);
         if(transform != null) {
            RouteObserverState transformed = (RouteObserverState)transform.invoke(it);
            if(transformed != null) {
               it = transformed;
            }
         }

         return it;
      }

      RouteStateMapper(RouteStateManager manager) {
         super();
         this.manager = manager;
      }
   }

   /**
    * The last step: it publishes each state to routeStateSubject, which makes that state the one
    * new subscribers receive.
    */
   static final class RouteStateSink<T> implements Consumer {
       final RouteStateManager manager;

      @Override
      public final void accept(Object value) {
         RouteObserverState newState = (RouteObserverState) value;
         RouteStateManager.getRouteStateSubject(manager).onNext(newState);
      }

      RouteStateSink(RouteStateManager manager) {
         super();
         this.manager = manager;
      }
   }
}
