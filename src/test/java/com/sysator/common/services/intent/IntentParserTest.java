/*
 * Builds an IntentParser whose address lookups go through a Cor3SearchService on an engine started
 * in the app's files directory. Every other collaborator is an interface proxy. Each test parses
 * one VIEW intent and checks the kind, the location or the address of the result. geo: URIs give
 * their coordinate plus an address placed at that coordinate, also with a ";u=" suffix. A
 * startNavigation link with auto=true keeps its automatic start. The app-scheme links
 * menu/downloads and quickSearch/favourites map straight to their kinds without a location.
 */
package com.sysator.common.services.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.cor3search.Cor3SearchService;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.indexing.IndexService;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.common.services.search2.DelegatingPlace;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.transport.service.ServiceProviderImpl;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Incoming intents and links turned into destinations by IntentParser, with addresses looked up
 * through the engine's geocoding (Cor3SearchService over the engine stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IntentParserTest {

    private IntentParser parser;

    /**
     * Builds a proxy for any interface in which localeKeyChanges returns the given value and every
     * other method returns null. It therefore only fits collaborators whose methods the parser
     * never calls with a primitive return type.
     */
    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type, Object localeKeys) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getName().equals("localeKeyChanges") ? localeKeys : null);
    }

    /**
     * A new engine, search service and parser are built before every test, so no test sees
     * another's state.
     */
    @Before
    public void setUp() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        Cor3Jni.nativeInit(RuntimeEnvironment.getApplication().getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        // Only the locale provider gets a real answer: localeKeyChanges emits "en_GB"; the map
        // objects and index service answer null.
        Cor3SearchService geocoding = new Cor3SearchService(new ServiceProviderImpl(mux).getNavigationModule(),
                inert(MapObjectManager.class, null), inert(IndexService.class, null),
                inert(LocaleProvider.class, rx.Observable.just("en_GB")));
        // The last argument is the app's own link scheme, the one the downloads and favourites
        // links below use.
        parser = new IntentParser(RuntimeEnvironment.getApplication(), geocoding, inert(FavoritesService.class, null),
                "com.kartatech.kartaauto.acr");
    }

    @Test
    public void geoLinkBecomesAnAddressedPlace() {
        // A plain geo: URI with a zoom query; the query must not disturb the parsed coordinate.
        IntentResult result = parser.parse(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:48.1,11.5?z=15")));

        assertEquals(48.1f, result.location.latitude, 1e-4f);
        assertEquals(11.5f, result.location.longitude, 1e-4f);
        // The engine's address at that point, kept at the linked coordinate.
        assertTrue(result.address instanceof DelegatingPlace.LocatedPlace);
        // The address keeps the linked latitude within 1e-4, so a looked-up place does not move
        // the destination.
        assertEquals(48.1f, result.address.getCoordinate().latitude, 1e-4f);
    }

    @Test
    public void startNavigationLinkKeepsItsAutomaticStart() {
        // This link uses the mi9 scheme rather than the app's own scheme configured in setUp.
        IntentResult result = parser.parse(new Intent(Intent.ACTION_VIEW,
                Uri.parse("mi9://map/startNavigation?lat=48.1&lon=11.5&auto=true")));

        assertEquals(Destinations.Kind.NAVIGATE_AUTO, result.kind);
        assertTrue(result.address instanceof DelegatingPlace.LocatedPlace);
    }

    @Test
    public void menuDownloadsOpensTheStoreDownloadsWithoutLookup() {
        IntentResult result = parser.parse(new Intent(Intent.ACTION_VIEW, Uri.parse("com.kartatech.kartaauto.acr://menu/downloads")));

        assertEquals(Destinations.Kind.DOWNLOADS, result.kind);
        // No location is set for a store link, so no coordinate and no address lookup are
        // involved.
        assertNull(result.location);
    }

    @Test
    public void geoLinkWithAnUncertaintyStillGivesItsPoint() {
        // The ";u=35" uncertainty parameter follows the coordinates directly, without a '?'.
        IntentResult result = parser.parse(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:48.1,11.5;u=35")));

        assertEquals(48.1f, result.location.latitude, 1e-4f);
        assertEquals(11.5f, result.location.longitude, 1e-4f);
    }

    @Test
    public void quickSearchFavouritesLinkOpensTheFavourites() {
        IntentResult result = parser.parse(new Intent(Intent.ACTION_VIEW,
                Uri.parse("com.kartatech.kartaauto.acr://quickSearch/favourites")));

        // Only the kind is checked; favourites come from the FavoritesService proxy, which answers
        // null.
        assertEquals(Destinations.Kind.FAVOURITES, result.kind);
    }
}
