/*
 * Gson-mapped envelope for a list response whose JSON object carries the POI results under the
 * data key; equality, hashing and the text form all delegate to that list.
 */
package com.sysator.common.services.adspois;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class AdsPoiSearchResultList {

    /**
     * Stays null when the response has no data key, and an unwrapping step then hands on that
     * null.
     */
    @SerializedName("data")
    List<AdsPoiSearchResult> data;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdsPoiSearchResultList)) {
            return false;
        }
        AdsPoiSearchResultList other = (AdsPoiSearchResultList) o;
        // Two envelopes with null data are equal.
        return Objects.equals(data, other.data);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(data);
    }

    @Override
    public final String toString() {
        return "AdsPoiSearchResultList(data=" + data + ")";
    }
}
