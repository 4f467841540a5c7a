/*
 * Wraps one yellow-pages hit from EniroSearchService as a place-type ConnectorResult, adding the
 * Eniro category, its position in the parsed list and optional lead details. The constructor
 * copies coordinates, contact data and texts into inherited fields. The overrides report a fixed
 * kind, the category's filter group, the position as sort rank, and a non-empty alternate id in
 * preference to the inherited one.
 */
package com.sysator.common.services.eniro;

import android.text.TextUtils;

import com.sysator.common.category.ConnectorResult;
import com.sysator.common.services.search2.ImageHolder;
import com.sysator.common.services.search2.ImageRef;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.common.services.search2.GeoPoint;

import java.util.List;

public final class EniroPlace extends ConnectorResult {

    private final EniroSearch.EniroCategory category;
    private final int position;
    /**
     * Not set by the constructor; the parser assigns it right after building the place.
     */
    public EniroLead details;

    public EniroPlace(String id, int position, EniroSearch.EniroCategory category, GeoPoint point, GeoPoint displayPoint,
                      Float distance, String name, String address, String sourceId,
                      List<String> phones, String email, String website, String logo,
                      String label) {
        super(SearchProvider.BRANDING_API, id, point, distance, ConnectorResult.ResultType.PLACE, name, 0);
        this.coordinate = point;
        this.sourceId = address;
        this.alternateId = sourceId;
        this.position = position;
        this.category = category;
        this.label = label;
        this.displayCoordinate = displayPoint;
        // A logo URL, when given, is kept in the inherited address field, and the image holder
        // below is built from that field whenever it is non-null.
        if (logo != null) {
            this.address = logo;
        }
        addEmail(email);
        addWebsite(website);
        this.phones.addAll(phones);
        this.label = label;
        if (this.address != null) {
            this.image = new ImageHolder(new ImageRef(this.address));
        }
    }

    @Override
    public final SearchResultType getKind() {
        return SearchResultType.ENIRO_PLACE;
    }

    @Override
    public final SearchResult.Category getFilterGroup() {
        return category.source;
    }

    @Override
    public final Integer getSortRank() {
        // Position is the index in the parsed list, so sorting by rank keeps the response order.
        return position;
    }

    @Override
    public final String getAlternateId() {
        // Falls back to the inherited id when the alternate id is null or empty.
        return (!TextUtils.isEmpty(alternateId)) ? alternateId : super.getAlternateId();
    }
}
