/*
 * POI category result with two flags. Apart from the id, the names and ResultType.POI_CATEGORY,
 * all base fields are null, and the type is SearchResultType.UNKNOWN.
 */
package com.sysator.common.services.geocoding.model;

import android.support.annotation.NonNull;

import com.sysator.common.services.search2.SearchResultType;

public final class PoiCategory extends Cor3SearchResult {
    public final boolean selectable;
    public final boolean searchable;

    public PoiCategory(@NonNull String id, @NonNull String primaryName, @NonNull String title, boolean selectable, boolean searchable) {
        super(id, primaryName, title, ResultType.POI_CATEGORY, null, null, null, null, null, null, SearchResultType.UNKNOWN, null, null, null);
        this.selectable = selectable;
        this.searchable = searchable;
    }

    @Override
    public String toString() {
        // Prints the key and title only; the flags are omitted.
        return "Cor3PoiCategory{" +
                "poiCategory=" + getKey() +
                ", title:" + title +
                '}';
    }
}
