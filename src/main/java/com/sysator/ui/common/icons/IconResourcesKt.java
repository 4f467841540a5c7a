/*
 * Maps each search result type to a drawable resource id in three sets: a regular icon, an
 * automotive icon and an empty-state background. Each method rejects a null argument through the
 * Kotlin intrinsic check before switching. Each also throws NoWhenBranchMatchedException for a
 * type missing from its switch, so a new SearchResultType constant needs a case in all three.
 * Several types share one generic drawable rather than having their own.
 */
package com.sysator.ui.common.icons;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.search2.SearchResultType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class IconResourcesKt {
    /**
     * Regular icon for a result type; UNKNOWN, POI, COORDINATE, GOOGLE and CUSTOM_POI all return
     * the same ic_gpslocation drawable.
     */
    public static final int icon(final SearchResultType receiver$0) {
        // Fails with a message naming the parameter instead of letting the switch fail on a null
        // enum.
        Intrinsics.checkNotNullParameter(receiver$0, "$this$icon");
        switch (receiver$0) {
            case UNKNOWN:
                return R.drawable.ic_gpslocation;
            case STREET:
                return R.drawable.ic_street;
            case CROSSING:
                return R.drawable.ic_cross_street;
            case HOUSE_NUMBER:
                return R.drawable.ic_door_number;
            case CITY:
                return R.drawable.ic_city;
            case POI:
                return R.drawable.ic_gpslocation;
            case COUNTRY:
                return R.drawable.ic_countrystate;
            case POSTAL_CODE:
                return R.drawable.ic_postalcode;
            case COORDINATE:
                return R.drawable.ic_gpslocation;
            case STATE:
                return R.drawable.ic_countrystate;
            case FOURSQUARE:
                return R.drawable.ic_foursquare_big;
            case YELP:
                return R.drawable.ic_yelp_burst;
            case GOOGLE:
                return R.drawable.ic_gpslocation;
            case ENIRO_PLACE:
                return R.drawable.ic_eniro_places;
            case ONLINE:
                return R.drawable.ic_places_online_tabs;
            case CONTACT:
                return R.drawable.ic_people_tabs_menu_no_photo;
            case ONLINE_GAS_STATION:
                return R.drawable.ic_poi_main_gas_station;
            case CUSTOM_POI:
                return R.drawable.ic_gpslocation;
            case ADS_POI:
                return R.drawable.ic_promotional_poi;
            // Reached only by a type missing from the cases above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Automotive counterpart of icon, drawing from the ai_ drawables; CROSSING is the one
     * exception and returns the same ic_cross_street drawable as icon.
     */
    public static final int automotiveIcon(final SearchResultType receiver$0) {
        Intrinsics.checkNotNullParameter(receiver$0, "$this$iconAutomotive");
        switch (receiver$0) {
            case UNKNOWN:
                return R.drawable.ai_gpslocation;
            case STREET:
                return R.drawable.ai_street;
            case CROSSING:
                return R.drawable.ic_cross_street;
            case HOUSE_NUMBER:
                return R.drawable.ai_door_number;
            case CITY:
                return R.drawable.ai_city;
            case POI:
                return R.drawable.ai_gpslocation;
            case COUNTRY:
                return R.drawable.ai_countrystate;
            case POSTAL_CODE:
                return R.drawable.ai_postalcode;
            case COORDINATE:
                return R.drawable.ai_gpslocation;
            case STATE:
                return R.drawable.ai_countrystate;
            case FOURSQUARE:
                return R.drawable.ai_foursquare_big;
            case YELP:
                return R.drawable.ai_yelp_burst;
            // GOOGLE and ENIRO_PLACE share ai_gpslocation here, whereas icon gives ENIRO_PLACE its
            // own drawable.
            case GOOGLE:
            case ENIRO_PLACE:
                return R.drawable.ai_gpslocation;
            case ONLINE:
                return R.drawable.ai_online_places_tabs;
            case CONTACT:
                return R.drawable.ai_people_tabs;
            case ONLINE_GAS_STATION:
                return R.drawable.ai_poi_main_gas_station;
            case CUSTOM_POI:
                return R.drawable.ai_gpslocation;
            case ADS_POI:
                return R.drawable.ai_promotional_poi;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Empty-state image per type: STREET and HOUSE_NUMBER share one, and CITY, COUNTRY, COORDINATE
     * and STATE share another. Types without a specific image fall back to empty_state_fallback.
     */
    public static final int background(final SearchResultType receiver$0) {
        Intrinsics.checkNotNullParameter(receiver$0, "$this$background");
        switch (receiver$0) {
            case UNKNOWN:
                return R.drawable.empty_state_fallback;
            case STREET:
                return R.drawable.empty_state_streets;
            case CROSSING:
                return R.drawable.empty_state_cross_street;
            case HOUSE_NUMBER:
                return R.drawable.empty_state_streets;
            case CITY:
                return R.drawable.empty_state_citystatecountry;
            case POI:
                return R.drawable.empty_state_fallback;
            case COUNTRY:
                return R.drawable.empty_state_citystatecountry;
            case POSTAL_CODE:
                return R.drawable.empty_state_postcode;
            case COORDINATE:
            case STATE:
                return R.drawable.empty_state_citystatecountry;
            case FOURSQUARE:
            case YELP:
            case GOOGLE:
            case ENIRO_PLACE:
            case ONLINE:
                return R.drawable.empty_state_fallback;
            case CONTACT:
                return R.drawable.empty_state_contact;
            case ONLINE_GAS_STATION:
                return R.drawable.empty_state_gas_station;
            case CUSTOM_POI:
            case ADS_POI:
                return R.drawable.empty_state_fallback;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
