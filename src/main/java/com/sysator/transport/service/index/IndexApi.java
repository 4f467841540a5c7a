/*
 * Declares the index operations: creating or loading an index file, creating and listing
 * categories, adding, updating, removing and fetching items, and searching. Single results carry
 * one id or object, Flowable results stream one object per reply, and Completable results signal
 * only success or failure.
 */
package com.sysator.transport.service.index;

import com.sysator.json.JsonPoint;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import org.json.JSONObject;

public interface IndexApi {

    Single<String> createIndex( String filePath);
    Single<String> loadIndex( String filePath);

    Single<IndexCategory> createCategory(String indexId);

    Flowable<IndexCategory> getCategories(List<String> indexIds);

    Single<IndexedItem> addItem(String indexId, IndexCategory category, JsonPoint coordinate, JSONObject data, String texture);
    Completable updateItem(String itemId, IndexCategory category, JsonPoint coordinate, JSONObject data, String texture);
    Completable removeItem(String itemId);

    Flowable<IndexedItem> getItems(List<String> itemIds);

    Flowable<IndexedItem> search( String query, JsonPoint location, List<String> filterIds, List<IndexCategory> filterCategories, List<String> searchFields, Boolean wordFullMatch, Integer maxDistance);

    /**
     * The same as {@link #getCategories(List)}.
     */
    default Flowable<IndexCategory> observeIndexInfo(List<String> indexIds) {
        return getCategories(indexIds);
    }
}
