/*
 * Declares the asynchronous Eniro directory search, the three indexes it can query, and the
 * response that carries one category's places with per-category hit counts.
 */
package com.sysator.common.services.eniro;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import rx.Single;

public interface EniroSearch {

    /**
     * A null category sends no index parameter, and a null size makes the service use 40.
     */
    Single<SearchResponse> search(String query, GeoPoint origin, GeoPoint searchPoint, EniroCategory category, Integer size);

    /**
     * code is sent as the index parameter and matched against the response's displ.index to choose
     * the parsed category; source becomes a place's filter group.
     */
    enum EniroCategory implements Serializable {
        YELLOW_PAGES("yp", SearchResult.Category.PLACE, true),
        WHITE_PAGES("wp", SearchResult.Category.PEOPLE, false),
        GEO("geo", SearchResult.Category.ADDRESS, true);

        public final String code;
        public final SearchResult.Category source;
        public final boolean supportsRanking;

        EniroCategory(String code, SearchResult.Category source, boolean supportsRanking) {
            this.code = code;
            this.source = source;
            this.supportsRanking = supportsRanking;
        }
    }

    final class SearchResponse {
        public final EniroCategory category;
        public final List<EniroPlace> places;
        /**
         * The parser caps each count at the requested page size.
         */
        public final Map<EniroCategory, Integer> hitCounts;

        public SearchResponse(EniroCategory category, List<EniroPlace> places, Map<EniroCategory, Integer> hitCounts) {
            this.category = category;
            this.places = places;
            this.hitCounts = hitCounts;
        }
    }
}
