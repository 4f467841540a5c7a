/*
 * Builds a map from Restriction constants to float values by looking up, for each constant, the
 * key cor3Id assigns it in a JSON object. Only keys for which getFloat returns a value get an
 * entry, so absent keys leave nothing in the map. The result has the same type as
 * CalculationResult.crosses and violates.
 */
package com.sysator.route.profile;

import com.sysator.json.JsonObject;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class RestrictionParser {
    public static final Map<Restriction, Float> restrictionsFromDictionary(JsonObject dictionary) {
        Pair pair;
        Intrinsics.checkNotNullParameter(dictionary, "dictionary");
        Restriction[] restrictions = Restriction.values();
        // A raw collection of Pair values; null pairs are never added, so toMap sees only present
        // values.
        Collection pairs = new ArrayList();
        for (Restriction restriction : restrictions) {
            // For example, if getFloat returns 3.5 for "height" and null for every other key, the
            // result is {HEIGHT=3.5}. A key whose value is 0.0 still gets an entry, which
            // isCrossing then reads as no crossing.
            Float value = dictionary.getFloat(cor3Id(restriction));
            if (value != null) {
                pair = TuplesKt.to(restriction, Float.valueOf(value.floatValue()));
            } else {
                pair = null;
            }
            if (pair != null) {
                pairs.add(pair);
            }
        }
        // Each constant is visited once, so toMap never has to resolve duplicate keys.
        return MapsKt.toMap((Iterable) pairs);
    }

    // Key the engine uses for this restriction.
    private static String cor3Id(Restriction restriction) {
        Intrinsics.checkNotNullParameter(restriction, "$this$cor3Id");
        switch (restriction) {
            case TOLLS:
                return "tolls";
            case MOTORWAYS:
                return "motorways";
            case FERRIES:
                return "ferries";
            case UNPAVED:
                return "unpaved";
            case FREEWAYS:
                return "freeways";
            case TUNNELS:
                return "tunnels";
            case SMALL_ROADS:
                return "smallroads";
            case COUNTRY_CROSSING:
                return "countrycrossing";
            case U_TURNS:
                return "uturns";
            case HEIGHT:
                return "height";
            case MAX_AXEL_COUNT:
                return "maxaxlecount";
            case WIDTH:
                return "width";
            case PROPANE_SIZE:
                return "propanesize";
            case PROPANE_COUNT:
                return "propanecount";
            case NO_RV:
                return "norv";
            case NO_TRUCK:
                return "notruck";
            case WEIGHT:
                return "weight";
            case TRAILER_LENGTH:
                return "trailerlength";
            case NUM_TRAILERS:
                return "numtrailers";
            case TRAILER_102:
                return "trailer102";
            case HAZMAT:
                return "hazmat";
            default:
                // Every call of restrictionsFromDictionary visits every constant, so a constant
                // with no case here makes each call throw, even for an empty dictionary.
                throw new NoWhenBranchMatchedException();
        }
    }
}
