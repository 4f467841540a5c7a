/*
 * Runs one route calculation through the Cor3MuxBridge channel with the Cor3Jni engine behind it.
 * Each test initialises the engine on the app's files directory and builds a RoutingServiceImpl
 * over the bridge. It then creates a car profile and an itinerary with two waypoints, and blocks
 * for the last CalculationOutcome of calculateRoute. One test checks the distance, the other the
 * text of the result's limit fields.
 */
package com.sysator.b.c.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.json.JsonPoint;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.route.profile.CalculationOutcome;
import com.sysator.route.profile.CalculationResult;
import com.sysator.route.profile.RouteProfileParameters;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A route request through the engine channel (Cor3MuxBridge), answered by the engine stand-in
 * behind Cor3Jni.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoutePlannerTest {

    @Test
    public void calculatesStraightLineRouteBetweenWaypoints() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        // The engine is initialised with the bridge first, so that the route request sent through
        // that bridge below has an engine to answer it.
        Cor3Jni.nativeInit(RuntimeEnvironment.getApplication().getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        RoutingService routing = new RoutingServiceImpl(mux);
        RouteProfile profile = routing.createProfile("car", new RouteProfileParameters(RouteProfileParameters.RouteMode.FASTEST,
                RouteProfileParameters.TransportationType.CAR, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, (byte) 0));
        Itinerary itinerary = routing.createItinerary("main");
        itinerary.addWaypoint("start", new JsonPoint(11.5f, 48.1f), null);
        itinerary.addWaypoint("end", new JsonPoint(11.6f, 48.2f), null);

        // blockingLast waits for the stream to complete and returns its final outcome. The 10
        // second timeout makes the test fail with an error instead of hanging if the calculation
        // never completes.
        CalculationOutcome outcome = itinerary.calculateRoute(0, null, profile, Collections.<GeoAvoid>emptyList())
                .timeout(10, TimeUnit.SECONDS).blockingLast();

        // The final outcome is cast to CalculationResult, so any other outcome type fails here.
        // The expected 13367 m follows from the waypoints: 0.1° of latitude is about 11.12 km, and
        // 0.1° of longitude at about 48.15° is about 7.42 km, giving roughly 13.37 km.
        CalculationResult result = (CalculationResult) outcome;
        assertNull(result.error);
        // haversine distance between the two waypoints
        assertEquals(13367f, result.totalDistance, 5f);
    }

    @Test
    public void routeWithoutSizeOrLengthLimitsReportsNoLimit() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        Cor3Jni.nativeInit(RuntimeEnvironment.getApplication().getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        RoutingService routing = new RoutingServiceImpl(mux);
        RouteProfile profile = routing.createProfile("car", new RouteProfileParameters(RouteProfileParameters.RouteMode.FASTEST,
                RouteProfileParameters.TransportationType.CAR, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, (byte) 0));
        Itinerary itinerary = routing.createItinerary("main");
        itinerary.addWaypoint("start", new JsonPoint(11.5f, 48.1f), null);
        itinerary.addWaypoint("end", new JsonPoint(11.6f, 48.2f), null);

        // Here the outcome is checked only through its toString text.
        String result = itinerary.calculateRoute(0, null, profile, Collections.<GeoAvoid>emptyList())
                .timeout(10, TimeUnit.SECONDS).blockingLast().toString();

        // the engine's route reports no limits, so the result's totals have none (not a limit of 0)
        assertTrue(result, result.contains(
                "propaneBottleSizeLimit=null, propaneBottleCountLimit=null, rvTrailerLengthLimit=null, hazmatPermitRequired=false"));
    }
}
