/*
 * Declares the two asynchronous lookups: a search for results matching a query near a point, and a
 * details fetch by id.
 */
package com.sysator.common.onlinepois;

import com.sysator.common.category.Query;
import com.sysator.common.services.search2.GeoPoint;

import io.reactivex.Single;

import java.util.List;

public abstract interface OnlinePoisApi2 {
    abstract Single<List<OnlinePoisSearchResult>> searchPois(Query searchQuery, GeoPoint searchLocation);

    abstract Single<OnlinePoisDetailsResult> getPoiDetails(String id);
}
