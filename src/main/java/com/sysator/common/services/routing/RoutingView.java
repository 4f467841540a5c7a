/*
 * Contract for the component that holds a routing request and its outcome. Callers set the origin,
 * stop, destination, options and quick-route flag, then start or request a route. They read or
 * observe the result as a RoutingState, a selected Roadbook and a list of alternatives. Ongoing
 * values are delivered as Flowables and one-off actions as Completables.
 */
package com.sysator.common.services.routing;

import android.graphics.Rect;

import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.services.search2.SearchResult;

import java.util.List;

import io.reactivex.Flowable;

public interface RoutingView {

    boolean isStartPointSet();

    /**
     * observeRouteState, observeRouteStates and observeRoute(boolean) all emit RoutingState, and
     * the interface itself does not say how they differ.
     */
    Flowable<RoutingState> observeRouteState();

    void reset();

    void hideRoute();

    void stopRouting();

    io.reactivex.Completable showPoint(float zoom, String id);

    void setStop(SearchResult via);

    void clearRoute();

    void setVisibleArea(Rect rect, boolean animated);

    SearchResult getOrigin();

    void setZoom(float zoom);

    void setRouteOptions(RouteOptions routeOptions);

    void setOrigin(SearchResult gpsOrigin);

    /**
     * Declared separately from getOptions and setRouteOptions, and nothing in this interface ties
     * them together.
     */
    RouteOptions getRouteOptions2();

    Flowable<RouteOptions> observeRouteOptions2();

    void setName(String name);

    io.reactivex.Completable cancelRoute();

    void startRouting();

    void setQuickRoute(boolean quickRoute);

    void setDestination(SearchResult r);

    Flowable<RoutingState> observeRoute(boolean quickRoute);

    io.reactivex.Completable requestAlternatives();

    boolean isRouting();

    SearchResult getStop();

    SearchResult getDestination();

    SearchResult getVia();

    RouteOptions getOptions();

    boolean isQuickRoute();

    Flowable<Boolean> observeAddingStop();

    io.reactivex.Completable requestRoute();

    Roadbook getSelectedRoute();

    List<Roadbook> getAlternatives();

    boolean isAddingStop();

    Flowable<Roadbook> observeSelectedRoute();

    io.reactivex.Completable requestInstructions();

    void setAlternativesVisible(boolean visible);

    Flowable<Boolean> observeLoading();

    boolean isCalculating();

    /**
     * RoutingState.isCalculating makes the same check on a single state value, and isDone and
     * isSuccess classify the other outcomes.
     */
    RoutingState getState();

    Flowable<RoutingState> observeRouteStates();

    boolean hasRoute();

    /**
     * Ends the running navigation (see RouteManager.stopNavigation(RouteManager)) and clears its
     * route.
     */
    void stopNavigation();

    /**
     * Moves the running navigation on to the next checkpoint of the itinerary.
     */
    void skipWaypoint();

    Flowable<com.sysator.route.profile.SuggestionState> observeSuggestionState();
}
