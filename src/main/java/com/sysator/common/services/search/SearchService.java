/*
 * Declares search operations as RxJava 2 streams: nearby search, loading place details for a
 * query, per-category search, refreshing one result, and listing discover categories. It also
 * defines SearchCategoryData, a serializable pair of a DiscoverData and its results.
 * SearchCategoryData builds equals, hashCode and toString from both fields using Kotlin's
 * Intrinsics helpers.
 */
package com.sysator.common.services.search;

import com.sysator.common.search.BaseSearchProvider;
import com.sysator.common.category.DiscoverData;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public interface SearchService {

    /**
     * resultSize is a boxed Integer, so the signature admits null.
     */
    Flowable<List<SearchResult>> searchNearby(final DiscoverData discoverData, final SearchResult poi, final String suffix,
        final Integer resultSize);

    Flowable<SearchResult> loadPoiDetails(final com.sysator.common.category.Query query, final GeoPoint currentPosition);

    Flowable<List<SearchCategoryData>> searchCategories(final SearchResult poi, final Integer perCategoryLimit);

    /**
     * Returns a Single, so it yields one refreshed result or one error instead of a stream.
     */
    Single<SearchResult> refreshPoi(final SearchResult poi);

    Collection<BaseSearchProvider> getDiscoverCategories();

    final class SearchCategoryData implements Serializable {
        public SearchCategoryData(final DiscoverData discoverData, final List<? extends SearchResult> results) {
            // A null for either argument throws at once, so both fields are non-null in every
            // instance.
            Intrinsics.checkNotNullParameter(discoverData, "discoverData");
            Intrinsics.checkNotNullParameter(results, "results");
            this.discoverData = discoverData;
            // The cast keeps the caller's list itself, not a copy, so later changes to that list
            // show through here and change equals and hashCode.
            this.results = (List<SearchResult>) results;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SearchCategoryData) {
                    SearchCategoryData that = (SearchCategoryData)other;
                    // areEqual treats two nulls as equal and otherwise calls equals, so results
                    // are compared element by element through List.equals.
                    if (Intrinsics.areEqual(this.discoverData, that.discoverData) && Intrinsics.areEqual(this.results, that.results)) {
                        return true;
                    }

                    return false;
                }

                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            DiscoverData data = this.discoverData;
            // Example: a data hash of 5 and a results hash of 7 give 5*31+7 = 162.
            int hash = (data != null ? data.hashCode() : 0) * 31;
            List resultList = this.results;
            return hash + (resultList != null ? resultList.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "SearchCategoryData(discoverData=" + this.discoverData + ", results=" + this.results + ")";
        }

        public final DiscoverData discoverData;
        public final List<SearchResult> results;
    }
}
