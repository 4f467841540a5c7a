/*
 * Search result sources, each with a stored string key; fromKey returns the first provider whose
 * key equals the argument, and UNKNOWN for any other text or for null.
 */
package com.sysator.common.services.search2;

public enum SearchProvider {
    CONTACTS("contacts"),
    ANDROID_GEOCODER("android_geocoder"),
    FOURSQUARE("foursquare"),
    YELP("yelp"),
    /**
     * Lookup is by key, not by constant name.
     */
    ONLINE_POIS("yext"),
    BRANDING_API("branding_api"),
    COR3("cor3"),
    FAVORITES("favorites"),
    HISTORY("history"),
    CUSTOM_POIS("custom_pois"),
    ADS_POIS("ads_pois"),
    UNKNOWN("unknown");

    public final String key;

    SearchProvider(String key) {
        this.key = key;
    }

    public static SearchProvider fromKey(String provider) {
        for (SearchProvider value : values()) {
            if (value.key.equals(provider)) {
                return value;
            }
        }

        return UNKNOWN;
    }


}
