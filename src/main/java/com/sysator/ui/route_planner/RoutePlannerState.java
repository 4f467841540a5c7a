/*
 * Holds one immutable, serializable snapshot of the route planner: endpoints, an optional stop,
 * route options, location flags, a loading flag and an optional error. Changes are made by
 * building a new instance, for example through withError. Equality and hashing cover all eight
 * fields, so two snapshots with the same values compare equal.
 */
package com.sysator.ui.route_planner;

import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.services.search2.SearchResult;

import java.io.Serializable;

public final class RoutePlannerState implements Serializable {

  public final SearchResult origin;

  public final SearchResult destination;

  /**
   * Package-private, unlike the other endpoints, so only this package reads the stop.
   */
  final SearchResult stop;


  public final RouteOptions routeOptions;

  public final boolean routeUsesLocation;

  /**
   * Exposed only through isUserLocationKnown.
   */
  private final boolean hasUserLocation;

  public final boolean loading;

  /**
   * Null means no error; hasError and hasNoError both test this.
   */
  public final ErrorType error;

  public enum ErrorType {
    SAME_POINT,
    GENERIC
  }

  /**
   * Serialization succeeds only if the SearchResult and RouteOptions values held here are
   * themselves serializable.
   */
  public RoutePlannerState(SearchResult origin, SearchResult destination, SearchResult stop,
                           RouteOptions routeOptions, boolean routeUsesLocation, boolean hasUserLocation,
                           boolean loading, ErrorType error) {

    this.origin = origin;
    this.destination = destination;
    this.stop = stop;
    this.routeOptions = routeOptions;
    this.routeUsesLocation = routeUsesLocation;
    this.hasUserLocation = hasUserLocation;
    this.loading = loading;
    this.error = error;
  }

  /**
   * The copy always has loading set to false, so reporting an error also ends the loading state.
   */
  public final RoutePlannerState withError(ErrorType errorType) {
    return new RoutePlannerState(origin, destination, stop, routeOptions,
      routeUsesLocation, hasUserLocation, false, errorType);
  }

  public final boolean hasError() {
    return error != null;
  }

  public final boolean hasNoError() {
    return error == null;
  }

  public final boolean isUserLocationKnown() {
    return hasUserLocation;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) return true;
    // Comparing getClass() means an object of any other class is never equal.
    if (o == null || getClass() != o.getClass()) return false;

    final RoutePlannerState that = (RoutePlannerState) o;

    if (routeUsesLocation != that.routeUsesLocation) return false;
    if (hasUserLocation != that.hasUserLocation) return false;
    if (loading != that.loading) return false;
    // Each nullable field matches when both sides are null, or when equals on this side returns
    // true.
    if (origin != null ? !origin.equals(that.origin) : that.origin != null) return false;
    if (destination != null ? !destination.equals(that.destination) : that.destination != null) return false;
    if (stop != null ? !stop.equals(that.stop) : that.stop != null) return false;
    if (routeOptions != null ? !routeOptions.equals(that.routeOptions) : that.routeOptions != null) return false;
    // Enum constants are singletons, so == is enough here.
    return error == that.error;
  }

  @Override
  public final int hashCode() {
    // Null fields add 0 and booleans add 1 or 0, each step multiplying by 31. For example, if all
    // fields are null or false, the hash is 0.
    int result = origin != null ? origin.hashCode() : 0;
    result = 31 * result + (destination != null ? destination.hashCode() : 0);
    result = 31 * result + (stop != null ? stop.hashCode() : 0);
    result = 31 * result + (routeOptions != null ? routeOptions.hashCode() : 0);
    result = 31 * result + (routeUsesLocation ? 1 : 0);
    result = 31 * result + (hasUserLocation ? 1 : 0);
    result = 31 * result + (loading ? 1 : 0);
    result = 31 * result + (error != null ? error.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "RoutePlannerState{" +
      "origin=" + origin +
      ", destination=" + destination +
      ", stop=" + stop +
      ", routeOptions=" + routeOptions +
      ", routeUsesLocation=" + routeUsesLocation +
      ", hasUserLocation=" + hasUserLocation +
      ", loading=" + loading +
      ", error=" + error +
      '}';
  }

}
