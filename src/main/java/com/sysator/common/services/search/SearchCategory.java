/*
 * Exposes three fixed integer types, 1 to 3, through static getters, and searchLimit aliases the
 * first. The companion holds no state, and its byte constructor only calls the private one.
 */
package com.sysator.common.services.search;

public final class SearchCategory {
    public static final COMPANION Companion = new COMPANION((byte) 0);
    private final static int firstType = 1;
    private final static int secondType = 2;
    private final static int thirdType = 3;
    /**
     * The order business-listing (Yelp) results carry; Foursquare results carry the second type.
     */
    public final static int searchLimit = firstType;

    public final static int getFirstType() {
        return firstType;
    }

    public final static int getThirdType() {
        return thirdType;
    }

    public final static int getSecondType() {
        return secondType;
    }

    public final static class COMPANION {
        private COMPANION() {
        }

        public COMPANION(final byte marker) {
            this();
        }
    }
}
