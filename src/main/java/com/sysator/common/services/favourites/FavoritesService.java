/*
 * Sets out how favourites are stored, looked up and synchronised as FavoritePoint values, on top
 * of DetailsSource. Lookups return Flowable where several favourites may match and Single where
 * one is expected. Calls that change state return Completable.
 */
package com.sysator.common.services.favourites;

import com.sysator.common.services.details.DetailsSource;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface FavoritesService extends DetailsSource {

    Flowable<FavoritePoint> getFavoritesAt(GeoPoint geo);
    Flowable<FavoritePoint> getFavoritesNear(boolean withinRadius5km, GeoPoint location);
    Single<FavoritePoint> createFavorite(SearchResult p, String name, FavoritePoint.PointType pointType);
    Single<FavoritePoint> updateFavorite(FavoritePoint favorite);
    io.reactivex.Completable clearFavoritesCache();
    /**
     * The only member here that returns void rather than an Rx type, so callers get nothing to
     * chain on.
     */
    void clearFavorites();
    Single<FavoritePoint> getHomeFavorite();
    Single<FavoritePoint> getWorkFavorite();
    Single<FavoritePoint> getFavoriteFor(SearchResult p);
    Single<FavoritePoint> resolveFavorite(SearchResult p);
    Flowable<FavoritePoint> findFavoriteFor(SearchResult p);
    io.reactivex.Completable syncFavorites();
    io.reactivex.Completable addFavorites(List<? extends FavoritePoint> favorites);
    /**
     * Despite its name, nothing is deleted: undoes addFavorites by clearing the deleted mark of the
     * marked favourites.
     */
    io.reactivex.Completable deleteAll();

}
