/*
 * Search result pinned at a given point: coordinate and display coordinate are both set to it, the
 * key is built from the point's text, kind and category are unknown, and it is always promoted.
 */
package com.sysator.common.services.search2;

public final class MyLocationPlace extends SearchResult {
    private MyLocationPlace() {
        this(null);
    }

    public MyLocationPlace(GeoPoint current) {
        super(SearchProvider.UNKNOWN, "myLocation-".concat(String.valueOf(current)), null);
        this.displayCoordinate = current;
        this.coordinate = current;
    }

    @Override
    public final SearchResultType getKind() {
        return SearchResultType.UNKNOWN;
    }

    @Override
    public final SearchResult.Category getFilterGroup() {
        return SearchResult.Category.NOT_SET;
    }

    @Override
    public final boolean isPromoted() {
        return true;
    }
}
