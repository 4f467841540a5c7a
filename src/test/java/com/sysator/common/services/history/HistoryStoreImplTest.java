/*
 * Tests HistoryStoreImpl over an in-memory IndexService and a files directory fixed to the app's
 * files folder. Each test builds the store and calls sync before adding results, then reads
 * entries back through search(null). One test checks that re-adding a coordinate leaves one entry
 * per place and lists the re-added place first. The other checks that emails and websites come
 * back as separate lists.
 */
package com.sysator.common.services.history;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.indexing.IndexService;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.transport.service.index.IndexCategory;
import com.sysator.transport.service.index.IndexedItem;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each test creates its own store and index, so no entries carry over between tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HistoryStoreImplTest {

    @Test
    public void visitedPlacesAreStoredOnceAndListedNewestFirst() {
        MemoryIndex index = new MemoryIndex();
        HistoryStoreImpl history = new HistoryStoreImpl(null, new FilesDir(RuntimeEnvironment.getApplication().getFilesDir().getPath()), index, 10, "history.db");
        history.sync();

        GeoPoint lisbon = new GeoPoint(-9.14f, 38.72f);
        GeoPoint porto = new GeoPoint(-8.61f, 41.15f);
        history.addResult(new LocationSearchResult(lisbon));
        history.addResult(new LocationSearchResult(porto));
        // The same place again refreshes its entry instead of adding one.
        history.addResult(new LocationSearchResult(lisbon));

        // Three adds but two index entries, so the repeated coordinate did not leave a second
        // entry behind.
        assertEquals(2, index.items.size());
        List<HistoryItem> items = history.search(null).toList().toBlocking().single();
        assertEquals(2, items.size());
        // Lisbon leads because its last visit came after Porto's, even though Porto was added
        // after Lisbon's first visit.
        assertEquals(lisbon, items.get(0).getCoordinate());
        assertEquals(porto, items.get(1).getCoordinate());
    }

    @Test
    public void storedEntriesKeepTheirEmailsAndWebsitesApart() {
        HistoryStoreImpl history = new HistoryStoreImpl(null, new FilesDir(RuntimeEnvironment.getApplication().getFilesDir().getPath()), new MemoryIndex(), 10, "history.db");
        history.sync();
        LocationSearchResult place = new LocationSearchResult(new GeoPoint(-9.14f, 38.72f));
        // The getters return lists that can be changed, and that is how the place gets its contact
        // data before it is stored.
        place.getEmails().add("info@example.pt");
        place.getWebsites().add("https://example.pt");
        history.addResult(place);

        // first() takes the single stored entry; on an empty store it would throw instead of
        // returning null.
        HistoryItem item = history.search(null).toBlocking().first();
        assertEquals(List.of("info@example.pt"), item.getEmails());
        assertEquals(List.of("https://example.pt"), item.getWebsites());
    }

    /**
     * The engine's index held in memory: one index, items by id.
     */
    private static final class MemoryIndex implements IndexService {
        /**
         * Insertion-ordered, so search yields entries in the order they were first added, and
         * updating an id keeps its place.
         */
        final Map<String, IndexedItem> items = new LinkedHashMap<>();
        /**
         * Source of the ids item0, item1 and so on; the counter only grows, so ids are never
         * reused.
         */
        private int nextId;

        @Override
        public Flowable<IndexedItem> search(String indexId, String query, GeoPoint coordinate, List<IndexCategory> categories,
                                            List<String> fields, Boolean unique, Integer limit) {
            // Each subscription iterates a copy taken at subscribe time; every filter argument is
            // ignored, so all stored items are returned.
            return Flowable.defer(() -> Flowable.fromIterable(new ArrayList<>(items.values())));
        }

        @Override
        public Single<SearchResult> getItem2(String itemId) {
            return Single.error(new IllegalStateException("no client"));
        }

        @Override
        public Single<IndexedItem> addItem(String categoryId, IndexCategory category, GeoPoint coordinate, JSONObject data, String externalId) {
            // The insert runs only when the returned Single is subscribed.
            return Single.fromCallable(() -> {
                // categoryId and externalId are not kept; only the coordinate, category.id and
                // data are stored under the new id.
                IndexedItem item = new IndexedItem("item" + nextId++, coordinate.toLatLng(), category.id, null, null, data);
                items.put(item.id, item);
                return item;
            });
        }

        @Override
        public Completable updateItem(String identifier, IndexCategory category, GeoPoint coordinate, JSONObject data, String externalId) {
            // Overwrites the entry for an existing id, or appends it if the id is unknown.
            return Completable.fromAction(() -> items.put(identifier, new IndexedItem(identifier, coordinate.toLatLng(), category.id, null, null, data)));
        }

        @Override
        public Completable removeItem(String identifier) {
            return Completable.fromAction(() -> items.remove(identifier));
        }

        @Override
        public Single<String> getItemIdForPath(String path) {
            // No path ever resolves to an existing index.
            return Single.error(new IllegalStateException("no index at " + path));
        }

        @Override
        public Single<String> createIndex(String path) {
            return Single.just("index");
        }

        @Override
        public Single<IndexCategory> getIndexInfo(String idx) {
            // Every index id reports a category named favourites with empty data.
            return Single.just(new IndexCategory("favourites", new JSONObject()));
        }

        @Override
        public Flowable<IndexCategory> observeIndexInfo(String idx) {
            return Flowable.empty();
        }

        @Override
        public Single<IndexedItem> getItem(String itemId) {
            return Single.just(items.get(itemId));
        }

        @Override
        public void registerClient(String categoryId, CategoryClient client) {
        }
    }

    /**
     * Environment2 rooted at one directory: only getFilesPath appends a name; the other paths are
     * the directory itself and both space figures are zero.
     */
    private static final class FilesDir implements Environment2 {
        private final String path;

        FilesDir(String path) {
            this.path = path;
        }

        @Override public String getFilesPath(String join) { return path + "/" + join; }
        @Override public String getBasePath() { return path; }
        @Override public String getProductsPath() { return path; }
        @Override public String getProductsTempPath() { return path; }
        @Override public String getCachePath(String join) { return path; }
        @Override public String getExternalCachePath(String join) { return path; }
        @Override public boolean isExternalAvailable() { return false; }
        @Override public void migrateExternalData(Context context) { }
        @Override public boolean isMigrationPending() { return false; }
        @Override public long getTotalSpace() { return 0; }
        @Override public long getAvailableSpace() { return 0; }
    }
}
