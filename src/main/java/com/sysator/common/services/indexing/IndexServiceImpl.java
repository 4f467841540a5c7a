/*
 * Implements the index service by forwarding each call to an IndexApi, wrapping single ids into
 * one-element lists and converting GeoPoint coordinates to JsonPoint. It also keeps a map of
 * category clients keyed by category id; getItem2 first loads the item through getItem and then
 * asks the client for that item's category, so a client must be registered before matching items
 * can be resolved.
 */
package com.sysator.common.services.indexing;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.json.JsonPoint;
import com.sysator.transport.service.index.IndexApi;
import com.sysator.transport.service.index.IndexCategory;
import com.sysator.transport.service.index.IndexedItem;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class IndexServiceImpl implements IndexService {

    private final IndexApi indexManager;
    /*package*/final Map<String, IndexService.CategoryClient> clients;

    public IndexServiceImpl(final IndexApi cor3IndexManager) {
        super();
        indexManager = cor3IndexManager;
        clients = (Map) (new LinkedHashMap<String, IndexService.CategoryClient>());
    }

    @Override
    public final void registerClient(final String categoryId, final IndexService.CategoryClient client) {
        clients.put(categoryId, client);
    }

    @Override
    public final Single<SearchResult> getItem2(final String indexedItemId) {
        // the item is resolved by the client registered for its category
        return this.getItem(indexedItemId).flatMap(new Function<IndexedItem, SingleSource<SearchResult>>() {
            @Override
            public SingleSource<SearchResult> apply(final IndexedItem indexedItem) {
                // A missing client for the category, a null stream or a null Single all fall
                // through to the same error below.
                final IndexService.CategoryClient client = clients.get(indexedItem.categoryId);
                if (client != null) {
                    final Flowable<SearchResult> results = client.getItem(indexedItem);
                    if (results != null) {
                        // Only the first emitted result is used; an empty stream turns into a
                        // NoSuchElementException error.
                        final Single<SearchResult> result = results.firstOrError();
                        if (result != null) {
                            return result;
                        }
                    }
                }
                return Single.error(new Throwable("No registered client for this categoryId"));
            }
        });
    }

    @Override
    public final Single<String> getItemIdForPath(String path) {
        return indexManager.loadIndex(path);
    }

    @Override
    public final Single<String> createIndex(final String path) {
        return indexManager.createIndex(path);
    }

    @Override
    public final Single<IndexCategory> getIndexInfo(final String idx) {
        return indexManager.createCategory(idx);
    }

    @Override
    public final Flowable<IndexCategory> observeIndexInfo(final String idx) {
        return indexManager.observeIndexInfo(CollectionsKt.listOf(idx));
    }

    @Override
    public final Flowable<IndexedItem> search(String indexId, String query, final GeoPoint coordinate, List<IndexCategory> categories, final List<String> fields,
                                         java.lang.Boolean unique, java.lang.Integer limit) {
        JsonPoint point;
        // A null coordinate is passed on as a null point, so a search can run without a location.
        if (coordinate != null) {
            point = coordinate.toLatLng();
        } else {
            point = null;
        }

        return indexManager.search(query, point, CollectionsKt.listOf(indexId), categories, fields, unique, limit);
    }

    @Override
    public final Single<IndexedItem> getItem(final String indexedItemId) {
        // singleOrError fails with NoSuchElementException if the API emits no item and with
        // IllegalArgumentException if it emits more than one, so exactly one match is required.
        Single<IndexedItem> item = indexManager.getItems(CollectionsKt.listOf(indexedItemId)).singleOrError();
        return item;
    }

    @Override
    public final Single<IndexedItem> addItem(final String indexId, final IndexCategory category, final GeoPoint coordinate, final JSONObject data, final String externalId) {
        IndexApi api = indexManager;
        // Unlike search, coordinate is dereferenced without a null check, so callers must supply
        // one; a null coordinate throws NullPointerException right here, before any Single is
        // returned.
        JsonPoint point = coordinate.toLatLng();
        return api.addItem(indexId, category, point, data, externalId);
    }

    @Override
    public final Completable updateItem(final String identifier, final IndexCategory category, final GeoPoint coordinate, final JSONObject data, final String externalId) {
        IndexApi api = indexManager;
        // Same non-null coordinate requirement as addItem.
        JsonPoint point = coordinate.toLatLng();
        return api.updateItem(identifier, category, point, data, externalId);
    }

    @Override
    public final Completable removeItem(final String itemId) {
        return indexManager.removeItem(itemId);
    }
}
