package com.sysator.common.services.adspois;

import com.sysator.common.services.search2.GeoPoint;

import io.reactivex.Single;

import java.util.List;

/**
 * In AdsPoiServiceImpl, radius and poiId go unchanged into the URL builders of ServiceUrls.
 */
public interface AdsPoiService {
    /**
     * Searches for ADS POIs within the given {@code radius} around the given {@code coordinate}.
     */
    Single<List<AdsPoiSearchResult>> searchPois(GeoPoint coordinate, int radius);

    /**
     * Fetches the details for the POI having id equal to the given {@code poiId}.
     */
    Single<AdsPoiSearchResult> getPoiDetails(String poiId);
}
