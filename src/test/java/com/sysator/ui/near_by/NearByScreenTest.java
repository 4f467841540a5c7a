package com.sysator.ui.near_by;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.UiBHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(View.VISIBLE, UiBHost.view(nearBy, R.id.location_warnings_layout).getVisibility());
    }
}
