/*
 * Drives DefaultTrafficManager on a scripted bridge. Creating a connection observer is one engine
 * call, answered with kErrNone. Subscribing to its states is a second call that reuses id 1. The
 * data lines then give either a state alone, or a state with SKUs grouped by connection status,
 * and each becomes a ConnectionStateWithSkus. Creation runs on the io scheduler because it returns
 * only after its reply, which the test feeds from its own thread.
 */
package com.sysator.traffic.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sysator.cor3.mux.Cor3MuxBridgeAccess;
import com.sysator.traffic.connection.TrafficConnectionObserver.TmcStatus;
import com.sysator.traffic.connection.TrafficConnectionObserver.TrafficState;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The engine's traffic connection states, as the traffic layer observes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultTrafficManagerTest {

    @Test
    public void connectionStatesFollowTheEngineWithTheirSkus() throws Exception {
        Cor3MuxBridgeAccess engine = new Cor3MuxBridgeAccess();
        DefaultTrafficManager traffic = new DefaultTrafficManager(engine.bridge);
        // Calling createConnectionObserver on the test thread would wait on a reply that thread
        // has to send, so it runs in fromCallable on io.
        TestObserver<TrafficConnectionObserver> created = Single.fromCallable(() -> traffic.createConnectionObserver("conn"))
                .subscribeOn(Schedulers.io()).test();
        engine.awaitCall(1);
        engine.reply("1,S,kErrNone\n");
        TrafficConnectionObserver observer = created.awaitDone(2, TimeUnit.SECONDS).values().get(0);

        // The states subscription has to get id 1 again, so the test waits for the creation call
        // to free it.
        engine.awaitReleased(1);
        TestSubscriber<ConnectionStateWithSkus> states = observer.connectionStates().test();
        engine.awaitCall(1);
        // A bare string is a state with no SKUs; a pair gives the state and a map from status name
        // to SKU list.
        engine.reply("1,D,\"kTrafficManagerEnableAndConnecting\"\n"
                + "1,D,[\"kTrafficManagerEnableAndAllConnectionsAreConnected\",{Connected:[\"traffic.eu\"],Invalid:[\"traffic.us\"]}]\n"
                // a state the app does not know keeps the last one, with its SKUs
                + "1,D,\"kTrafficManagerSomethingNew\"\n"
                + "1,D,\"kTrafficManagerDisable\"\n");
        // awaitCount waits until four values have arrived, or gives up; the assert then checks
        // that all four came.
        assertTrue(states.awaitCount(4).valueCount() == 4);

        assertEquals(TrafficState.ENABLE_AND_CONNECTING, states.values().get(0).connectionState);
        ConnectionStateWithSkus connected = states.values().get(1);
        assertEquals(TrafficState.ENABLE_AND_ALL_CONNECTIONS_ARE_CONNECTED, connected.connectionState);
        assertEquals(Collections.singletonList("traffic.eu"), connected.skus.get(TmcStatus.CONNECTED));
        assertEquals(Arrays.asList("traffic.us"), connected.skus.get(TmcStatus.INVALID));
        assertEquals(connected, states.values().get(2));
        assertEquals(TrafficState.DISABLED, states.values().get(3).connectionState);
        // The Disable line carries no SKUs, yet the SKU map from the connected state stays
        // attached to it.
        assertEquals(connected.skus, states.values().get(3).skus);
    }
}
