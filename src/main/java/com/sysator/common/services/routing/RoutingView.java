package com.sysator.common.services.routing;

import android.graphics.Rect;

import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.cor3sdk.objects.routing.objects.RoutingStatus;

import java.util.List;

import io.a.f_2;

/**
 * Routing session contract. Most values have a plain getter, and several also have an observe
 * method for changes to the same value.
 */
public interface RoutingView {

    boolean isBusy();

    f_2<RoutingState> observeRouteState();

    void reset();

    void hideRoute();

    void stopRouting();

    io.a.b_2 showPoint(float zoom, String id);

    /**
     * Takes the intermediate point; getStop and getVia are both offered as separate reads.
     */
    void setStop(SearchResult via);

    void clearRoute();

    void setVisibleArea(Rect rect, boolean animated);

    SearchResult getOrigin();

    void setZoom(float zoom);

    void setRouteOptions(RouteOptions routeOptions);

    void setOrigin(SearchResult gpsOrigin);

    /**
     * getRouteOptions2 and getOptions both return RouteOptions; setRouteOptions is the only setter
     * declared for them.
     */
    RouteOptions getRouteOptions2();

    f_2<RouteOptions> observeRouteOptions2();

    void setName(String name);

    io.a.b_2 cancelRoute();

    void startRouting();

    void setQuickRoute(boolean quickRoute);

    void setDestination(SearchResult r);

    /**
     * Unlike observeRouteState, this takes the quick-route flag as an argument.
     */
    f_2<RoutingState> observeRoute(boolean quickRoute);

    io.a.b_2 requestAlternatives();

    boolean isRouting();

    SearchResult getStop();

    SearchResult getDestination();

    SearchResult getVia();

    RouteOptions getOptions();

    boolean isQuickRoute();

    f_2<Boolean> observeAddingStop();

    io.a.b_2 requestRoute();

    Roadbook getSelectedRoute();

    List<Roadbook> getAlternatives();

    boolean isAddingStop();

    f_2<Roadbook> observeSelectedRoute();

    io.a.b_2 requestInstructions();

    void setAlternativesVisible(boolean visible);

    f_2<Boolean> observeLoading();

    boolean isCalculating();

    RoutingState getState();

    f_2<RoutingStatus> observeRouteStates();
}
