/*
 * A search result for a place: it always reports the PLACE category, uses label2 as its online POI
 * id and priority as its sort rank.
 */
package com.sysator.common.services.placesearch;

import com.sysator.common.category.ConnectorResult;
import com.sysator.common.services.search2.SearchResult;

public final class PlaceSearchResult extends ConnectorResult {
    public String label;
    private int priority;
    private String label2;

    protected PlaceSearchResult() {
        super(null);
    }

    @Override
    public final SearchResult.Category getFilterGroup() {
        return SearchResult.Category.PLACE;
    }

    @Override
    public final String getOnlinePoiId() {
        return label2;
    }

    @Override
    public final Integer getSortRank() {
        // priority is boxed here, so an unset field gives 0, not null.
        return priority;
    }
}
