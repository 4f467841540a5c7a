/*
 * Checks GeocoderResultFactory.fromAndroidAddress on android.location.Address values built in the
 * test. The thoroughfare becomes the title, and the address lines, joined with a comma and space,
 * become the source id. The key depends only on the address. The distance is measured from the
 * optional current location and is null without one.
 */
package com.sysator.common.services.geocoding.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Address;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An address from the device's geocoder, as a search result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GeocoderResultFactoryTest {

    @Test
    public void streetIsTheTitleAndTheAddressLinesAreJoined() {
        Address address = new Address(Locale.GERMANY);
        address.setThoroughfare("Marienplatz");
        address.setAddressLine(0, "Marienplatz 8");
        address.setAddressLine(1, "80331 München");
        address.setLatitude(48.1374);
        address.setLongitude(11.5755);

        GeocoderResult result = GeocoderResultFactory.fromAndroidAddress(address, new GeoPoint(11.58f, 48.14f));

        assertEquals(SearchProvider.ANDROID_GEOCODER, result.getSource());
        assertEquals("Marienplatz", result.getTitle());
        // A 1e-4 tolerance is used because the double coordinates set on the Address come back as
        // floats.
        assertEquals(11.5755f, result.getCoordinate().longitude, 1e-4f);
        assertEquals(48.1374f, result.getCoordinate().latitude, 1e-4f);
        assertEquals("Marienplatz 8, 80331 München", result.getSourceIdValue());
        // the same address always gets the same id
        assertEquals(result.getKey(), GeocoderResultFactory.fromAndroidAddress(address, null).getKey());
    }

    @Test
    public void distanceFromTheCurrentLocationIsTheResultsDistance() {
        Address address = new Address(Locale.GERMANY);
        address.setLatitude(48.1374);
        address.setLongitude(11.5755);

        GeocoderResult result = GeocoderResultFactory.fromAndroidAddress(address, new GeoPoint(11.5755f, 48.1474f));

        // 0.01 degrees of latitude north of the address
        assertEquals(1112f, result.getDistance(), 5f);
        assertNull(result.getRating());
        assertNull(GeocoderResultFactory.fromAndroidAddress(address, null).getDistance());
    }
}
