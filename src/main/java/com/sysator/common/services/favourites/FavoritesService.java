package com.sysator.common.services.favourites;

import com.sysator.common.services.details.DetailsSource;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;

import io.a.f_2;
import io.a.x;

import java.util.List;

/**
 * Store of favourite points that can also act as a DetailsSource. Home and work favourites have
 * their own getters next to the general queries.
 */
public interface FavoritesService extends DetailsSource {

    f_2<FavoritePoint> getFavoritesAt(GeoPoint geo);
    f_2<FavoritePoint> getFavoritesNear(boolean withinRadius5km, GeoPoint location);
    x<FavoritePoint> createFavorite(SearchResult p, String name, FavoritePoint.PointType pointType);
    x<FavoritePoint> updateFavorite(FavoritePoint favorite);
    io.a.b_2 clearFavoritesCache();
    void clearFavorites();
    x<FavoritePoint> getHomeFavorite();
    x<FavoritePoint> getWorkFavorite();
    x<FavoritePoint> getFavoriteFor(SearchResult p);
    x<FavoritePoint> resolveFavorite(SearchResult p);
    f_2<FavoritePoint> findFavoriteFor(SearchResult p);
    io.a.b_2 syncFavorites();
    io.a.b_2 addFavorites(List<? extends FavoritePoint> favorites);

}
