package com.sysator.common.services.cor3search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.geocoding.model.Poi;
import com.sysator.h.geo.GeoDistance;
import com.sysator.common.services.indexing.IndexService;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.transport.service.ServiceProviderImpl;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Geocoding and place search through Cor3SearchService over the engine's Search service and the
 * engine stand-in behind Cor3Jni, which places its answers around the position it is given; and
 * the parking search of a quick route (POIs of the parking categories near a point of the route).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Cor3SearchServiceTest {

    private static final GeoPoint HERE = new GeoPoint(11.5f, 48.1f);

    private GeocodingService geocoding;

    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type, Object localeKeys) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getName().equals("localeKeyChanges") ? localeKeys : null);
    }

    @Before
    public void setUp() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        Cor3Jni.nativeInit(RuntimeEnvironment.getApplication().getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        geocoding = new Cor3SearchService(new ServiceProviderImpl(mux).getNavigationModule(),
                inert(MapObjectManager.class, null), inert(IndexService.class, null),
                inert(LocaleProvider.class, rx.Observable.just("en_GB")));
    }

    @Test
    public void searchByNameGivesTheNearestPlaces() {
        // as the quick searches call it: the same limit as maximum and page size
        List<SearchResult> nearest = geocoding.searchByNamePaged(HERE, "Bakery", 2, 2)
                .timeout(5, TimeUnit.SECONDS).blockingFirst();

        // The engine finds a street of that name 100 m away and five places 150 m apart; the two
        // nearest are listed.
        assertEquals(2, nearest.size());
        assertTrue(nearest.get(0).getTitle(), nearest.get(0).getTitle().startsWith("Bakery"));
        assertEquals(100, GeoDistance.distanceMeters(HERE, nearest.get(0).getCoordinate()), 5);
        assertEquals(150, GeoDistance.distanceMeters(HERE, nearest.get(1).getCoordinate()), 5);
    }

    @Test
    public void parkingAlongTheRouteStaysWithinTheSearchRadius() {
        // up to 10 results, 200 m around the point, along the route "main"
        List<Poi> parking = geocoding.searchPoisInArea(HERE, Arrays.asList("T213", "T214"), "", 10, 200, "main")
                .timeout(5, TimeUnit.SECONDS).blockingFirst();

        // the engine has one place of each category, 150 m and 300 m away; only the nearer is in range
        assertEquals(1, parking.size());
        assertEquals(150, GeoDistance.distanceMeters(HERE, parking.get(0).getCoordinate()), 5);
    }
}
