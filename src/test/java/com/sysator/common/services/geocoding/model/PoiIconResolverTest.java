/*
 * Checks the PoiIconResolver singleton's two icon tables and its empty-state lookup. A code such
 * as T280 maps to a different drawable in each table. Unknown or null codes fall back to each
 * table's own location icon, and getEmptyStateIcon returns the caller's default, here 7, for an
 * unknown code.
 */
package com.sysator.common.services.geocoding.model;

import static org.junit.Assert.assertEquals;

import com.kartatech.kartaauto.acr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** POI category codes to icons, with a fallback for codes no table knows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PoiIconResolverTest {

    @Test
    public void eachTableHasItsOwnIconAndFallback() {
        PoiIconResolver icons = PoiIconResolver.getInstance();

        assertEquals(R.drawable.ic_poi_mosque, icons.getPoiIcon("T280"));
        assertEquals(R.drawable.ai_poi_main_place_worship, icons.getAiPoiIcon("T280"));
        assertEquals(R.drawable.ic_gpslocation, icons.getPoiIcon("T999"));
        assertEquals(R.drawable.ai_gpslocation, icons.getAiPoiIcon(null));
        assertEquals(7, icons.getEmptyStateIcon("T999", 7));
    }
}
