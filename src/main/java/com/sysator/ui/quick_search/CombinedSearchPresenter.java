/*
 * Answers a quick-search query by starting three searches with the same location and per-source
 * limit, then combining their lists with RxUtils.zipAllToList. The three searches are a name
 * search on searchService, a point-of-interest load on onlineSearchService restricted to USER
 * results, and a yellow-pages search on eniroService. The yellow-pages branch falls back to
 * searchPoiCategories when it yields no places or fails. configuration, searchService and
 * onlineSearchService are inherited fields and, with eniroService, must be injected before search
 * is called.
 */
package com.sysator.ui.quick_search;

import android.text.TextUtils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.category.ConnectorResult;
import com.sysator.common.category.Query;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.internal.operators.EmptyObservableHolder;
import rx.internal.util.ScalarSynchronousObservable;
import rx.internal.util.ScalarSynchronousSingle;

public final class CombinedSearchPresenter extends QuickSearchTextPresenter {

    @Inject
    EniroSearch eniroService;

    @Override
    protected final Observable<List<SearchResult>> search(SearchParams params) {
        // An empty or null query returns an observable that completes with no emission, and none
        // of the services is called.
        if (TextUtils.isEmpty(params.query)) {
            return EmptyObservableHolder.instance();
        }

        GeoPoint location = params.location;
        // The same limit is passed to each source separately rather than being split between them.
        int searchLimit = configuration.getInteger2(R.integer.moca_search_quicksearch_max_section_results);

        Observable historyResults = RxConverters.toV1Observable2(searchService.searchByName(location, params.query, searchLimit));
        Query query = new Query.Builder((byte) 0).setFilter(params.query).setSearchCenter(location).setMaxResults(searchLimit).setTypes(EnumSet.of(ConnectorResult.ResultType.USER)).build();
        // An error anywhere above onErrorResumeNext ends in onYellowPagesFailed, which starts
        // searchPoiCategories again. That includes an error in the fallback started by
        // onYellowPagesLoaded.
        Observable yellowPagesResults = eniroService
                .search(params.query, location, location, EniroSearch.EniroCategory.YELLOW_PAGES, searchLimit)
                .flatMap(CombinedSearchPresenter::toCategoryResult)
                .compose(RxUtils.castSingleOperator())
                .flatMapObservable(result -> onYellowPagesLoaded(location, params, searchLimit, (List) result))
                .onErrorResumeNext(throwable -> onYellowPagesFailed(location, params, searchLimit, (Throwable) throwable));
        // The list fixes the order in which the sources reach zipAllToList: name search first,
        // then the POI details collected into one list, then yellow pages.
        List<Observable<List<SearchResult>>> suppliers = Arrays.asList(
                historyResults,
                RxConverters.toV1Observable2(onlineSearchService.loadPoiDetails(query, location)).compose(RxUtils.<SearchResult>collectToList()),
                yellowPagesResults
        );
        return RxUtils.zipAllToList(suppliers);
    }

    /**
     * Keeps only the places list from the response and drops the rest of it.
     */
    private static Single toCategoryResult(EniroSearch.SearchResponse result) {
        return ScalarSynchronousSingle.create(result.places);
    }

    /**
     * A non-empty list is emitted once as it is. An empty one is replaced by searchPoiCategories
     * for the same location, query and limit, cast to the raw stream type.
     */
    private Observable onYellowPagesLoaded(GeoPoint location, SearchParams params, int searchLimit, List items) {
        if (!items.isEmpty()) {
            return ScalarSynchronousObservable.create(items);
        } else {
            return RxConverters.toV1Observable2(searchService.searchPoiCategories(location, params.query, searchLimit))
                    .compose(RxUtils.castOperator());
        }
    }

    /**
     * The throwable is not inspected, so every failure gets the same category search as an empty
     * result.
     */
    private Observable onYellowPagesFailed(GeoPoint location, SearchParams params, int searchLimit, Throwable throwable) {
        return RxConverters.toV1Observable2(searchService.searchPoiCategories(location, params.query, searchLimit))
                .compose(RxUtils.castOperator());
    }
}
