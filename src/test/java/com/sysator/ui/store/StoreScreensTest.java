/*
 * Robolectric test that opens the store through the navigator and checks that the store screen has
 * both its product list and its error view.
 */
package com.sysator.ui.store;

import static org.junit.Assert.assertNotNull;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.UiBHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store, opened as DefaultNavigator opens it. */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {

    @Test
    public void storeHomeShowsItsCatalogLayout() throws Exception {
        UiBHost host = UiBHost.start();
        host.navigator.showStore();
        StoreFragment store = host.shown(StoreFragment.class);

        assertNotNull("store shown", store);
        // Only the presence of the two views is checked, not their visibility.
        assertNotNull(UiBHost.view(store, R.id.store_recycler_view));
        assertNotNull(UiBHost.view(store, R.id.error_view));
    }
}
