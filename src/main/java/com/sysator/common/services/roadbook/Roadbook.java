/*
 * Holds one route's state: its itinerary, map layer, current waypoints, name, crossing flags and
 * remaining totals, and owns a RoadbookLoader built from the services passed in. setWaypoints and
 * copyWaypoints rebuild the waypoint list through the itinerary and swap in the new list. reset
 * empties that list, zeroes the totals and clears loaded. updateFromItinerary, called by the
 * options consumers, fills flags, totals and name from a calculation result and sets loaded. The
 * display methods only forward attribute objects to the route layer.
 */
package com.sysator.common.services.roadbook;

import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.search2.DelegatingPlace2;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.camera.RouteLayer;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.b.c.routing.Itinerary;
import com.sysator.b.c.routing.ManeuverInstructions;
import com.sysator.b.c.routing.RouteSuggestion;
import com.sysator.b.c.routing.Waypoint;
import com.sysator.route.profile.CalculationResult;
import com.sysator.route.profile.CrossingsKt;
import com.sysator.route.profile.Restriction;
import com.sysator.json.JsonPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class Roadbook {

  /**
   * Set true only by updateFromItinerary and false only by reset.
   */
  public boolean loaded;
  public final String id;
  public final Itinerary itinerary;
  public final RouteLayer layer;
  /**
   * Never changed in place: setWaypoints, copyWaypoints and reset each assign a whole new list.
   */
  private List<? extends Waypoint> waypoints;
  public final RoadbookLoader loader;
  public final RouteSuggestion suggestionObserver;

  public String name;

  public boolean tolls;
  public boolean motorways;
  public boolean ferries;
  /**
   * These three totals are 0 after reset or when the last result had no value for them.
   */
  public float remainingDistance;
  public float remainingTime;
  public float remainingTrafficDelay;

  public Roadbook(
          String id,
          Itinerary cor3Itinerary,
          RouteLayer layer,
          ManeuverInstructions roadbookObject,
          AlertRepository monitorService,
          NavigationMonitor navigationMonitor,
          SpeechService soundManager,
          RoutingView routeCalculationService,
          RouteSuggestion suggestionObserver) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(cor3Itinerary, "cor3Itinerary");
      Intrinsics.checkNotNullParameter(layer, "layer");
      Intrinsics.checkNotNullParameter(roadbookObject, "roadbookObject");
      Intrinsics.checkNotNullParameter(monitorService, "monitorService");
      Intrinsics.checkNotNullParameter(navigationMonitor, "navigationMonitor");
      Intrinsics.checkNotNullParameter(soundManager, "soundManager");
      Intrinsics.checkNotNullParameter(routeCalculationService, "routeCalculationService");
      Intrinsics.checkNotNullParameter(suggestionObserver, "suggestionObserver");
    this.id = id;
    this.itinerary = cor3Itinerary;
    this.layer = layer;
    this.suggestionObserver = suggestionObserver;
    // Starts as Kotlin's shared empty list, so the first setWaypoints has no old waypoints to
    // walk.
    this.waypoints = (List) EmptyList.INSTANCE;
    this.loader = new RoadbookLoader(roadbookObject, monitorService, navigationMonitor, soundManager, routeCalculationService);
    // Stays empty until updateFromItinerary copies the result's name.
    this.name = "";
  }

  public final String getItineraryName() {
    return this.itinerary.getTargetName();
  }

  /**
   * First passes each old waypoint's target value to itinerary.hasItinerary and discards the
   * result. Then it turns each search result, in list order, into a waypoint added to the
   * itinerary, and the list of those waypoints replaces the old one.
   */
  public final void setWaypoints(List<? extends SearchResult> points) {
      Intrinsics.checkNotNullParameter(points, "points");
    Iterator<? extends Waypoint> waypointIterator = this.waypoints.iterator();

    while(waypointIterator.hasNext()) {
      Waypoint oldWaypoint;
      oldWaypoint = waypointIterator.next();
      this.itinerary.hasItinerary(oldWaypoint.getTarget().value);
    }

    Iterable pointIterable = (Iterable)points;
    // Pre-sizes the list to the input's size when the input is a collection, otherwise to 10.
    Collection newWaypoints = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(pointIterable, 10)));
    Iterator iterator = pointIterable.iterator();

    for(int index = 0; iterator.hasNext(); ++index) {
      Object item = iterator.next();
      Object addedWaypoint;
      // Guards against the index wrapping past Integer.MAX_VALUE.
      if(index < 0)
        CollectionsKt.throwIndexOverflow();

      SearchResult value;
      SearchResult point = (SearchResult) item;
      {
        Itinerary targetItinerary = this.itinerary;
        // Only a geocoded Cor3SearchResult reached by unwrapping supplies a key. Any other result
        // type, or a delegate with no inner result, leaves the reference null.
        value = unwrap(point);
        boolean bol = value instanceof com.sysator.common.services.geocoding.model.Cor3SearchResult;
        if(!bol) {
          value = null;
        }

        com.sysator.common.services.geocoding.model.Cor3SearchResult geocodedResult = (com.sysator.common.services.geocoding.model.Cor3SearchResult)value;
        Object reference;
        if(geocodedResult != null) {
          reference = geocodedResult.getKey();
        } else {
          reference = null;
        }

        // The coordinate comes from the outer point, not from the unwrapped result.
        JsonPoint coordinate = point.getCoordinate().toLatLng();
        Intrinsics.checkNotNullExpressionValue(coordinate, "point.routingCoordinate.toCor3()");
        // Names are 1-based: the third point, at index 2, becomes waypoint_3.
        addedWaypoint = targetItinerary.addWaypoint("waypoint_" + (index + 1), coordinate, (String)reference);
      }

      newWaypoints.add(addedWaypoint);
    }

    this.waypoints = (List)newWaypoints;
  }

  // Follows delegating places down to the innermost result; null when a delegate has no inner result.
  private static SearchResult unwrap(SearchResult searchResult) {
    SearchResult inner = searchResult;
    do {
      if(!(inner instanceof DelegatingPlace2)) {
        break;
      }

      inner = ((DelegatingPlace2)inner).getInner();
    } while(inner != null);
    return inner;
  }

  /**
   * Passes each of the other roadbook's waypoints, in order, to this itinerary's updateItinerary
   * and keeps what it returns. That list replaces this roadbook's waypoints; the other roadbook's
   * list is only read.
   */
  public final void copyWaypoints(Roadbook otherRoadbook) {
    Iterable otherWaypoints = (Iterable)otherRoadbook.waypoints;
    Collection copiedWaypoints = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(otherWaypoints, 10)));
    Iterator waypointIterator = otherWaypoints.iterator();

    while(waypointIterator.hasNext()) {
      Object item = waypointIterator.next();
      Waypoint ndItineraryPoint = (Waypoint)item;
      Waypoint copiedWaypoint = this.itinerary.updateItinerary(ndItineraryPoint);
      copiedWaypoints.add(copiedWaypoint);
    }

    this.waypoints = (List)copiedWaypoints;
  }

  /**
   * Leaves name and the three crossing flags as they are, so they keep the last result's values
   * until updateFromItinerary runs again. The result of itinerary.isReady is discarded.
   */
  public final void reset() {
    this.waypoints = (List) EmptyList.INSTANCE;
    this.remainingTime = 0.0F;
    this.remainingDistance = 0.0F;
    this.remainingTrafficDelay = 0.0F;
    this.loaded = false;
    this.itinerary.isReady();
  }

  /**
   * Toggles the instruction preview attribute of the route layer.
   */
  public final void setVisible(boolean bol) {
    this.layer.setAttributes(new RouteLayer.Attribute.InstructionPreviewAttribute(bol));
  }

  /**
   * Sends all three attributes in one setAttributes call.
   */
  public final void setFlags(boolean visible, boolean instructionsVisible, boolean flagsVisible) {
    this.layer.setAttributes(new RouteLayer.Attribute.VisibleAttribute(visible), new RouteLayer.Attribute.InstructionsVisibleAttribute(instructionsVisible), new RouteLayer.Attribute.FlagsVisibleAttribute(flagsVisible));
  }

  /**
   * Unlike setFlags, sends ActiveAttribute instead of VisibleAttribute, and applies the same value
   * to all three attributes.
   */
  public final void setAllFlags(boolean bol) {
    this.layer.setAttributes(new RouteLayer.Attribute.ActiveAttribute(bol), new RouteLayer.Attribute.InstructionsVisibleAttribute(bol), new RouteLayer.Attribute.FlagsVisibleAttribute(bol));
  }

  /**
   * Static, so the consumers can pass the roadbook they hold. Each flag is true when CrossingsKt
   * says the route crosses that restriction. A null total becomes 0; for example, a null totalTime
   * gives remainingTime 0.0. name is copied from the result as is.
   */
  public static final void updateFromItinerary(Roadbook roadbook, CalculationResult itinerary) {
    roadbook.ferries = CrossingsKt.isCrossing(itinerary, Restriction.FERRIES);
    roadbook.motorways = CrossingsKt.isCrossing(itinerary, Restriction.MOTORWAYS);
    roadbook.tolls = CrossingsKt.isCrossing(itinerary, Restriction.TOLLS);
    Float value = itinerary.totalDistance;
    roadbook.remainingDistance = value != null ? value.floatValue() : 0.0F; // AKA totalDistance
    value = itinerary.totalTime;
    roadbook.remainingTime = value != null ? value.floatValue() : 0.0F; // AKA totalTime
    value = itinerary.totalTmcDelayTime;
    roadbook.remainingTrafficDelay = value != null ? value.floatValue() : 0.0F; // AKA totalTmcDelayTime
    roadbook.name = itinerary.itineraryName;
    roadbook.loaded = true;
  }
}
