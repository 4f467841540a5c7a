/*
 * Follows a route end to end on the started native engine. A car profile and a two-waypoint
 * itinerary are created and the route is calculated for a monitor. One location fix is then fed,
 * navigation of the itinerary begins, and a route-state observer must report distance, speed and
 * signal state. The steps run in this order, with a skip attempted between the fix and
 * navigateItinerary.
 */
package com.sysator.navigation.instruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sysator.b.c.routing.GeoAvoid;
import com.sysator.b.c.routing.Itinerary;
import com.sysator.b.c.routing.RouteProfile;
import com.sysator.b.c.routing.RoutingService;
import com.sysator.b.c.traffic.RouteObserverStateDeltas;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.json.JsonPoint;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.route.profile.RouteProfileParameters;
import com.sysator.transport.service.ServiceProviderImpl;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Following a calculated route with a navigation monitor and its route-state observer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NavigationMonitorImplTest {

    @Test
    public void reportsDistanceLeftAlongTheNavigatedRoute() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        Cor3Jni.nativeInit(RuntimeEnvironment.getApplication().getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        ServiceProviderImpl services = new ServiceProviderImpl(mux);
        RoutingService routing = services.getConfigService();
        RouteProfile profile = routing.createProfile("car", new RouteProfileParameters(RouteProfileParameters.RouteMode.FASTEST,
                RouteProfileParameters.TransportationType.CAR, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, (byte) 0));
        Itinerary itinerary = routing.createItinerary("main");
        itinerary.addWaypoint("start", new JsonPoint(11.5f, 48.1f), null);
        itinerary.addWaypoint("end", new JsonPoint(11.6f, 48.2f), null);
        NavigationMonitor monitor = services.getDeviceService().createMonitor("main_monitor");
        // calculateRoute streams its progress; blockingLast waits for its final emission, so the
        // route exists before the monitor is fed, and the timeout ends a stalled calculation after
        // ten seconds.
        itinerary.calculateRoute(0, monitor, profile, Collections.<GeoAvoid>emptyList()).timeout(10, TimeUnit.SECONDS).blockingLast();

        // the first fix is at the start of the route; a skip before navigating fails
        monitor.updateToLocation(new JsonPoint(11.5f, 48.1f), 10f, 35f, 500f, 5f, 5f, 1f, 5f, 1_000_000L);
        // assertError with Throwable accepts any failure, and awaitDone caps the wait at five
        // seconds.
        monitor.skipToNextItineraryCheckpoint().test().awaitDone(5, TimeUnit.SECONDS).assertError(Throwable.class);
        monitor.navigateItinerary("main");
        ItineraryObserver observer = monitor.createObserver("route_state");
        // Early deltas can leave distanceToDestination null, so the filter waits for the first
        // delta that carries it.
        RouteObserverStateDeltas state = observer.observe().filter(s -> s.distanceToDestination != null)
                .timeout(10, TimeUnit.SECONDS).blockingFirst();

        // The route between the waypoints is expected to be about 13.4 km, with 50 m leeway;
        // currentSpeed echoes the 10 passed as the fix's second argument.
        assertEquals(13367f, state.distanceToDestination, 50f);
        assertEquals(10f, state.currentSpeed, 0.01f);
        assertEquals(Integer.valueOf(2), state.instructionVisibilityCount);
        assertFalse(state.gpsSignalLost);
    }
}
