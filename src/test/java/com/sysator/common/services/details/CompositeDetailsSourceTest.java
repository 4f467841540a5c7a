/*
 * Starts the native engine, builds Cor3SearchService on its navigation module, and hands it to
 * CompositeDetailsSource along with other sources that are map-driven proxies. A map point with no
 * source is passed to loadDetails. The test checks that exactly one named place comes back, with a
 * non-empty source id and the point's latitude. On the search registry proxy, refreshPoi answers
 * with an error and the discover categories are empty.
 */
package com.sysator.common.services.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.cor3search.Cor3SearchService;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.indexing.IndexService;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.search2.DelegatingPlace;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.transport.service.ServiceProviderImpl;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Place details through CompositeDetailsSource: a bare map point is geocoded by the engine's
 * search (Cor3SearchService over the engine stand-in) and comes back named after the address found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompositeDetailsSourceTest {

    /**
     * A method named in answers gets the stored value. Any other method returns false if it
     * returns boolean and null otherwise, since a null for a primitive boolean return would throw
     * NullPointerException on unboxing.
     */
    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) return answers.get(method.getName());
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void pointWithoutSourceIsGeocodedToItsAddress() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        Cor3Jni.nativeInit(RuntimeEnvironment.getApplication().getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        Map<String, Object> locale = new HashMap<>();
        locale.put("localeKeyChanges", rx.Observable.just("en_GB"));
        Cor3SearchService geocoding = new Cor3SearchService(new ServiceProviderImpl(mux).getNavigationModule(),
                inert(MapObjectManager.class, new HashMap<>()), inert(IndexService.class, new HashMap<>()),
                inert(LocaleProvider.class, locale));
        // The registry gets two answers: an empty category list, and a refreshPoi that fails on
        // subscription with an IllegalStateException.
        Map<String, Object> registry = new HashMap<>();
        registry.put("getDiscoverCategories", Collections.emptyList());
        registry.put("refreshPoi", io.reactivex.Single.error(new IllegalStateException("not a registry place")));
        CompositeDetailsSource details = new CompositeDetailsSource(geocoding, inert(FavoritesService.class, new HashMap<>()),
                inert(HistoryStore.class, new HashMap<>()), inert(SearchService.class, registry), null);
        // GeoPoint takes longitude first, so this is latitude 48.1, longitude 11.5, as the last
        // assertion checks.
        LocationSearchResult point = new LocationSearchResult(new GeoPoint(11.5f, 48.1f));

        // toList gathers every emission, with at most a 5 second gap between them, into one list,
        // and single then requires that list to be the only item.
        List<SearchResult> found = details.loadDetails(point).timeout(5, TimeUnit.SECONDS).toList().toBlocking().single();

        // One richer copy: the point under the source id of the engine's address there.
        assertEquals(1, found.size());
        assertTrue(found.get(0) instanceof DelegatingPlace.NamedPlace);
        String sourceId = found.get(0).getSourceIdValue();
        // The id itself is used as the failure message.
        assertTrue(sourceId, sourceId != null && !sourceId.isEmpty());
        assertEquals(48.1f, found.get(0).getCoordinate().latitude, 1e-4f);
    }
}
