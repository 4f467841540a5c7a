/*
 * Drives the nearby-places screen through UiBHost under Robolectric: each test starts a host, asks
 * its navigator to show the nearby screen and checks which warning layouts are visible. The second
 * test grants fine-location permission and enables the GPS provider on the shadow location manager
 * before the host starts, so the screen already sees location available when it is first bound.
 */
package com.sysator.ui.near_by;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.UiBHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nearby places, opened as DefaultNavigator opens it (no place given). */
@RunWith(RobolectricTestRunner.class)
public class NearByScreenTest {

    @Test
    public void nearbyWithoutPositionShowsTheLocationWarning() throws Exception {
        UiBHost host = UiBHost.start();
        host.navigator.showNearBy();
        NearByFragment nearBy = host.shown(NearByFragment.class);

        assertNotNull("nearby shown", nearBy);
        assertNotNull(UiBHost.view(nearBy, R.id.view_pager));
        // This test grants no permission and enables no provider, and the warnings container is
        // expected to be visible.
        assertEquals(View.VISIBLE, UiBHost.view(nearBy, R.id.location_warnings_layout).getVisibility());
    }

    /** The warnings stay bound once the screen is resumed: with location on, the location-services warning hides. */
    @Test
    public void locationOnHidesTheLocationServicesWarning() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        UiBHost host = UiBHost.start();
        host.navigator.showNearBy();
        NearByFragment nearBy = host.shown(NearByFragment.class);
        // Settling runs the pending main-looper work so the resumed fragment has bound its
        // warnings before they are read.
        UiBHost.settle();

        assertEquals(View.GONE, UiBHost.view(nearBy, R.id.location_services_layout).getVisibility());
        // Location services are on but no fix has been simulated, so the waiting-for-location
        // warning is the one that stays visible.
        assertEquals(View.VISIBLE, UiBHost.view(nearBy, R.id.waiting_for_location_layout).getVisibility());
    }
}
