/*
 * Runs TrafficLayerPresenter on the real engine bridge. Cor3Jni is initialised in the app files
 * directory with a Cor3MuxBridge, and the service provider, map controller and navigation monitor
 * all come from that bridge. Session, location and alert repository are small local
 * implementations. The test starts and then shows the layer, polls the presenter's
 * connection-state processor until it holds ENABLE_AND_CONNECTIONS_ARE_NOT_NEEDED or about five
 * seconds pass, and asserts that value.
 */
package com.sysator.common.services.trafficwarning;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sysator.b.c.map.MapServiceImpl;
import com.sysator.common.services.camera.CameraStateStore;
import com.sysator.common.services.camera.MapControllerImpl;
import com.sysator.common.services.deviceid.PrefsDeviceIdProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.roadbook.AlertState;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.preferences.BooleanPreference;
import com.sysator.traffic.connection.ConnectionStateWithSkus;
import com.sysator.traffic.connection.TrafficConnectionObserver.TrafficState;
import com.sysator.traffic.connection.TrafficConnectionObserver.TmcStatus;
import com.sysator.transport.service.ServiceProviderImpl;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.processors.BehaviorProcessor;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The traffic layer: showing it switches the engine's traffic on and follows its connection state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrafficLayerPresenterTest {

    @Test
    public void showingTheLayerEnablesTheEngineTrafficAndFollowsItsConnection() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Cor3MuxBridge mux = new Cor3MuxBridge();
        // The native side is initialised with this mux before any service below is built on it;
        // the callback does nothing.
        Cor3Jni.nativeInit(context.getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        // The result is not checked.
        mux.isRunning();
        ServiceProviderImpl services = new ServiceProviderImpl(mux);
        MapControllerImpl map = new MapControllerImpl(new MapServiceImpl(mux), null, new CameraStateStore());
        // The viewport is set before the presenter gets the map.
        map.setViewport(800, 480);
        NavigationMonitor monitor = services.getDeviceService().createMonitor("NavigationMonitor");
        // The layer's visibility preference defaults to false and receives no external change
        // keys.
        BooleanPreference visible = new BooleanPreference(Observable.<String>never(),
                context.getSharedPreferences("traffic", Context.MODE_PRIVATE), "traffic_layer_visible", false);
        TrafficLayerPresenter layer = new TrafficLayerPresenter(services.getStorageModule(), map, session(),
                new Monitor(monitor), noPosition(), new PrefsDeviceIdProvider(context), 12, 16, visible);

        // start comes before show, the order the presenter is used in here.
        layer.start();
        layer.show();
        // A static accessor on the presenter exposes its connection-state processor for the
        // assertion.
        BehaviorProcessor<ConnectionStateWithSkus> states = TrafficLayerPresenter.getConnectionStateSubject(layer);
        // await returns the last value even on timeout, so a failure shows the actual state in the
        // assertEquals message.
        assertEquals(state(TrafficState.ENABLE_AND_CONNECTIONS_ARE_NOT_NEEDED), await(states, state(TrafficState.ENABLE_AND_CONNECTIONS_ARE_NOT_NEEDED)));
    }

    private static ConnectionStateWithSkus state(TrafficState state) {
        // Uses an empty SKU map, so equality with the presenter's state also requires the
        // presenter to report no SKUs.
        return new ConnectionStateWithSkus(state, Collections.<TmcStatus, List<String>>emptyMap());
    }

    /**
     * Polls up to 250 times at 20 ms (about 5 seconds); the result is null if nothing has been
     * emitted yet.
     */
    private static ConnectionStateWithSkus await(BehaviorProcessor<ConnectionStateWithSkus> states, ConnectionStateWithSkus wanted)
            throws InterruptedException {
        for (int i = 0; i < 250 && !wanted.equals(states.getValue()); i++) {
            Thread.sleep(20);
        }
        return states.getValue();
    }

    /** The backend session as far as traffic needs it: the app's id. */
    private static SessionService session() {
        // getUid answers "app-uid" and every other call answers null.
        return (SessionService) Proxy.newProxyInstance(SessionService.class.getClassLoader(), new Class<?>[]{SessionService.class},
                (proxy, method, args) -> method.getName().equals("getUid") ? "app-uid" : null);
    }

    /** No position known yet. */
    private static LocationSource noPosition() {
        // Every call on this proxy returns null.
        return (LocationSource) Proxy.newProxyInstance(LocationSource.class.getClassLoader(), new Class<?>[]{LocationSource.class},
                (proxy, method, args) -> null);
    }

    /** The engine's navigation monitor, as the alert repository hands it out. */
    private static final class Monitor implements AlertRepository {
        /**
         * The engine monitor that getLatestUpdate hands out each time.
         */
        private final NavigationMonitor monitor;

        Monitor(NavigationMonitor monitor) {
            this.monitor = monitor;
        }

        @Override public void setDetourListener(SpeechService speechService) { }
        @Override public RouteObserverState getRouteState() { return new RouteObserverState(); }
        @Override public Flowable<AlertState> observeAlertStates() { return Flowable.never(); }
        @Override public Flowable<RouteObserverState> observeRouteStates() { return Flowable.never(); }
        /**
         * The alert streams never emit and route state is a fresh default object; only the monitor
         * is real.
         */
        @Override public Single<NavigationMonitor> getLatestUpdate() { return Single.just(monitor); }
    }
}
