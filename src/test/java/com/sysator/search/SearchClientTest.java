/*
 * Covers two search paths. The started engine is searched for cafés around a set position, and the
 * result is looked up again by its id. A SearchClient on a scripted bridge is given replies that
 * end a search as cancelled or as an update. Results arrive as a stream of SearchResult, and the
 * engine results wrap place models reached through the Cor3SearchResult field. The scripted test
 * reuses invoke id 1 for its second search, so it waits for the first call to release it.
 */
package com.sysator.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sysator.address.place.Poi;
import com.sysator.address.place.PoiFactory;
import com.sysator.address.place.ResultType;
import com.sysator.address.place.SearchFormat;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.cor3.mux.Cor3MuxBridgeAccess;
import com.sysator.json.JsonPoint;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.transport.service.ServiceProviderImpl;

import io.reactivex.subscribers.TestSubscriber;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Offline search in the engine's map data (Search target), results parsed into place models. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchClientTest {
    /**
     * Results are requested in the default POI format only, which is why each engine result here
     * is cast to Poi.
     */
    private static final List<SearchFormat> POI_FORMAT = Collections.singletonList(PoiFactory.getDefinition());

    @Test
    public void fullTextSearchAroundThePositionGivesPoisWithinTheDistance() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        Cor3Jni.nativeInit(RuntimeEnvironment.getApplication().getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        SearchApi search = new ServiceProviderImpl(mux).getNavigationModule();
        // Each Completable is awaited, so favourites are cleared and the position is set before
        // the search starts.
        search.removeFavorites(POI_FORMAT).blockingAwait();
        search.updatePosition(new JsonPoint(11.5f, 48.1f)).blockingAwait();

        // The filter's 400 sets the distance bound, and its map selects the POI result type alone.
        // Two cafés must come back, the first being Cafe 1 at 150 m within half a metre.
        List<SearchResult> found = search.searchRelated("Cafe",
                new SearchFilters(400, Collections.singletonMap(Collections.singletonList(ResultType.POI), 0), null, 0), POI_FORMAT)
                .toList().timeout(5, TimeUnit.SECONDS).blockingGet();

        assertEquals(2, found.size());
        Poi nearest = (Poi) ((SearchResult.Cor3SearchResult) found.get(0)).cor3SearchResult;
        assertEquals("Cafe 1", nearest.primaryName);
        assertEquals(150f, nearest.distance, 0.5f);
        // the same place comes back by its id
        List<SearchResult> again = search.searchByIds(Collections.singletonList(nearest.id), POI_FORMAT)
                .toList().timeout(5, TimeUnit.SECONDS).blockingGet();
        // Only the primary names of the two lookups are compared.
        assertEquals(nearest.primaryName, ((Poi) ((SearchResult.Cor3SearchResult) again.get(0)).cor3SearchResult).primaryName);
    }

    @Test
    public void searchCancelledByTheEngineFailsButAnUpdateEndsQuietly() throws Exception {
        Cor3MuxBridgeAccess engine = new Cor3MuxBridgeAccess();
        SearchClient search = new SearchClient(engine.bridge);

        TestSubscriber<SearchResult> cancelled = search.searchNearby("fuel", new SearchFilters(), POI_FORMAT).test();
        engine.awaitCall(1);
        // A kErrNone status whose payload is Cancelled still fails the stream with an error.
        engine.reply("1,S,kErrNone \"Cancelled\"\n");
        assertTrue(cancelled.awaitTerminalEvent(2, TimeUnit.SECONDS));
        cancelled.assertError(Exception.class);

        engine.awaitReleased(1);
        TestSubscriber<SearchResult> updated = search.searchNearby("fuel", new SearchFilters(), POI_FORMAT).test();
        engine.awaitCall(1);
        // A data line carries a Delete update for two ids, then a status with payload Update. The
        // stream emits one result per id and completes without error, the second carrying P9.
        engine.reply("1,D,[\"P\",\"Delete\",[\"P7\",\"P9\"]]\n1,S,kErrNone \"Update\"\n");
        assertTrue(updated.awaitTerminalEvent(2, TimeUnit.SECONDS));
        updated.assertNoErrors().assertComplete().assertValueCount(2);
        assertEquals("P9", updated.values().get(1).id);
    }
}
