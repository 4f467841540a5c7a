/*
 * Tests the index service against the engine. One test creates an index file, adds three items and
 * searches them for "cafe" from a point, expecting the two matches nearest first. It then checks
 * that a client registered for a category turns an item into a result, that a removed item can no
 * longer be read, and that an index file that was never created fails to load. The other test
 * drives IndexManager directly through Cor3MuxBridgeAccess with a scripted reply. It checks that
 * an item whose data is not JSON ends the search with an error after the good item has been
 * emitted.
 */
package com.sysator.common.services.indexing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.cor3.mux.Cor3MuxBridgeAccess;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.transport.service.ServiceProviderImpl;
import com.sysator.transport.service.index.IndexCategory;
import com.sysator.transport.service.index.IndexManager;
import com.sysator.transport.service.index.IndexedItem;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import java.io.File;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user's local index in the engine (IndexManager target), as the services use it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IndexServiceImplTest {
    /**
     * A fresh folder for each test, deleted afterwards, so engine data and index files never carry
     * over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void storesItemsAndFindsThemByTextNearestFirst() throws Exception {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        // Starts the engine with its data directory in the temporary folder and this bridge as its
        // channel.
        Cor3Jni.nativeInit(tmp.getRoot().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        // The index service reaches the engine through the event module of a service provider
        // built on the same bridge.
        IndexServiceImpl index = new IndexServiceImpl(new ServiceProviderImpl(mux).getEventModule());

        // createIndex returns the id that every later call uses to name this index.
        String indexId = index.createIndex(new File(tmp.getRoot(), "places.idx").getPath()).blockingGet();
        // The category read back from the new index is passed to every addItem, so all three items
        // share one category id.
        IndexCategory category = index.getIndexInfo(indexId).blockingGet();
        // This item is 0.03 and 0.02 away from the search point in the two coordinates, so it must
        // come second.
        IndexedItem far = index.addItem(indexId, category, new GeoPoint(11.60f, 48.16f), new JSONObject().put("name", "Cafe Luitpold"), null).blockingGet();
        IndexedItem near = index.addItem(indexId, category, new GeoPoint(11.58f, 48.14f), new JSONObject().put("name", "Cafe Central"), null).blockingGet();
        // Same point as "Cafe Central", but its name has no "cafe", so it must not be found; that
        // is why two results are expected, not three.
        index.addItem(indexId, category, new GeoPoint(11.58f, 48.14f), new JSONObject().put("name", "Bakery"), null).blockingGet();

        // toList waits for the search stream to complete, and the 5 s timeout makes a stream that
        // never ends fail the test instead of hanging it.
        List<IndexedItem> found = index.search(indexId, "cafe", new GeoPoint(11.57f, 48.14f), null, null, null, null)
                .toList().timeout(5, TimeUnit.SECONDS).blockingGet();
        assertEquals(2, found.size());
        // "Cafe Central" differs from the search point by only 0.01 in one coordinate, so
        // nearest-first puts it at index 0.
        assertEquals(near.id, found.get(0).id);
        assertEquals("Cafe Central", found.get(0).data.getString("name"));
        assertEquals(category.id, found.get(0).categoryId);
        assertEquals(far.id, found.get(1).id);

        // An item is turned into a result by the client registered for its category.
        SearchResult result = new LocationSearchResult(new GeoPoint(11.58f, 48.14f));
        // From here on, getItem2 for any item of this category answers with whatever this client
        // emits.
        index.registerClient(category.id, item -> Flowable.just(result));
        // assertSame proves that the client's own instance comes through unchanged, not a copy.
        assertSame(result, index.getItem2(near.id).blockingGet());

        index.removeItem(near.id).blockingAwait();
        // After removal, reading the item ends with NoSuchElementException rather than an empty
        // result.
        index.getItem(near.id).test().awaitDone(5, TimeUnit.SECONDS).assertError(NoSuchElementException.class);
        // An index file that was never created cannot be loaded.
        index.getItemIdForPath(new File(tmp.getRoot(), "none.idx").getPath()).test()
                .awaitDone(5, TimeUnit.SECONDS).assertError(Throwable.class);
    }

    @Test
    public void itemWithUnreadableDataFailsTheSearch() throws Exception {
        // Records the calls IndexManager makes on its bridge and lets the test send the engine's
        // reply by hand.
        Cor3MuxBridgeAccess engine = new Cor3MuxBridgeAccess();
        // Only the search text is set; test() subscribes at once, so values are recorded from the
        // first reply line.
        TestSubscriber<IndexedItem> search = new IndexManager(engine.bridge).search("x", null, null, null, null, null, null).test();
        // The reply is sent only once the search's call has been made, so it has a pending request
        // to answer.
        engine.awaitCall(1);
        // Two data lines (D) for request 1, then a status line (S) with kErrNone; the first item's
        // data is JSON text, the second is "not json".
        engine.reply("1,D,[\"B1\",{location:[C,11.5,48.1],data:\"{\\\"name\\\":\\\"ok\\\"}\"}]\n"
                + "1,D,[\"B2\",{location:[C,11.5,48.1],data:\"not json\"}]\n1,S,kErrNone\n");

        assertTrue(search.awaitTerminalEvent(2, TimeUnit.SECONDS));
        // Exactly one value and then an error, even though the status says kErrNone: the good item
        // is delivered before the bad one fails the stream.
        search.assertValueCount(1).assertError(RuntimeException.class);
        assertEquals("ok", search.values().get(0).data.getString("name"));
    }
}
