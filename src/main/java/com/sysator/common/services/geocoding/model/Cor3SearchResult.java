/*
 * Base type for search results from the COR3 provider: it stores the place fields a provider
 * passes in and maps them onto the generic search-result getters. The public constructor takes a
 * bit mask so that subclasses can let selected arguments fall back to defaults before the
 * protected constructor stores them. Rank is stored in timestamp2 and distance in the inherited
 * rating field. A result can point to a parent result, whose title then serves as its description.
 */
package com.sysator.common.services.geocoding.model;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResultType;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.List;

public abstract class Cor3SearchResult extends com.sysator.common.services.search2.SearchResult implements Serializable {

    public final String mPrimaryName;
    public final ResultType mType;
    final String mAreaId;
    final List<String> mAreaAddress;
    final String mPostalCode;
    final String mCountryCode;
    public final String mLocalName;
    private final SearchResultType mKind;
    private final Category mFilterGroup;
    public Long timestamp2;
    public Cor3SearchResult parent;

    // Each set bit in defaults replaces the matching argument by its default value.
    public Cor3SearchResult(String id, String primaryName, String title, ResultType type, String areaId, List areaAddress,
                            String postalCode, String countryCode, String localName, Long rank, SearchResultType kind,
                            Category filterGroup, GeoPoint coordinate, Float distance, int defaults) {
        // The tested bits are 0x10 areaId, 0x20 areaAddress (empty list), 0x40 postalCode, 0x80
        // countryCode, 0x100 localName, 0x400 rank, 0x1000 filterGroup (set to ADDRESS) and 0x4000
        // distance. id, primaryName, title, type, kind and coordinate always pass through
        // unchanged. For example, RoadResult's 4608 is 0x1000 | 0x200, so only filterGroup
        // changes, to ADDRESS.
        this(id, primaryName, title, type, (defaults & 0x10) != 0 ? null : areaId,
                (defaults & 0x20) != 0 ? (List) CollectionsKt.emptyList() : areaAddress,
                (defaults & 0x40) != 0 ? null : postalCode, (defaults & 0x80) != 0 ? null : countryCode,
                (defaults & 0x100) != 0 ? null : localName, (defaults & 0x400) != 0 ? null : rank, kind,
                (defaults & 0x1000) != 0 ? Category.ADDRESS : filterGroup, coordinate,
                (defaults & 0x4000) != 0 ? null : distance);
    }

    protected Cor3SearchResult(String id, String primaryName, String title, ResultType type, String areaId, List<String> areaAddress,
                             String postalCode, String countryCode, String localName, Long rank, SearchResultType kind,
                             Category filterGroup, GeoPoint coordinate, Float distance) {
        super(SearchProvider.COR3, id, title);
        this.mPrimaryName = primaryName;
        this.mType = type;
        this.mAreaId = areaId;
        this.mAreaAddress = areaAddress;
        this.mPostalCode = postalCode;
        this.mCountryCode = countryCode;
        this.mLocalName = localName;
        this.mKind = kind;
        this.mFilterGroup = filterGroup;
        // A new result has no parent, so getDescription returns null until the public parent field
        // is assigned.
        this.parent = null;
        this.timestamp2 = rank;
        this.coordinate = coordinate;
        this.rating = distance;
    }

    @Override
    public final SearchResultType getKind() {
        return mKind;
    }

    @Override
    public final String getName2() {
        return getKey();
    }

    @Override
    public final String getSourceIdValue() {
        // Returns whatever the constructor stored in the postal code slot; RoadResult and
        // StateResult fill that slot with their display area address.
        return mPostalCode;
    }

    @Override
    public final String getAlternateId() {
        return mCountryCode;
    }

    @Override
    public final Category getFilterGroup() {
        return mFilterGroup;
    }

    @Override
    public final String getDescription() {
        // The field is read once into a local, so the null check and the title read see the same
        // parent.
        Cor3SearchResult parent = this.parent;
        if (parent != null) {
            final String title = parent.title;
            return title;
        }
        return null;
    }

    @Override
    public final String getTitle() {
        return super.getTitle();
    }

    @Override
    public final GeoPoint getCoordinate() {
        return super.getCoordinate();
    }

    public enum ResultType {
        UNKNOWN, ROAD, AREA, SETTLEMENT, POI, COUNTRY, STATE, ZIP_CODE, CROSSING, POI_CATEGORY, POI_AMENITY, COORDINATE, HOUSE_NUMBER
    }
}
