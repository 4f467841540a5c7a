/*
 * Checks that NetworkConnectivityMonitor stays connected while at least one network is available,
 * and that it emits its state changes. The test drives the ConnectivityManager callback directly
 * with two shadow networks. It then reads isConnected() and the recorded emissions.
 */
package com.sysator.common.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

import io.reactivex.subscribers.TestSubscriber;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkConnectivityMonitorTest {

    @Test
    public void staysConnectedWhileAnyNetworkIsUp() {
        Context context = RuntimeEnvironment.getApplication();
        NetworkConnectivityMonitor monitor = new NetworkConnectivityMonitor(context);
        TestSubscriber<Boolean> changes = monitor.connectivityChanges().test();

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A callback must already be registered once the monitor is built, or iterator().next()
        // throws.
        ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();
        Network wifi = ShadowNetwork.newInstance(1);
        Network mobile = ShadowNetwork.newInstance(2);

        callback.onAvailable(wifi);
        callback.onAvailable(mobile);
        // Losing wifi while mobile is still available leaves the monitor connected.
        callback.onLost(wifi);
        assertTrue(monitor.isConnected());

        callback.onLost(mobile);
        assertFalse(monitor.isConnected());

        List<Boolean> seen = changes.values();
        // The first emission is false, before any network came up. The last follows the loss of
        // mobile, and true appears in between.
        assertEquals(Boolean.FALSE, seen.get(0));
        assertEquals(Boolean.FALSE, seen.get(seen.size() - 1));
        assertTrue(seen.contains(Boolean.TRUE));
    }
}
