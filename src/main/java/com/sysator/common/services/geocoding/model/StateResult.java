/*
 * State-type COR3 result that never offers a full or display name and keeps the state's
 * abbreviation next to the common fields.
 */
package com.sysator.common.services.geocoding.model;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResultType;

import java.util.List;

public final class StateResult extends Cor3SearchResult {

    @Override
    public final String getFullName() {
        return null;
    }

    @Override
    public final String getDisplayName() {
        return null;
    }

    private final String abbreviation;

    public StateResult(String id, String primaryName, String title, List<String> areaAddress, String displayAreaAddress,
                       String displayAddress, Long rank, GeoPoint coordinate, Float distance, String abbreviation) {
        // Mask 4880 is 0x1000 | 0x200 | 0x100 | 0x10, so areaId and localName stay null and the
        // filter group becomes ADDRESS.
        super(id, primaryName, title, ResultType.STATE, null, areaAddress, displayAreaAddress, displayAddress, null,
                rank, SearchResultType.STATE, null, coordinate, distance, 4880);
        this.abbreviation = abbreviation;
    }
}
