/*
 * A search result made only from a coordinate. Its key and title are the coordinate's text, and
 * both coordinates point at it. It reports the UNKNOWN kind and the NOT_SET filter group.
 */
package com.sysator.common.services.search2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class LocationSearchResult extends SearchResult {
    public final SearchResultType getKind() {
        return SearchResultType.UNKNOWN;
    }

    @NonNull
    public final Category getFilterGroup() {
        return Category.NOT_SET;
    }

    public LocationSearchResult(final GeoPoint coordinate) {
        this(coordinate, coordinate.toString());
    }

    private LocationSearchResult(final GeoPoint coordinate, final String title) {
        // The key is the coordinate text and the source is UNKNOWN, so under the base equals any
        // two location results at equal-text coordinates are equal. An empty title falls back to
        // that same text.
        super(SearchProvider.UNKNOWN, coordinate.toString(), TextUtils.isEmpty(title) ? coordinate.toString() : title);
        this.sourceId = null;
        this.alternateId = null;
        this.displayCoordinate = coordinate;
        this.coordinate = coordinate;
    }
}
