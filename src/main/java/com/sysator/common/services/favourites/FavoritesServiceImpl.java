package com.sysator.common.services.favourites;

import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.indexing.IndexService;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.h.geo.GeoDistance;
import com.sysator.transport.service.index.IndexCategory;
import com.sysator.transport.service.index.IndexedItem;
import com.sysator.util.JsonUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.subjects.CompletableSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Favourites kept in one index of the engine's IndexService, one item per favourite with its data
 * as JSON. There is at most one HOME and one WORK favourite: saving a new one replaces the old.
 * Removing a favourite first marks it deleted (addFavorites); syncFavorites drops the marked ones.
 * Queries wait until clearFavorites() has opened the index at start.
 */
public final class FavoritesServiceImpl implements FavoritesService {

    /**
     * Favourites within this distance of a result are taken as the favourite of that result.
     */
    private static final float SAME_PLACE_METERS = 5f;

    /**
     * getFavoritesNear(true, ...) keeps favourites within this distance.
     */
    private static final float NEAR_METERS = 5000f;

    private final IndexService index;
    private final Environment2 environment;
    private final String fileName;

    /**
     * Set once the index is open.
     */
    private volatile String indexId;
    private volatile IndexCategory category;
    private final CompletableSubject opened = CompletableSubject.create();

    public FavoritesServiceImpl(IndexService index, Environment2 environment, String fileName) {
        this.index = index;
        this.environment = environment;
        this.fileName = fileName;
    }

    /**
     * Opens the favourites index at start, blocking until it is open: the file is loaded, or
     * created when it cannot be loaded. Despite its name, nothing is cleared.
     */
    @Override
    public void clearFavorites() {
        final String location = environment.getFilesPath("favourites") + '/' + fileName;
        final File file = new File(location);
        Single<Object[]> load = index.getItemIdForPath(location)
                .flatMap(id -> index.observeIndexInfo(id).firstOrError().map(info -> new Object[]{id, info}));
        Single<Object[]> create = Single.defer(() -> {
            file.delete();
            return index.createIndex(location)
                    .flatMap(id -> index.getIndexInfo(id).map(info -> new Object[]{id, info}));
        });
        Object[] opened = load.onErrorResumeNext(create).blockingGet();
        indexId = (String) opened[0];
        category = (IndexCategory) opened[1];
        this.opened.onComplete();
    }

    @Override
    public Flowable<FavoritePoint> getFavoritesAt(GeoPoint geo) {
        // The home and work favourites.
        return all().filter(FavoritePoint::isHomeOrWork);
    }

    @Override
    public Flowable<FavoritePoint> getFavoritesNear(boolean withinRadius5km, GeoPoint location) {
        // The other favourites; with withinRadius5km only those within 5 km of location.
        return all()
                .filter(point -> !point.isHomeOrWork())
                .filter(point -> !withinRadius5km || location == null
                        || GeoDistance.distanceMeters(location, point.getCoordinate()) <= NEAR_METERS);
    }

    @Override
    public Single<FavoritePoint> createFavorite(SearchResult p, String name, FavoritePoint.PointType pointType) {
        FavoritePoint point = fromResult(p, name, pointType);
        Completable replaced = pointType == FavoritePoint.PointType.NORMAL
                ? opened
                : all().filter(old -> old.pointType == pointType)
                        .flatMapCompletable(old -> index.removeItem(old.getKey()));
        return replaced.andThen(Single.defer(() -> index.addItem(indexId, category, point.getCoordinate(), toJson(point, false), null)))
                .map(item -> parse(item));
    }

    @Override
    public Single<FavoritePoint> updateFavorite(FavoritePoint favorite) {
        return opened.andThen(Completable.defer(() ->
                index.updateItem(favorite.getKey(), category, favorite.getCoordinate(), toJson(favorite, false), null)))
                .toSingleDefault(favorite);
    }

    /**
     * Drops the favourites kept only as cached copies.
     */
    @Override
    public Completable clearFavoritesCache() {
        return all().filter(point -> point.cached)
                .flatMapCompletable(point -> index.removeItem(point.getKey()));
    }

    @Override
    public Single<FavoritePoint> getHomeFavorite() {
        return all().filter(FavoritePoint::isHome).firstOrError();
    }

    @Override
    public Single<FavoritePoint> getWorkFavorite() {
        return all().filter(FavoritePoint::isWork).firstOrError();
    }

    /**
     * Saves p as the home favourite.
     */
    @Override
    public Single<FavoritePoint> getFavoriteFor(SearchResult p) {
        return createFavorite(p, p.getDisplayTitle(), FavoritePoint.PointType.HOME);
    }

    /**
     * Saves p as the work favourite.
     */
    @Override
    public Single<FavoritePoint> resolveFavorite(SearchResult p) {
        return createFavorite(p, p.getDisplayTitle(), FavoritePoint.PointType.WORK);
    }

    /**
     * The favourite of p: p itself when it is one, else a favourite saved from the same result or
     * lying within 5 m of it.
     */
    @Override
    public Flowable<FavoritePoint> findFavoriteFor(SearchResult p) {
        if (p instanceof FavoritePoint) {
            return Flowable.just((FavoritePoint) p);
        }
        return all().filter(point -> isFavoriteOf(point, p)).take(1);
    }

    /**
     * Removes the marked favourites from the index.
     */
    @Override
    public Completable syncFavorites() {
        return opened.andThen(Flowable.defer(() -> index.search(indexId, null, null, null, null, true, null)))
                .filter(item -> item.data.optBoolean("is_deleted", false))
                .flatMapCompletable(item -> index.removeItem(item.id));
    }

    /**
     * Marks the given favourites deleted; syncFavorites then removes them.
     */
    @Override
    public Completable addFavorites(List<? extends FavoritePoint> favorites) {
        return opened.andThen(Flowable.fromIterable(new ArrayList<FavoritePoint>(favorites))
                .flatMapCompletable(point ->
                        index.updateItem(point.getKey(), category, point.getCoordinate(), toJson(point, true), null)));
    }

    /**
     * Clears the deleted mark of the favourites addFavorites marked, so they are listed again.
     */
    @Override
    public Completable deleteAll() {
        return opened.andThen(Flowable.defer(() -> index.search(indexId, null, null, null, null, true, null)))
                .filter(item -> item.data.optBoolean("is_deleted", false))
                .map(item -> parse(item))
                .flatMapCompletable(point ->
                        index.updateItem(point.getKey(), category, point.getCoordinate(), toJson(point, false), null));
    }

    @Override
    public SearchProvider getKey() {
        return SearchProvider.FAVORITES;
    }

    @Override
    public Single<? extends SearchResult> loadRemote(SearchResult candidate) {
        return findFavoriteFor(candidate).firstOrError();
    }

    @Override
    public Flowable<SearchResult> loadDetails(SearchResult candidate) {
        return Flowable.empty();
    }

    /**
     * Every favourite not marked deleted.
     */
    private Flowable<FavoritePoint> all() {
        return opened.andThen(Flowable.defer(() -> index.search(indexId, null, null, null, null, true, null)))
                .filter(item -> !item.data.optBoolean("is_deleted", false))
                .map(item -> parse(item));
    }

    private static boolean isFavoriteOf(FavoritePoint point, SearchResult p) {
        if (p.getKey() != null && p.getKey().equals(point.getKeyAlias()) && p.getSource() == point.getOriginalSource()) {
            return true;
        }
        return p.getCoordinate() != null && point.getCoordinate() != null
                && GeoDistance.distanceMeters(p.getCoordinate(), point.getCoordinate()) <= SAME_PLACE_METERS;
    }

    /**
     * A favourite made from a result: the result's id and source are kept so the favourite can be
     * found again from the result, name is the shown title.
     */
    private static FavoritePoint fromResult(SearchResult p, String name, FavoritePoint.PointType pointType) {
        return new FavoritePoint(
                "",
                p.getKey(),
                p.getSource(),
                pointType,
                p.getCoordinate(),
                p.getRating(),
                name,
                name,
                p.getDescription(),
                p.getSubtitle(),
                p.getCategory(),
                p.getSourceIdValue(),
                p.getAlternateId(),
                p.getLabel(),
                p.getPhones(),
                p.getWebsites(),
                p.getEmails(),
                p.getKind() == null ? SearchResultType.UNKNOWN : p.getKind(),
                p.getPhone(),
                false,
                p.getNote(),
                System.currentTimeMillis(),
                null,
                p.getMiddleLabel());
    }

    /**
     * Keys must stay in step with parse.
     */
    private static JSONObject toJson(FavoritePoint point, boolean deleted) {
        JSONObject json = new JSONObject();
        try {
            json.put("title", point.getKeyAlias());
            json.put("source", point.getOriginalSource().key);
            json.put("point_type", point.pointType.name());
            json.put("rating", point.getRating());
            json.put("alias", point.getDisplayTitle());
            json.put("name", point.getTitle());
            json.put("phone", point.getDescription());
            json.put("city", point.getSubtitle());
            json.put("region", point.getCategory());
            json.put("source_id", point.getSourceIdValue());
            json.put("place_id", point.getAlternateId());
            json.put("label", point.getLabel());
            json.put("telephones", JsonUtils.toJsonArray(point.getPhones()));
            json.put("websites", JsonUtils.toJsonArray(point.getWebsites()));
            json.put("emails", JsonUtils.toJsonArray(point.getEmails()));
            json.put("kind", point.getKind().key);
            json.put("street", point.getPhone());
            json.put("cached", point.cached);
            json.put("comment", point.getNote());
            json.put("timestamp", point.getTimestamp());
            json.put("photos", point.photos);
            json.put("extra", point.getMiddleLabel());
            json.put("is_deleted", deleted);
        } catch (JSONException e) {
            // put only fails on non-finite numbers; the object built so far is stored.
        }
        return json;
    }

    private static FavoritePoint parse(IndexedItem item) {
        JSONObject data = item.data;
        GeoPoint coordinate = new GeoPoint(item.coordinate);
        Float rating = data.has("rating") ? (float) data.optDouble("rating") : null;
        long timestamp = data.optLong("timestamp", 0);
        FavoritePoint point = new FavoritePoint(
                item.id,
                data.optString("title", null),
                SearchProvider.fromKey(data.optString("source")),
                FavoritePoint.PointType.valueOf(data.optString("point_type", FavoritePoint.PointType.NORMAL.name())),
                coordinate,
                rating,
                data.optString("alias", null),
                data.optString("name", null),
                data.optString("phone", null),
                data.optString("city", null),
                data.optString("region", null),
                data.optString("source_id", null),
                data.optString("place_id", null),
                data.optString("label", null),
                JsonUtils.toStringList(data.optJSONArray("telephones")),
                JsonUtils.toStringList(data.optJSONArray("websites")),
                JsonUtils.toStringList(data.optJSONArray("emails")),
                SearchResultType.fromKey(data.optString("kind")),
                data.optString("street", null),
                data.optBoolean("cached", false),
                data.optString("comment", null),
                timestamp,
                data.optString("photos", null),
                data.optString("extra", null));
        return point;
    }
}
