/*
 * Checks that PersistentTripStore writes the current trip into AppPreferences, that a second store
 * over the same preferences reads it back, and that a disabled store writes nothing. Trips come
 * from navigating(), a proxied RoutingView whose getters return fixed places and options. Places
 * are built by place(). save() is called on one store and loadTripData() on a fresh one, so
 * anything restored can only come from the shared preferences. A last test only checks that a
 * PersistentTripData holding a PersistentSearchResult survives Java serialization.
 */
package com.sysator.automotive.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.search2.CustomSearchResult;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.preferences.AppPreferences;

import com.sysator.persistence.PersistentLocation;
import com.sysator.persistence.PersistentSearchResult;

import io.reactivex.Flowable;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = PersistentTripStoreTest.PreferencesOnlyApp.class)
public class PersistentTripStoreTest {

    /** The app class without its graph: the preferences only need Application.getInstance(). */
    public static class PreferencesOnlyApp extends com.sysator.app.Application {
        /**
         * Overriding onCreate without calling super skips whatever set-up the base application
         * does at start, and still leaves an application instance the preferences can reach.
         */
        @Override
        public void onCreate() {
        }
    }

    /**
     * Builds a contacts result titled with title, with the same lon/lat pair in both GeoPoint
     * arguments and most other arguments null or false.
     */
    static CustomSearchResult place(String title, double lon, double lat) {
        return new CustomSearchResult(null, SearchProvider.CONTACTS, new GeoPoint(lon, lat), new GeoPoint(lon, lat), null, title,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, false, null, null, null, null, null, null, false, null,
                // Defaults (bits set): lists empty, original source and kind UNKNOWN, the rest null.
                -535945216 | 0x4000000 | 0x100000 | 0x400 | 0x800 | 0x1000, 31);
    }

    /** A routing view that is navigating from origin to destination with the given allowances. */
    static RoutingView navigating(CustomSearchResult origin, CustomSearchResult destination, RouteOptions options) {
        // Only the four method names below get an answer; every other RoutingView call returns
        // null.
        return (RoutingView) Proxy.newProxyInstance(RoutingView.class.getClassLoader(), new Class<?>[]{RoutingView.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "observeAddingStop": return Flowable.just(true);
                        // the routing view's destination slot holds the start, its origin slot the end
                        case "getOrigin": return destination;
                        case "getDestination": return origin;
                        case "getOptions": return options;
                        default: return null;
                    }
                });
    }

    @Test
    public void savedTripRestoresDestinationAndAllowances() {
        AppPreferences preferences = new AppPreferences();
        RouteOptions options = new RouteOptions(RouteOptions.RouteMode.FASTEST, RouteOptions.VehicleType.CAR,
                new RouteOptions.Allows(false, true, false, 504));
        new PersistentTripStore(preferences, true,
                navigating(place("Home", 10.0, 50.0), place("Harbour", 11.5, 51.25), options)).save();

        // This store sees a routing view with no places or options, so the destination and
        // allowances checked below can only come from what save() put into the shared preferences.
        TripData restored = new PersistentTripStore(preferences, true, navigating(null, null, null)).loadTripData();

        assertEquals("Harbour", restored.destination.getTitle());
        // Coordinates are compared with a 1e-4 tolerance, so small rounding in storage still
        // passes.
        assertEquals(11.5, restored.destination.getCoordinate().longitude, 1e-4);
        assertFalse(restored.useTolls);
        assertTrue(restored.useMotorways);
        assertFalse(restored.useFerries);
    }

    @Test
    public void disabledStoreNeitherWritesNorRestores() {
        AppPreferences preferences = new AppPreferences();
        RouteOptions options = new RouteOptions(RouteOptions.RouteMode.FASTEST, RouteOptions.VehicleType.CAR,
                new RouteOptions.Allows(true, true, true, 504));
        new PersistentTripStore(preferences, false,
                navigating(place("Home", 10.0, 50.0), place("Harbour", 11.5, 51.25), options)).save();

        // With the enabled flag false, save() leaves the trip preference at its empty value.
        assertEquals("", preferences.persistentTrip().tripData().get());
        // Even an enabled store then has nothing to restore, and loadTripData() answers null.
        assertNull(new PersistentTripStore(preferences, true, navigating(null, null, null)).loadTripData());
    }

    @Test
    public void tripDataWithCoordinatesJavaSerializes() throws Exception {
        PersistentSearchResult destination = new PersistentSearchResult(null, null, "contacts", null,
                new PersistentLocation(51.25f, 11.5f), new PersistentLocation(51.25f, 11.5f), null, "Harbour", null, null, null,
                null, null, null, null, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), "unknown",
                null, null, false, null, null);

        // ObjectOutputStream throws NotSerializableException when any object reached from the
        // written one is not Serializable, so the test passes just by returning.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(new PersistentTripData(destination, true, true, true));
    }
}
