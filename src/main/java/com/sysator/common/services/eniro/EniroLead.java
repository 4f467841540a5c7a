package com.sysator.common.services.eniro;

/**
 * Lead-analytics data of one directory hit: the listing (product, order, relevance, back-end
 * points) and the search that found it (keyword, geo word, district, category, hit count, type).
 */
public final class EniroLead {
    public final String product;
    public final int evar5;
    public final String evar6;
    public final int evar7;
    public final String keyword;
    public final String geo;
    public final String locationId;
    public final String searchCategory;
    public final int numberOfHits;
    public final String typeOfSearch;

    public EniroLead(String id, int order, String relevanceLevel, int backEndPoints, String searchWord, String geoSearch,
                     String districtCode, String apiCategory, int totalHits, String searchType) {
        this.product = id;
        this.evar5 = order;
        this.evar6 = relevanceLevel;
        this.evar7 = backEndPoints;
        this.keyword = searchWord;
        this.geo = geoSearch;
        this.locationId = districtCode;
        this.searchCategory = apiCategory;
        this.numberOfHits = totalHits;
        this.typeOfSearch = searchType;
    }
}
