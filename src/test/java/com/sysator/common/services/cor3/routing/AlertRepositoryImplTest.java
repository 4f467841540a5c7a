/*
 * Starts the native engine through Cor3Jni with a Cor3MuxBridge, builds the services on it, and
 * wires AlertRepositoryImpl to a position stream holding one fix. The test takes the navigation
 * monitor from the repository and computes a car route between two waypoints with it. It then
 * starts navigating and waits for the first route state that carries a distance to the
 * destination. The position, voice and compass inputs are reflection proxies that answer one
 * method each and return null for all others.
 */
package com.sysator.common.services.cor3.routing;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import com.sysator.b.c.routing.GeoAvoid;
import com.sysator.b.c.routing.Itinerary;
import com.sysator.b.c.routing.RouteProfile;
import com.sysator.b.c.routing.RoutingService;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationSnapshot;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.json.JsonPoint;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.preferences.BooleanPreference;
import com.sysator.route.profile.RouteProfileParameters;
import com.sysator.transport.service.ServiceProviderImpl;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Navigation state: the engine monitor is fed the device position and its route updates are folded into one state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlertRepositoryImplTest {

    @Test
    public void positionsFedToTheMonitorGiveTheDistanceLeft() {
        Context context = RuntimeEnvironment.getApplication();
        Cor3MuxBridge mux = new Cor3MuxBridge();
        // The engine is started first, since ServiceProviderImpl and everything taken from it are
        // built on this mux.
        Cor3Jni.nativeInit(context.getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        ServiceProviderImpl services = new ServiceProviderImpl(mux);
        BooleanPreference alerts = new BooleanPreference(Observable.<String>never(),
                context.getSharedPreferences("alerts", Context.MODE_PRIVATE), "traffic_alerts", true);
        // The single fix is at latitude 48.1, longitude 11.5, the same place as the first waypoint
        // below.
        AlertRepositoryImpl repository = new AlertRepositoryImpl(services.getDeviceService(),
                positions(Flowable.just(fix(48.1, 11.5))), compass(), 2000, alerts);
        // set at boot, before anything navigates
        repository.setDetourListener(voice());

        // blockingGet waits for the monitor. The same object is passed to calculateRoute and then
        // told to navigate, so the route and the positions meet in one place.
        NavigationMonitor monitor = repository.getLatestUpdate().blockingGet();
        RoutingService routing = services.getConfigService();
        RouteProfile profile = routing.createProfile("car", new RouteProfileParameters(RouteProfileParameters.RouteMode.FASTEST,
                RouteProfileParameters.TransportationType.CAR, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, (byte) 0));
        Itinerary itinerary = routing.createItinerary("main");
        // JsonPoint takes longitude first here: (11.5, 48.1) matches fix(48.1, 11.5), whose
        // arguments are latitude then longitude.
        itinerary.addWaypoint("start", new JsonPoint(11.5f, 48.1f), null);
        itinerary.addWaypoint("end", new JsonPoint(11.6f, 48.2f), null);
        // The calculation stream is drained to its last event, and timeout fails it if 10 seconds
        // pass between events.
        itinerary.calculateRoute(0, monitor, profile, Collections.<GeoAvoid>emptyList()).timeout(10, TimeUnit.SECONDS).blockingLast();
        monitor.navigateItinerary("main");

        // States are skipped until one has a distance, again bounded by a 10 second gap between
        // emissions.
        RouteObserverState state = repository.observeRouteStates().filter(s -> s.getDistanceToDestination() != null)
                .timeout(10, TimeUnit.SECONDS).blockingFirst();

        // The expected value is 13367 m, within 50 m either way.
        assertEquals(13367f, state.getDistanceToDestination(), 50f);
        // The pull accessor must return the same state the stream just gave.
        assertEquals(state, repository.getRouteState());
    }

    private static LocationSnapshot fix(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5f);
        location.setSpeed(10f);
        location.setTime(System.currentTimeMillis());
        // Both timestamps are the current time. Elapsed realtime is stored in nanoseconds, so the
        // millisecond reading is converted: for example, 1500 ms becomes 1,500,000,000 ns.
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime()));
        return new LocationSnapshot(location);
    }

    /** The device position source, as far as the monitor reads it. */
    private static LocationSource positions(Flowable<LocationSnapshot> fixes) {
        return (LocationSource) Proxy.newProxyInstance(LocationSource.class.getClassLoader(), new Class<?>[]{LocationSource.class},
                (proxy, method, args) -> method.getName().equals("observeLocation") ? fixes : null);
    }

    /** The voice, which words the engine's instruction messages. */
    private static SpeechService voice() {
        // getVoiceName returns its first argument unchanged, so any text sent to the voice comes
        // back as given.
        return (SpeechService) Proxy.newProxyInstance(SpeechService.class.getClassLoader(), new Class<?>[]{SpeechService.class},
                (proxy, method, args) -> method.getName().equals("getVoiceName") ? args[0] : null);
    }

    /** No compass heading. */
    private static LocationProvider compass() {
        // observeSpeed never emits, and every other method returns null.
        return (LocationProvider) Proxy.newProxyInstance(LocationProvider.class.getClassLoader(), new Class<?>[]{LocationProvider.class},
                (proxy, method, args) -> method.getName().equals("observeSpeed") ? Flowable.never() : null);
    }
}
