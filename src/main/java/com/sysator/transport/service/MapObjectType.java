/*
 * Enumerates map object kinds, each tagged with a one-character code, and offers a lookup from
 * code back to constant. Codes are case-sensitive, so 'b' and 'B', or 'd' and 'D', name different
 * kinds.
 */
package com.sysator.transport.service;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public enum MapObjectType {
    NONE            ('N'),
    ROAD            ('R'),
    SETTLEMENT      ('L'),
    AREA            ('A'),
    COUNTRY         ('C'),
    STATE           ('S'),
    HOUSE_NUMBER    ('H'),
    POSTAL_CODE     ('Z'),
    POI             ('P'),
    APT_GENERIC     ('G'),
    POI_CATEGORY    ('T'),
    USER_POI        ('U'),
    CROSSING        ('X'),
    EDGE            ('E'),
    ROUTE           ('?'),
    ROUTE_INSTRUCTION ('I'),
    COORDINATE        ('W'),
    MAP_FILE          ('F'),
    SIGNPOST          ('O'),
    INDEX             ('b'),
    INDEX_CATEGORY    ('c'),
    INDEX_ITEM        ('B'),
    WARNING           ('Y'),
    DISTANCE_MARKER   ('D'),
    JUNCTION_VIEW     ('J'),
    POI_AMENITY       ('M'),
    TRAIL             ('K'),
    DEBUG_LAYER       ('d'),
    NODE              ('Q');  

    public final char code;
    MapObjectType(char code) {
        this.code = code;
    }

    public static Map<Character, MapObjectType> getTypeByCode() { return MapObjectTypeCompanion.typeByCode;}

    public static final class MapObjectTypeCompanion {

        private MapObjectTypeCompanion() {
        }

        private static final Map<Character, MapObjectType> typeByCode;

        static {
            // The map is built once when the companion class initializes, at the latest through
            // the companion field during the enum's own initialization, after every constant
            // exists. toMap keeps the last pair for a repeated code, so a constant reusing a code
            // would hide the earlier one. An unknown code looks up as null.
            MapObjectType[] types = values();
            Collection pairs = new ArrayList<>(types.length);

            for (final MapObjectType it : types) {
                pairs.add(TuplesKt.to(it.code, it));
            }

            typeByCode = MapsKt.toMap((Iterable) (List) pairs);
        }
    }

    public static final MapObjectTypeCompanion companion = new MapObjectTypeCompanion();
}
