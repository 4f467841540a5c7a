/*
 * Skeleton for search providers that also act as a DetailsSource. Subclasses must answer three
 * flags, supply search and give a key, and the final accessors isEnabled, isSearchable and getType
 * just forward to those. The other operations have defaults that a provider overrides only if it
 * supports them. These defaults are no supported result types, empty streams for area searches,
 * nearby searches and details, and a failing Single for loadRemote.
 */
package com.sysator.common.search;

import com.sysator.common.category.ConnectorResult;
import com.sysator.common.category.Query;
import com.sysator.common.services.details.DetailsSource;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Flowable;
import io.reactivex.Single;

public abstract class BaseSearchProvider implements DetailsSource {

    public abstract boolean isLocalOnly();

    public abstract boolean isCacheable();

    public abstract boolean isRemote();

    /**
     * Whether the provider is switched on; the subclasses answer it in {@link #isLocalOnly()}.
     */
    public final boolean isEnabled() {
        return isLocalOnly();
    }

    /**
     * Whether the provider takes part in text searches; the subclasses answer it in
     * {@link #isRemote()}.
     */
    public final boolean isSearchable() {
        return isRemote();
    }

    /**
     * The provider's type; the subclasses answer it in {@code getKey()}.
     */
    public final SearchProvider getType() {
        return getKey();
    }

    /**
     * By default no type is supported; an override such as the geocoder's accepts PLACE.
     */
    public boolean supportsResultType(ConnectorResult.ResultType resultType) {
        Intrinsics.checkParameterIsNotNull(resultType, "resultType");
        return false;
    }

    public abstract Flowable<SearchResult> search(Query searchQuery, GeoPoint deviceLocation);

    /**
     * Completes at once with no items. searchLocation may be null because only the query is
     * checked.
     */
    public Flowable<SearchResult> searchWithin(Query searchQuery, GeoPoint searchLocation) {
        Intrinsics.checkParameterIsNotNull(searchQuery, "searchQuery");
        final Flowable<SearchResult> empty = Flowable.empty();
        Intrinsics.checkExpressionValueIsNotNull(empty, "Flowable.empty()");
        return empty;
    }

    /**
     * Same empty default as searchWithin; only the original result is null-checked.
     */
    public Flowable<SearchResult> findNearby(SearchResult original, GeoPoint location) {
        Intrinsics.checkParameterIsNotNull(original, "original");
        final Flowable<SearchResult> empty = Flowable.empty();
        Intrinsics.checkExpressionValueIsNotNull(empty, "Flowable.empty()");
        return empty;
    }

    @Override
    public Single<? extends SearchResult> loadRemote(SearchResult searchResult) {
        Intrinsics.checkParameterIsNotNull(searchResult, "searchResult");
        // Fails the Single at subscription with an UnsupportedOperationException whose message is
        // "find original: " followed by the concrete class name.
        final Single error = Single.error((Throwable) new UnsupportedOperationException("find original: " + ((Object) getClass().getName())));
        Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(Unsupported…\" + this.javaClass.name))");
        return error;
    }

    @Override
    public Flowable<SearchResult> loadDetails(SearchResult searchResult) {
        // An empty stream, not an error, so a provider without details adds nothing.
        Intrinsics.checkParameterIsNotNull(searchResult, "searchResult");
        final Flowable<SearchResult> empty = Flowable.empty();
        Intrinsics.checkExpressionValueIsNotNull(empty, "Flowable.empty()");
        return empty;
    }
}
