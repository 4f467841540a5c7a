/*
 * Base for search results that come from an online connector, adding a result type, an ordering
 * value, labels, addresses and a default image on top of SearchResult. The result type drives two
 * overrides: it picks the filter category (places, people or none), and it decides whether the
 * online POI id comes from the place label or from the superclass. Every instance reports itself
 * as an online result. The copy constructor carries all the added fields across, so a copy keeps
 * the same category, id source and order.
 */
package com.sysator.common.category;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.ImageHolder;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;

public abstract class ConnectorResult extends SearchResult {

    /**
     * Fixed at construction; null is allowed and then maps to Category.NOT_SET and to the
     * inherited POI id.
     */
    protected final ResultType resultType;
    protected final int order;
    protected String subtitle;
    protected String placeLabel;
    /**
     * The full address as the connector gives it; subclasses that have one fall back to the plain
     * address when it is empty.
     */
    protected String detailedAddress;
    protected ImageHolder defaultImage;
    private Long poiId;

    /**
     * Starts with no place label and no poiId, while coordinate and rating go into inherited
     * fields.
     */
    protected ConnectorResult(SearchProvider connector, String poiId, GeoPoint coordinate, Float rating, ResultType resultType, String label, final int order) {
        super(connector, poiId, label);
        this.placeLabel = null;
        this.poiId = null;
        this.coordinate = coordinate;
        this.rating = rating;
        this.resultType = resultType;
        this.order = order;
    }

    protected ConnectorResult(ConnectorResult sr) {
        super(sr);
        this.resultType = sr.resultType;
        this.placeLabel = null;
        this.poiId = null;
        this.subtitle = sr.subtitle;
        this.poiId = sr.poiId;
        this.placeLabel = sr.placeLabel;
        this.detailedAddress = sr.detailedAddress;
        this.defaultImage = sr.defaultImage;
        this.order = sr.order;
    }

    /**
     * Answers from the inherited address through getAddress(), not from the detailedAddress field.
     */
    public String getDetailedAddress() {
        return getAddress();
    }

    @Override
    public SearchResultType getKind() {
        return SearchResultType.ONLINE;
    }

    @Override
    public Category getFilterGroup() {
        if (resultType == ResultType.PLACE) {
            return Category.ONLINE_PLACE;

        }

        if (resultType == ResultType.USER) {
            return Category.PEOPLE;
        }

        return Category.NOT_SET;
    }

    @Override
    public String getOnlinePoiId() {
        // For places the place label serves as the id, so a PLACE result with no label yields
        // null.
        if (resultType == ResultType.PLACE) {
            return placeLabel;
        }
        return super.getOnlinePoiId();
    }

    public enum ResultType {
        PLACE,
        USER
    }
}
