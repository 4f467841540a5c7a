/*
 * Road-type COR3 result whose full and display names fall back on the inherited key, but only
 * while the primary name is not empty.
 */
package com.sysator.common.services.geocoding.model;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResultType;

import java.util.List;

public final class RoadResult extends Cor3SearchResult {

    private final Long roadId;

    /**
     * Throws NullPointerException if primaryName was null, so callers must pass a non-null name.
     */
    private boolean isNameEmpty() {
        return mPrimaryName.length() == 0;
    }

    @Override
    public final String getFullName() {
        if (isNameEmpty()) {
            return null;
        }
        return getKey();
    }

    @Override
    public final String getDisplayName() {
        // Prefers the local name; without one it uses the key, or returns null when the primary
        // name is empty.
        String localName2 = mLocalName;
        if (localName2 == null) {
            if (!isNameEmpty()) {
                localName2 = getKey();
            } else {
                return null;
            }
        }
        return localName2;
    }

    public RoadResult(String id, String primaryName, String title, String areaId, List<String> areaAddress, String displayAreaAddress,
                      String displayAddress, String localName, Long rank, GeoPoint coordinate, Float distance, Long roadId) {
        // Mask 4608 sets bit 0x1000, which replaces the null filter group with ADDRESS. The
        // display area address and display address go into the parent's postal code and country
        // code slots.
        super(id, primaryName, title, ResultType.ROAD, areaId, areaAddress, displayAreaAddress, displayAddress, localName, rank,
                SearchResultType.STREET, null, coordinate, distance, 4608);
        this.roadId = roadId;
    }
}
