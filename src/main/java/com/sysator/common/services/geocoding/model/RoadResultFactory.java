/*
 * Maps a Street onto a RoadResult, using the street's primary name as both its name and its title.
 */
package com.sysator.common.services.geocoding.model;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.address.place.Street;

public final class RoadResultFactory {

    private RoadResultFactory() {
    }

    public static RoadResult toRoadResult(Street r, boolean removeCountryName) {
        // removeCountryName selects the area address text without the country; edgeId is passed as
        // the local name and shieldPriority as roadId.
        return new RoadResult(r.id, r.primaryName, r.primaryName, r.areaId, r.areaAddress,
                removeCountryName ? r.formattedAreaAddressWithoutCountry : r.formattedAreaAddress,
                r.formattedAddress, r.edgeId, r.rank,
                new GeoPoint(r.coordinate), r.distance, r.shieldPriority);
    }

    public static final RoadResultFactory INSTANCE = new RoadResultFactory();
}
