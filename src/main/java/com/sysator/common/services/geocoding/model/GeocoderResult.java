/*
 * Search result built from an Android geocoder address. It reports the ANDROID_GEOCODER provider
 * and is always filed under the ADDRESS category with the GOOGLE kind. It keeps the joined address
 * lines in sourceId and the distance in the inherited distance field.
 */
package com.sysator.common.services.geocoding.model;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResultType;

import java.io.Serializable;

public final class GeocoderResult extends com.sysator.common.services.search2.SearchResult implements Serializable {

    @Override
    public final Category getFilterGroup() {
        return Category.ADDRESS;
    }

    @Override
    public final SearchResultType getKind() {
        return SearchResultType.GOOGLE;
    }

    public GeocoderResult(String id, String title, GeoPoint coordinate, Float distance, String fullAddress) {
        super(SearchProvider.ANDROID_GEOCODER, id, title);
        this.coordinate = coordinate;
        this.distance = distance;
        this.sourceId = fullAddress;
    }
}
