/*
 * Keeps recent search results as JSON records in an index supplied by IndexService. sync opens or
 * creates the index at a file path and saves its id and category. Until sync finishes, initSubject
 * has no value, and queries, additions, updates and loadRemote wait on it. addResult refreshes a
 * matching entry or adds a new one, then trims the store to limit entries, while search returns
 * the newest non-deleted entries. Deletion is a JSON flag, and toJson and parseEntry must use the
 * same keys for records to survive the round trip.
 */
package com.sysator.common.services.history;

import android.annotation.SuppressLint;

import androidx.core.util.Pair;

import com.sysator.common.services.analytics.TrackingCallback;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.indexing.IndexService;
import com.sysator.common.services.search2.FavoriteType;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.MyLocationPlace;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.transport.service.index.IndexCategory;
import com.sysator.transport.service.index.IndexedItem;
import com.sysator.util.JsonUtils;
import com.sysator.h.geo.GeoDistance;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;



import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.functions.Func1;

public final class HistoryStoreImpl implements HistoryStore {

    /**
     * JSON keys handed to the index for broad queries; addResult narrows its matching to "name"
     * alone.
     */
    private static final List<String> SEARCH_FIELDS = Arrays.asList(
            "name", "description", "address", "detailed_address");

    @NotNull
    private final TrackingCallback storage;
    @NotNull
    private final Environment2 config;
    @NotNull
    private final IndexService placesProvider;
    @NotNull
    private final String cacheName;

    /**
     * Maximum number of entries that search returns and that pruneExtraItems keeps.
     */
    private final int limit;

    /**
     * Set together with currentHit by storeHit during sync and read by the index calls afterward.
     * While it is still null, runQuery throws.
     */
    @Nullable
    private String indexId = null;
    @Nullable
    private IndexCategory currentHit = null;

    // Emits once the index has been opened; queries wait for it.
    private final rx.subjects.BehaviorSubject<Void> initSubject = rx.subjects.BehaviorSubject.create();

    public HistoryStoreImpl(@NotNull final TrackingCallback storage,
                            @NotNull final Environment2 config,
                            @NotNull final IndexService placesProvider,
                            final int limit,
                            @NotNull final String cacheName) {
        this.storage = storage;
        this.config = config;
        this.placesProvider = placesProvider;
        this.limit = limit;
        this.cacheName = cacheName;
    }


    /**
     * Blocks the calling thread until the index is ready. The first source looks up an existing
     * index for the path and loads its info; on failure it deletes the cache file and completes
     * empty. concat subscribes to the second source, which creates a fresh index, only when the
     * first ends without a value. first() keeps the single pair that storeHit saves, and only then
     * does initSubject emit to release waiting callers.
     */
    @Override
    @SuppressLint("CheckResult")
    public final void sync() {
        final String location = config.getFilesPath("history") + '/' + cacheName;

        final File file = new File(location);

        RxUtils.blockingGet(Observable.concat(
                RxConverters.toV1Single2(
                        placesProvider.getItemIdForPath(location)
                )
                        .flatMap((Func1<String, Single<Pair>>) key -> loadHit(key))
                        .toObservable()
                        .onErrorResumeNext(error -> deleteOnError(file, error)),
                RxConverters.toV1Single2(placesProvider.createIndex(location))
                        .flatMap((Func1<String, Single<Pair>>) key -> loadCache(key)).toObservable()
        )
                .first()
                .doOnNext((Action1<Pair>) pair -> storeHit(pair))
        );


        // If blockingGet throws, this line is not reached and callers waiting on initSubject never
        // proceed.
        initSubject.onNext((Void) null);
    }

    /**
     * Takes the first info the index reports for key and pairs it with key. If none is reported,
     * toSingle fails, and sync handles that like any other lookup error.
     */
    private Single<Pair> loadHit(final String key) {

        return RxConverters.toV1Observable2(placesProvider.observeIndexInfo(key))
                .first()
                .toSingle()
                .map(hit -> HistoryStoreImpl.pairWithHit(key, hit));
    }

    private static Pair pairWithHit(final String key, final IndexCategory hit) {
        return new Pair<>(key, hit);
    }

    /**
     * Removing the cache file lets createIndex start over at the same path; the empty result hands
     * control to the next concat source.
     */
    private static rx.Observable deleteOnError(final File file, final Throwable error) {
        file.delete();
        return rx.Observable.empty();
    }

    private Single<Pair> loadCache(final String key) {
        return RxConverters.toV1Single2(placesProvider.getIndexInfo(key))
                .map(category -> pairWithResult(key, category));
    }

    private static Pair pairWithResult(final String key, final IndexCategory category) {
        return new Pair<>(key, category);
    }

    /**
     * The pair comes from sync: first is the index id, second its category.
     */
    private void storeHit(final Pair pair) {
        final String key = (String) pair.first;
        final IndexCategory category = (IndexCategory) pair.second;

        indexId = key;
        currentHit = category;
    }

    private static Boolean isNotDeletedEntry(final HistoryItem item) {
        return !item.isDeleted();
    }

    /**
     * Sorts in place, newest first, through compareByTime.
     */
    private void sortRecent(final List items) {
        Collections.sort(items, (a, b) -> HistoryStoreImpl.compareByTime((SearchResult) a, (SearchResult) b));
    }

    /**
     * Emits the keys in the order of the already sorted list, so the skip(limit) downstream passes
     * on only keys beyond the newest limit entries.
     */
    private static rx.Observable combineLocations(final List items) {

        final List keys = new ArrayList();
        for (final HistoryItem item : (List<HistoryItem>) items) {
            keys.add(item.getKey());
        }

        return rx.Observable.from(keys);
    }

    /**
     * Deletes one index entry; the observable emits no items and only completes or errors.
     */
    private rx.Observable removeByKey(final String key) {
        final rx.Completable completable = RxConverters.toV1Completable(
                placesProvider.removeItem(key)
        );

        return completable.toObservable();
    }

    /**
     * The whole result is gathered, sorted and then cut, so ordering is global. With limit 10 and
     * 25 non-deleted matches, the 10 latest timestamps come out, newest first. geoPoint serves as
     * both query coordinate and reference, so parseEntry fills distance values whenever it is
     * non-null.
     */
    @Override
    @NotNull
    public final Observable<HistoryItem> search(@Nullable final GeoPoint geoPoint) {

        return queryIndex(null, geoPoint, SEARCH_FIELDS, geoPoint)
                .filter(item -> isNotDeleted(item))
                .toList()
                .doOnNext((Action1<List<HistoryItem>>) list -> sortItems(list))
                .flatMap(rx.Observable::from)
                .take(limit);
    }

    private static Boolean isNotDeleted(final HistoryItem item) {
        return !item.isDeleted();
    }

    private void sortItems(final List items) {
        Collections.sort(items, (a, b) -> HistoryStoreImpl
                .compareByTime((SearchResult) a, (SearchResult) b));
    }

    /**
     * The work is subscribed here and errors end in emptyOnError, so callers get no result or
     * failure signal. Own-location results are never recorded, and a result that is already a
     * history item only has its last-update time refreshed.
     */
    @Override
    public final void addResult(@NotNull final SearchResult result) {
        if (result instanceof MyLocationPlace) {
            return;
        }

        final rx.Completable completable;
        if (result instanceof HistoryItem) {
            completable = touchItem((HistoryItem) result);
        } else {
            // Searches stored names for the result's title at its coordinate, and bestMatch keeps
            // the nearest candidate within 5. nullOnError is composed so that a failed match does
            // not end the chain, and saveOrUpdate checks for a null existing entry.
            rx.Observable matchSource = queryIndex(result.getTitle(), result.getCoordinate(), Arrays.asList("name"), null)
                            .toList()
                            .flatMap(list -> bestMatch(result, list))
                            .toSingle()
                    .toObservable()
                    .compose(RxUtils.nullOnError());

            rx.Observable saveSource = matchSource.flatMap(existing -> saveOrUpdate(result, (HistoryItem) existing));

            // ignore turns each indexed item into null, and last() waits for the save to end so
            // that pruning runs once, after it.
            rx.Observable indexSource = saveSource.map(indexed -> ignore((IndexedItem) indexed));

            rx.Observable calledAfterSave = indexSource.last();

            final Observable removeSource = calledAfterSave.doOnNext(done -> pruneExtraItems(result, (Void) done));

            completable = rx.Completable.fromObservable(removeSource);
        }

        completable
                .toObservable()
                .compose(RxUtils.emptyOnError())
                .subscribe();

    }

    /**
     * With no existing entry, builds a new one stamped with the current time and not deleted, then
     * adds it once the index is ready; otherwise it only refreshes the existing entry's time. The
     * filter group picks the kind: ADDRESS gives ADDRESS, PEOPLE gives USER and anything else
     * PLACE.
     */
    private rx.Observable saveOrUpdate(final SearchResult result, final HistoryItem existing) {

        if (existing == null) {

            final String iconUrl = result.getImage() == null ? null : result.getImage().image.defaultUrl;
            final RecentType type = result.getFilterGroup() == SearchResult.Category.ADDRESS ? RecentType.ADDRESS :
                    (result.getFilterGroup() == SearchResult.Category.PEOPLE ? RecentType.USER : RecentType.PLACE);

            // Arguments follow the HistoryItem constructor order, so each getter's value lands in
            // the field that the same getter returns, for example getCategory into houseNumber.
            final HistoryItem item = new HistoryItem(
                    result.getKey(),
                    result.getKeyAlias(),
                    result.getOriginalSource(),
                    result.getDisplayTitle(),
                    result.getTitle(),
                    result.getSubtitle(),
                    result.getCategory(),
                    result.getDescription(),
                    result.getSourceIdValue(),
                    result.getAlternateId(),
                    result.getCoordinate(),
                    result.getRating(),
                    result.getDistance(),
                    result.getPhones(),
                    result.getWebsites(),
                    result.getEmails(),
                    result.getLabel(),
                    iconUrl,
                    result.getOnlinePoiId(),
                    System.currentTimeMillis(),
                    false,
                    type,
                    result.getKind(),
                    result.getPhone(),
                    result.getFavoriteState(),
                    result.getMiddleLabel()
            );

            return initSubject.first().toSingle().flatMap((Func1<Void, Single<IndexedItem>>) w -> addToIndex(item, w)).toObservable();
        } else {
            return touchItem(existing).toObservable();
        }
    }

    /**
     * Runs its own subscription after a save. Entries found by an index search at the result's
     * coordinate are sorted newest first, and every key past the first limit is removed: with
     * limit 20 and 23 live entries, the 3 oldest go. Errors are logged under "removeExtraItems"
     * and end the chain.
     */
    private void pruneExtraItems(final SearchResult result, final Void done) {
        final GeoPoint coordinate = result.getCoordinate();

        queryIndex(null, coordinate, SEARCH_FIELDS, coordinate)
                .filter(item -> isNotDeletedEntry(item))
                .toList()
                .doOnNext((Action1<List<HistoryItem>>) list -> sortRecent(list))
                .flatMap(list -> combineLocations(list))
                .skip(limit)
                .flatMap(key -> removeByKey((String) key))
                .compose(RxUtils.logAndCompleteOnError("removeExtraItems"))
                .subscribe();
    }


    /**
     * Keys do not follow getter names: getLabel goes to "description", getSourceIdValue to
     * "address" and getAlternateId to "detailed_address", which are among SEARCH_FIELDS. org.json
     * drops a key whose value is null, and parseEntry reads such a key back as null. If a put
     * throws JSONException, the object is returned holding only the keys put before it.
     */
    private static JSONObject toJson(final HistoryItem historyItem) {

        final JSONObject json = new JSONObject();

        try {

            json.put("original_name", historyItem.getDisplayTitle());
            json.put("name", historyItem.getTitle());

            json.put("street_name", historyItem.getSubtitle());
            json.put("house_number", historyItem.getCategory());
            json.put("parent_name", historyItem.getDescription());

            json.put("original_id", historyItem.getKeyAlias());

            SearchProvider originalSource = historyItem.getOriginalSource();

            json.put("original_id_source", originalSource.key);

            json.put("description", historyItem.getLabel());
            json.put("address", historyItem.getSourceIdValue());
            json.put("detailed_address", historyItem.getAlternateId());

            json.put("telephones", JsonUtils.toJsonArray(historyItem.getPhones()));
            json.put("websites", JsonUtils.toJsonArray(historyItem.getWebsites()));
            json.put("emails", JsonUtils.toJsonArray(historyItem.getEmails()));

            json.put("type", historyItem.recentType.code);
            json.put("icon_url", historyItem.iconUrl);

            json.put("details_sub", historyItem.detailsSub);

            json.put("last_update", historyItem.getTimestamp());
            json.put("is_deleted", historyItem.isDeleted());

            json.put("category", historyItem.getKind().key);
            json.put("poi_category", historyItem.getPhone());

            FavoriteType favoriteType = historyItem.getFavoriteState();

            json.put("favorite_type", favoriteType.key);

            json.put("gas_brand", historyItem.getMiddleLabel());
        } catch (final JSONException e) {
        }

        return json;
    }

    /**
     * Reads indexId and currentHit, so it must run only after sync; saveOrUpdate waits on
     * initSubject before calling it.
     */
    private Single<IndexedItem> addToIndex(HistoryItem item, Void w) {
        return RxConverters.toV1Single2(placesProvider.addItem(indexId, currentHit, item.getCoordinate(), HistoryStoreImpl.toJson(item), null));
    }

    /**
     * Replaces the stored record for the item's key with json once the index is ready.
     */
    private  rx.Completable updateEntry(final HistoryItem item, final JSONObject json) {
        final Completable waitInit = rx.Completable.fromObservable(initSubject.first());

        return waitInit.andThen(RxConverters.toV1Completable(
                    placesProvider.updateItem(item.getKey(), currentHit, item.getCoordinate(), json, null)));
    }


    /**
     * Rewrites each given item with its deleted flag set; flatMapCompletable runs the updates
     * together, and the result completes when all of them have.
     */
    @Override
    @NotNull
    public final rx.Completable saveAll(@NotNull final List<? extends HistoryItem> items) {
        return rx.Completable.fromObservable(rx.Observable
                .from(items)
                .flatMapCompletable((historyItem) -> markDeleted(historyItem)));
    }

    private  rx.Completable markDeleted(final HistoryItem item) {
        return updateEntry(item, HistoryStoreImpl.toJson(item.withDeleted(true)));
    }

    /**
     * Queries with no text and no coordinate, then removes every entry flagged deleted from the
     * index.
     */
    @Override
    @NotNull
    public final rx.Completable clearDeleted() {
        return rx.Completable.fromObservable(queryIndex(null, null, SEARCH_FIELDS, null)
                .filter(HistoryItem::isDeleted)
                .flatMapCompletable((historyItem) -> HistoryStoreImpl.this.removeEntry(historyItem)));
    }

    private rx.Completable removeEntry(final HistoryItem item) {

        return RxConverters.toV1Completable(placesProvider.removeItem(item.getKey()));
    }

    @NotNull
    @Override
    public final rx.Completable purgeOld() {
        return rx.Completable.fromObservable(queryIndex(null, null, SEARCH_FIELDS, null)
                .filter(HistoryItem::isDeleted)
                .flatMapCompletable(item -> HistoryStoreImpl.this.restoreItem(item)));
    }

    /**
     * Rewrites the entry with its deleted flag cleared, waiting for the index through updateEntry.
     */
    private rx.Completable restoreItem(final HistoryItem item) {
        return updateEntry(item, HistoryStoreImpl.toJson(item.withDeleted(false)));
    }

    /**
     * Stamping the current time moves the entry to the front of the newest-first ordering.
     */
    private rx.Completable touchItem(final HistoryItem item) {

        final long lastUpdate = System.currentTimeMillis();
        return updateEntry(item, HistoryStoreImpl.toJson(item.withLastUpdate(lastUpdate)));
    }

    /**
     * Waits for initSubject, then runs the search with filterIds always null. emptyOnError wraps
     * the whole chain, including the null-index throw in runQuery.
     */
    private rx.Observable<HistoryItem> queryIndex(@Nullable final String searchString,
                                                  @Nullable final GeoPoint coordinate,
                                                  @Nullable final List<String> fields,
                                                  @Nullable final GeoPoint reference) {

        return initSubject.first()
                .flatMap(w -> runQuery(searchString, coordinate, null, fields, reference, w))
                .compose(RxUtils.emptyOnError());
    }

    private rx.Observable runQuery(@Nullable final String searchString,
                                   @Nullable final GeoPoint coordinate,
                                   @Nullable final List filterIds,
                                   @Nullable final List fields,
                                   @Nullable final GeoPoint reference,
                                   @Nullable final Void v) {
        // Read once into a local so the null check and the search use the same value.
        final String indexId = this.indexId;
        if (indexId == null) {
            throw new RuntimeException("Null indexId");
        } else {
            return RxConverters.toV1Observable2(placesProvider.search(indexId, searchString, coordinate, filterIds, fields, true, null))
                    .map(indexedItem -> HistoryStoreImpl.this.parseEntry(reference, (IndexedItem) indexedItem));
        }
    }

    /**
     * Picks the item nearest the result by GeoDistance.distanceMeters and accepts it only within
     * 5. For candidates at 12 and 3.5 the second is chosen; a nearest at 6, or an empty list,
     * gives a "Match not found" error.
     */
    private static rx.Observable bestMatch(final SearchResult result, final List list) {

        HistoryItem target = null;
        float minDistance = Float.MAX_VALUE;
        for (final HistoryItem item : (List<HistoryItem>) list) {

            final float distance = GeoDistance.distanceMeters(result.getCoordinate(), item.getCoordinate());
            if (distance < minDistance) {
                target = item;
                minDistance = distance;
            }
        }

        if (target != null && minDistance <= 5f) {
            return rx.Observable.just(target);
        }

        return Observable.error(new Exception("Match not found"));
    }

    @NotNull
    @Override
    public final SearchProvider getKey() {
        return SearchProvider.HISTORY;
    }

    /**
     * A history item is returned as is. Otherwise the key alias names the stored record: without
     * one the call fails at once. With one, the lookup waits for the index, keeps only a
     * HistoryItem and fails if getItem2 yields none.
     */
    @NotNull
    @Override
    public final io.reactivex.Single<HistoryItem> loadRemote(@NotNull final SearchResult result) {

        if (result instanceof HistoryItem) {
            return io.reactivex.Single.just((HistoryItem) result);
        }

        final String originalId = result.getKeyAlias();
        if (originalId == null) {
            return io.reactivex.Single.error(new RuntimeException("No original id"));
        }


        return RxConverters.toV2Single2(initSubject.first().toSingle().flatMap((Func1<Void, Single<HistoryItem>>) w -> loadOriginal(result, w)));
    }

    private Single<HistoryItem> loadOriginal(final SearchResult result, final Void w) {
        return RxConverters.toV1Single2(this.placesProvider.getItem2(result.getKeyAlias())).toObservable()
                .ofType(HistoryItem.class)
                .toSingle();
    }

    /**
     * History has no further details to fetch, so this completes without items.
     */
    @NotNull
    @Override
    public final io.reactivex.Flowable<SearchResult> loadDetails(@NotNull final SearchResult result) {
        return io.reactivex.Flowable.empty();
    }

    // Newest first.
    private static int compareByTime(SearchResult a, SearchResult b) {
        if (a instanceof HistoryItem && b instanceof HistoryItem) {

            final Long timeA = a.getTimestamp();
            final Long timeB = b.getTimestamp();

            if (timeA != null && timeB != null) {
                final long diff = timeA - timeB;

                if (diff < 0) {
                    return 1;
                }

                if (diff > 0) {
                    return -1;
                }
            }
        }

        return 0;
    }

    /**
     * Rebuilds a HistoryItem from a record using the keys toJson writes. Missing string keys
     * become null, a missing last_update becomes 0 and is_deleted defaults to false. Only a
     * non-null reference gives distance values: the pair's first value goes to rating and its
     * second to distance. A type code that RecentType.fromCode does not know throws and fails the
     * surrounding query.
     */
    private HistoryItem parseEntry(@Nullable final GeoPoint reference, IndexedItem indexedItem) {

        final GeoPoint coordinate = new GeoPoint(indexedItem.coordinate);

        kotlin.Pair<Float, Float> stats = (reference == null) ? null : GeoDistance.distanceAndBearing(reference, coordinate);

        final Float rating = (stats == null) ? null : (Float) stats.getFirst();
        final Float distance = (stats == null) ? null : (Float) stats.getSecond();

        // The index's own id becomes the item key, which updateEntry and removeEntry later use to
        // address the record.
        final String id = indexedItem.id;

        final String originalId = indexedItem.data.optString("original_id", null);
        final SearchProvider originalIdSource = SearchProvider.fromKey(indexedItem.data.optString("original_id_source"));

        final String originalName = indexedItem.data.optString("original_name", null);

        final String title = indexedItem.data.optString("name", null);

        final String streetName = indexedItem.data.optString("street_name", null);
        final String houseNumber = indexedItem.data.optString("house_number", null);
        final String parentName = indexedItem.data.optString("parent_name", null);
        final String sourceId = indexedItem.data.optString("address", null);
        final String alternateId = indexedItem.data.optString("detailed_address", null);
        final List<String> phones = JsonUtils.toStringList(indexedItem.data.optJSONArray("telephones"));
        final List<String> emails = JsonUtils.toStringList(indexedItem.data.optJSONArray("emails"));
        final List<String> websites = JsonUtils.toStringList(indexedItem.data.optJSONArray("websites"));

        final String label = indexedItem.data.optString("description", null);
        final String iconUrl = indexedItem.data.optString("icon_url", null);
        final String detailsSub = indexedItem.data.optString("details_sub", null);

        final long timestamp = indexedItem.data.optLong("last_update", 0);
        final boolean isDeleted = indexedItem.data.optBoolean("is_deleted", false);
        final RecentType type = RecentType.Companion.fromCode(indexedItem.data.optString("type"));

        final SearchResultType category = SearchResultType.fromKey(indexedItem.data.optString("category"));
        final String poiCategory = indexedItem.data.optString("poi_category", null);
        final FavoriteType favoriteType = FavoriteType.fromKey(indexedItem.data.optString("favorite_type", null));
        final String gasBrand = indexedItem.data.optString("gas_brand", null);

        return new HistoryItem(
                id,
                originalId,
                originalIdSource,
                originalName,
                title,
                streetName,
                houseNumber,
                parentName,
                sourceId,
                alternateId,
                coordinate,
                rating,
                distance,
                phones,
                websites,
                emails,
                label,
                iconUrl,
                detailsSub,
                timestamp,
                isDeleted,
                type,
                category,
                poiCategory,
                favoriteType,
                gasBrand
        );
    }

    private static Void ignore(IndexedItem a) {
        return null;
    }
}
