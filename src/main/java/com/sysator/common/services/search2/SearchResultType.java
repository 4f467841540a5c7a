/*
 * Kinds of search result, each with a string key. fromKey looks a kind up by its key, and
 * fromAddressType converts an address type id through ResultType into one of these kinds; both
 * return UNKNOWN when nothing matches.
 */
package com.sysator.common.services.search2;

import android.text.TextUtils;

import com.sysator.address.place.ResultType;

public enum SearchResultType {
    UNKNOWN("unknown"),
    STREET("street"),
    CROSSING("crossing"),
    HOUSE_NUMBER("house_number"),
    CITY("city"),
    POI("poi"),
    COUNTRY("country"),
    POSTAL_CODE("postal_code"),
    COORDINATE("coordinate"),
    STATE("state"),
    FOURSQUARE("foursquare"),
    YELP("yelp"),
    ENIRO_PLACE("eniro_place"),
    GOOGLE("google"),
    ONLINE("online"),
    CONTACT("contact"),
    ONLINE_GAS_STATION("online_gas_station"),
    CUSTOM_POI("custom_poi"),
    ADS_POI("ads_poi");

    public final String key;

    public static SearchResultType fromKey(String key) {
        for (SearchResultType value : values()) {
            // Keys are compared with equals on the constant's key, so null matches nothing.
            if (value.key.equals(key)) {
                return value;
            }
        }

        return UNKNOWN;
    }

    public static SearchResultType fromAddressType(String id) {
        // TextUtils.isEmpty covers both null and an empty string.
        if (TextUtils.isEmpty(id)) {
            return UNKNOWN;
        }
        ResultType resultType = ResultType.fromCor3Id(id);
        // A null ResultType skips the switch and ends in UNKNOWN, as do types without a case here.
        if (resultType != null)
            switch (resultType) {
                case COUNTRY:
                    return COUNTRY;
                case STATE:
                    return STATE;
                // Several address types fold into one kind: AREA and SETTLEMENT both become CITY,
                // and EDGE and STREET both become STREET.
                case AREA:
                case SETTLEMENT:
                    return CITY;
                case EDGE:
                case STREET:
                    return STREET;
                case HOUSE_NUMBER:
                    return HOUSE_NUMBER;
                case POSTAL_CODE:
                    return POSTAL_CODE;
                case CROSSING:
                    return CROSSING;
                case POI:
                    return POI;
                case COORDINATE:
                    return COORDINATE;
                default:
                    break;
            }
        return UNKNOWN;
    }

    SearchResultType(String key) {
        this.key = key;
    }
}
