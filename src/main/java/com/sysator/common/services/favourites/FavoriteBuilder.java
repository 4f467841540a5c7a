/*
 * Keeps a FavoritesService and an Environment2 for callers. Its static factory turns plain fields
 * into a NORMAL FavoritePoint that has an unknown provider and result type, is not cached and has
 * no inner result.
 */
package com.sysator.common.services.favourites;

import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResultType;

import java.util.List;

public final class FavoriteBuilder {

    final FavoritesService service;
    final Environment2 settings;

    public FavoriteBuilder(FavoritesService service, Environment2 settings) {
        this.service = service;
        this.settings = settings;
    }

    static FavoritePoint createFavorite(
        final String id,
        final String title,
        final float longitude,
        final float latitude,
        final String label,
        final String note,
        final List<String> phones,
        final List<String> websites,
        final List<String> emails
    ) {
        // The title fills both the alias and name slots while the title slot stays null. The note
        // fills both the note slot (stored as sourceId) and the placeId slot (stored as
        // alternateId), so getAlternateId returns the note whenever it is non-empty.
        return new FavoritePoint(
            id,
            null,
            SearchProvider.UNKNOWN,
            FavoritePoint.PointType.NORMAL,
            new GeoPoint(longitude, latitude),
            null,
            title,
            title,
            null, // phone
            null, // city
            null, // region
            note,
            note,
            label,
            phones,
            websites,
            emails,
            SearchResultType.UNKNOWN,
            null,
            false,
            null,
            null,
            null,
            null);
    }
}
