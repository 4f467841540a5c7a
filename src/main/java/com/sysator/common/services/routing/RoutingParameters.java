/*
 * Serializable value describing one routing request: origin, stop, destination, route options, and
 * the quick-route and adding-stop flags. equals, hashCode and toString cover all six fields, so
 * two requests with equal points, options and flags compare equal.
 */
package com.sysator.common.services.routing;

import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.services.search2.SearchResult;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RoutingParameters implements Serializable {
  final SearchResult origin;
  final SearchResult destination;
  final SearchResult stop;

  final RouteOptions routeOptions;
  public final boolean addingStop;
  final boolean quickRoute;

  /**
   * The parameter order is origin, stop, destination, which differs from the field declaration
   * order, so match arguments by position with care.
   */
  public RoutingParameters(
    SearchResult origin,
    SearchResult stop,
    SearchResult destination,
    RouteOptions routeOptions,
    boolean isQuickRoute,
    boolean isAddingStop) {
    super();
    this.origin = origin;
    this.stop = stop;
    this.destination = destination;
    this.routeOptions = routeOptions;
    this.quickRoute = isQuickRoute;
    this.addingStop = isAddingStop;
  }

  public final boolean equals(Object other) {
    if(this != other) {
      if(other instanceof RoutingParameters) {
        RoutingParameters that = (RoutingParameters)other;
        // Points and options are compared with null-safe equality, and both flags must match
        // exactly.
        if(Intrinsics.areEqual(this.origin, that.origin) && Intrinsics.areEqual(this.stop, that.stop) && Intrinsics.areEqual(this.destination, that.destination) && Intrinsics.areEqual(this.routeOptions, that.routeOptions) && this.quickRoute == that.quickRoute && this.addingStop == that.addingStop) {
          return true;
        }
      }

      return false;
    }

    return true;
  }

  /**
   * Uses a 31-multiplier chain in which null fields count as 0 and booleans as 1 or 0. With all
   * references null, setting only addingStop gives 1 and setting only quickRoute gives (0+1)*31 =
   * 31.
   */
  public final int hashCode() {
    SearchResult point = this.origin;
    byte zero = 0;
    int hash;
    if(point != null) {
       hash = point.hashCode();
    } else {
      hash = 0;
    }

    int result = (hash + 0)*31;
    point = this.stop;
    int fieldHash;
    if(point != null) {
       fieldHash = point.hashCode();
    } else {
      fieldHash = 0;
    }

    hash = (result + fieldHash)*31;
    point = this.destination;
    if(point != null) {
   fieldHash = point.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (hash + fieldHash)*31;
    RouteOptions options = this.routeOptions;
    if(options != null) {
      fieldHash = options.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash)*31;
    boolean flag = this.quickRoute;
    int flagHash = zero;
    if(flag) {
      flagHash = 1;
    }

    flagHash = (result + flagHash)*31;
    flag = this.addingStop;
    fieldHash = (int)zero;
    if(flag) {
      fieldHash = 1;
    }

    return fieldHash + flagHash;
  }

  public final String toString() {
    return "RoutingParameters(origin=" + this.origin + ", stop=" + this.stop + ", destination=" + this.destination + ", routeOptions=" + this.routeOptions + ", isQuickRoute=" + this.quickRoute + ", isAddingStop=" + this.addingStop + ")";
  }
}
