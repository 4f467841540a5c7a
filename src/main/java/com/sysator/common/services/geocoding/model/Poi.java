/*
 * Point-of-interest search result that, beyond the base fields, holds a category object, a details
 * record and a category id. When a details record is given, the constructor copies its three lists
 * and text into the inherited phones, emails, websites and note. copy and withCategory rebuild the
 * object from the inherited fields. This lets a category or details be attached after a factory
 * has built a bare Poi.
 */
package com.sysator.common.services.geocoding.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.address.place.PoiDetails;

import java.util.List;

public final class Poi extends Cor3SearchResult {
    public final PoiCategory category;
    /**
     * Source of contact data. When it is null, the constructor leaves the inherited contact fields
     * as the base class set them.
     */
    public final PoiDetails filter;
    public final String categoryId;

    public Poi(@NonNull String id,
               @NonNull String primaryName,
               @NonNull String title,
               String areaId,
               @NonNull List<String> areaAddress,
               String postalCode,
               String countryCode,
               Long rank,
               @NonNull GeoPoint mapCoordinate,
               Float distance,
               PoiCategory category,
               PoiDetails filter,
               @NonNull String categoryId) {
        super(
                id,
                primaryName,
                title,
                ResultType.POI,
                areaId,
                areaAddress,
                postalCode,
                countryCode,
                null,
                rank,
                SearchResultType.POI,
                SearchResult.Category.PLACE,
                mapCoordinate,
                distance
        );
        this.category = category;
        this.filter = filter;
        this.categoryId = categoryId;
        // Each list is cleared before filling, so the inherited lists hold exactly the filter's
        // entries rather than adding to earlier ones.
        if (filter != null) {
            phones.clear();
            phones.addAll(filter.firstList);
            emails.clear();
            emails.addAll(filter.secondList);
            websites.clear();
            websites.addAll(filter.thirdList);
            note = filter.text;
        }
    }

    /**
     * Passes timestamp2 in the rank position and rating in the distance position. The constructor
     * then reapplies the contact data of the new filter.
     */
    public Poi copy(PoiCategory category, PoiDetails filter) {
        return new Poi(
                getKey(),
                mPrimaryName,
                title,
                mAreaId,
                mAreaAddress,
                mPostalCode,
                mCountryCode,
                timestamp2,
                coordinate,
                rating,
                category,
                filter,
                categoryId);
    }

    @Nullable
    public String getCategoryTitle() {
        PoiCategory poiCategory = category;
        if (null == poiCategory) {
            return null;
        }
        return poiCategory.getTitle();
    }

    @NonNull
    public String getCategoryId() {
                return categoryId;
    }

    public Poi withCategory(PoiCategory category) {
        return copy(category, filter);
    }
}
