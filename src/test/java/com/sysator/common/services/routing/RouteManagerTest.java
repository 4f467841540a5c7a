/*
 * Runs RouteManager on top of the engine bridge. Each test initialises the engine through Cor3Jni
 * with a Cor3MuxBridge, builds the map and routing services over that bridge and starts routing
 * before setting points. The route starts at the location source's fixed point HERE: setOrigin
 * gives the point where the route ends, setStop adds an intermediate stop, and
 * setDestination(null) clears the destination. Each test blocks on observeRoute until it
 * completes, then checks the last RoutingState and the selected route's remaining distance.
 */
package com.sysator.common.services.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sysator.b.c.map.MapServiceImpl;
import com.sysator.b.c.routing.RoutingServiceImpl;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.camera.CameraStateStore;
import com.sysator.common.services.camera.MapControllerImpl;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.h.geo.GeoDistance;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.navigation.instruction.NavigationMonitorFactoryImpl;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Single;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Route calculation through RouteManager, the engine's routing and map services and the engine
 * stand-in behind Cor3Jni. Location, voice, tracking and rendering are inert interface doubles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouteManagerTest {

    /**
     * The point the location source reports, so every route starts here.
     */
    private static final GeoPoint HERE = new GeoPoint(11.5f, 48.1f);

    /**
     * Built afresh in setUp for each test, already routing.
     */
    private RouteManager routeManager;

    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type, java.util.Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) return answers.get(method.getName());
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class || r == long.class || r == float.class || r == double.class) return 0;
            return null;
        });
    }

    @Before
    public void setUp() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        // The engine must be initialised before any service that talks through the mux is built
        // below.
        Cor3Jni.nativeInit(RuntimeEnvironment.getApplication().getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        // Created over the same bridge and handed out by the alert repository's getLatestUpdate.
        NavigationMonitor monitor = new NavigationMonitorFactoryImpl(mux).createMonitor("NavigationMonitor");
        java.util.Map<String, Object> alerts = new java.util.HashMap<>();
        alerts.put("getLatestUpdate", Single.just(monitor));
        // Never emits, so no route state reaches the manager from the alert repository.
        alerts.put("observeRouteStates", Flowable.never());
        AlertRepository alertRepository = inert(AlertRepository.class, alerts);
        java.util.Map<String, Object> location = new java.util.HashMap<>();
        // getLocation always gives HERE, the start of every route.
        location.put("getLocation", HERE);
        LocationSource locationSource = inert(LocationSource.class, location);

        MapControllerImpl map = new MapControllerImpl(new MapServiceImpl(mux), alertRepository, new CameraStateStore());
        // The map gets an 800 by 480 viewport before the route manager uses it.
        map.setViewport(800, 480);
        routeManager = new RouteManager(locationSource, inert(TrackingService.class, new java.util.HashMap<>()), alertRepository,
                inert(SpeechService.class, new java.util.HashMap<>()), map, new RoutingServiceImpl(mux),
                inert(RenderController.class, new java.util.HashMap<>()), 0, 1f);
        // Routing starts before each test, so the tests only set points and observe.
        routeManager.startRouting();
    }

    @Test
    public void calculatesRouteFromMyLocationToDestination() {
        // With the destination cleared, the point given to setOrigin is where the route ends, and
        // HERE is where it starts.
        routeManager.setDestination(null);
        routeManager.setOrigin(new LocationSearchResult(new GeoPoint(11.6f, 48.2f)));

        // blockingLast waits until observeRoute completes, at most ten seconds, and keeps only the
        // final state.
        RoutingState state = routeManager.observeRoute(false).timeout(10, TimeUnit.SECONDS).blockingLast();

        // The state's text is the failure message, so a failed route shows why.
        assertTrue(String.valueOf(state), state.isSuccess());
        // haversine distance between the two points
        assertEquals(13367f, routeManager.getSelectedRoute().remainingDistance, 5f);
        // hasRoute is true once a route has been selected.
        assertTrue(routeManager.hasRoute());
    }

    @Test
    public void theRouteRunsFromMyLocationThroughTheStopToTheDestination() {
        // HERE, the stop and the end lie on latitude 48.1 at longitudes 11.5, 11.6 and 11.7. Each
        // leg therefore spans 0.1 degree, about 7.4 km, or near 14.9 km in all.
        GeoPoint stop = new GeoPoint(11.6f, 48.1f);
        routeManager.setDestination(null);
        routeManager.setStop(new LocationSearchResult(stop));
        routeManager.setOrigin(new LocationSearchResult(new GeoPoint(11.7f, 48.1f)));

        RoutingState state = routeManager.observeRoute(false).timeout(10, TimeUnit.SECONDS).blockingLast();

        assertTrue(String.valueOf(state), state.isSuccess());
        // two legs of the same length, here to the stop and the stop to the destination
        assertEquals(2 * GeoDistance.distanceMeters(HERE, stop), routeManager.getSelectedRoute().remainingDistance, 100f);
    }

    @Test
    public void routeWithoutDestinationEndsInError() {
        // With no point set after clearing the destination, the calculation fails with a generic
        // error.
        routeManager.setDestination(null);

        RoutingState state = routeManager.observeRoute(false).timeout(10, TimeUnit.SECONDS).blockingLast();

        assertTrue(String.valueOf(state), state instanceof RoutingState.ErrorState);
        assertEquals(RoutingState.ErrorState.ErrorType.GENERIC, ((RoutingState.ErrorState) state).error);
    }
}
