/*
 * Turns one online POI search hit into a CustomSearchResult, measuring its distance from the point
 * given at construction. toSearchResult does the mapping directly, and invoke lets the same object
 * serve as a one-argument Kotlin function. Every result gets the ONLINE kind, the ONLINE_PLACE
 * category and the ONLINE_POIS provider.
 */
package com.sysator.common.onlinepois;

import com.sysator.common.services.search2.CustomSearchResult;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.ImageHolder;
import com.sysator.common.services.search2.ImageRef;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.h.geo.GeoDistance;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ResultMapper extends Lambda implements Function1 {
    /**
     * Reference point for distances; performSearch creates the mapper only after making sure this
     * point is not null.
     */
    final GeoPoint searchPoint;

    ResultMapper(GeoPoint searchPoint) {
        super(1);
        this.searchPoint = searchPoint;
    }

    @Override
    public final Object invoke(Object p1) {
        return this.toSearchResult((OnlinePoisSearchResult) p1);
    }

    public final CustomSearchResult toSearchResult(OnlinePoisSearchResult mapResult) {
        // Only the first category is used, its id as the icon and its name as the brand; with no
        // categories both stay null.
        Category category = (Category) CollectionsKt.firstOrNull(mapResult.categories);
        String image = mapResult.image;
        ImageHolder imageHolder = null;
        if (image != null) {
            ImageRef imageRef = new OnlinePoiImages(image);
            imageHolder = new ImageHolder(imageRef);
        }

        // Longitude comes first, matching the GeoPoint order used in OnlinePoisSearch.
        GeoPoint geoPoint = new GeoPoint(mapResult.longitude, mapResult.latitude);
        String id = mapResult.id;
        String name = mapResult.name;
        // The name is used both as the title and as the provider text.
        String provider = mapResult.name;
        String address = mapResult.address;
        String icon = category != null ? category.id : null;
        String brand = category != null ? category.name : null;
        // Straight-line distance in meters from the search point to the hit.
        Float distance = GeoDistance.distanceMeters(this.searchPoint, geoPoint);
        SearchResultType kind = SearchResultType.ONLINE;
        SearchResult.Category resultCategory = SearchResult.Category.ONLINE_PLACE;
        // Open only when status is exactly "ACTIVE", compared case-sensitively; a null status
        // gives false.
        boolean isOpen = Intrinsics.areEqual("ACTIVE", mapResult.status);
        // String.valueOf turns yextId into text, and a null reference would become the text
        // "null".
        String shortAddress = String.valueOf(mapResult.yextId);
        return new CustomSearchResult(id, SearchProvider.ONLINE_POIS, geoPoint, null, distance, name, address, null, null, null, null, null, null, null, null, null, null, imageHolder, null, SearchProvider.ONLINE_POIS, null, null, null, provider, id, kind, icon, false, null, brand, resultCategory, null, null, null, isOpen, shortAddress, 820903816, 7);
    }

}
