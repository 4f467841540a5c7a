/*
 * Declares the operations on item indexes: searching, reading, adding, updating and removing
 * items, creating and describing indexes, and mapping a path to an item id. Items are addressed by
 * id strings and results arrive as RxJava streams. A CategoryClient, registered per category id,
 * maps an indexed item to search results for getItem2.
 */
package com.sysator.common.services.indexing;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.transport.service.index.IndexCategory;
import com.sysator.transport.service.index.IndexedItem;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import org.json.JSONObject;

public interface IndexService {

    /**
     * The boxed unique and limit parameters admit null.
     */
    Flowable<IndexedItem> search(String indexId, String query, GeoPoint coordinate, List<IndexCategory> categories, List<String> fields,
                            java.lang.Boolean unique, java.lang.Integer limit);

    Single<SearchResult> getItem2(String itemId);

    Single<IndexedItem> addItem(String categoryId, IndexCategory category, GeoPoint coordinate, JSONObject data, String externalId);

    Completable updateItem(String identifier, IndexCategory category, GeoPoint coordinate, JSONObject data, String externalId);

    Completable removeItem(String identifier);

    Single<String> getItemIdForPath(String path);

    Single<String> createIndex(String slashSeparatedTitles);

    Single<IndexCategory> getIndexInfo(String idx);

    Flowable<IndexCategory> observeIndexInfo(String idx);

    Single<IndexedItem> getItem(String itemId);

    void registerClient(String categoryId, IndexService.CategoryClient client);

    interface CategoryClient {
        Flowable<SearchResult> getItem(IndexedItem indexedItem);
    }
}
