package com.sysator.route.profile;

/**
 * A road or vehicle restriction a route crosses or violates; RestrictionParser maps each to the
 * engine's dictionary key.
 */
public enum Restriction {
    TOLLS,
    MOTORWAYS,
    FERRIES,
    UNPAVED,
    FREEWAYS,
    TUNNELS,
    SMALL_ROADS,
    COUNTRY_CROSSING,
    U_TURNS,
    HEIGHT,
    MAX_AXEL_COUNT,
    WIDTH,
    PROPANE_SIZE,
    PROPANE_COUNT,
    NO_RV,
    NO_TRUCK,
    WEIGHT,
    TRAILER_LENGTH,
    NUM_TRAILERS,
    TRAILER_102,
    HAZMAT
}
