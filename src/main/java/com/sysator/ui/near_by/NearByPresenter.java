/*
 * Searches for points of interest of one category near a fixed place, filtered by a text query,
 * and also loads the categories under the initial category for the view. The category and the
 * query are held in two behavior subjects. combineLatest starts a search once both have a value
 * and again on every distinct change, and the serial subscription drops the previous search. Each
 * search resets the geocoding service, fetches up to a configured maximum number of results, sorts
 * them in place and delivers load states to the view.
 */
package com.sysator.ui.near_by;

import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.LoadState;
import com.sysator.common.services.RowComparators;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.ResourceReader;
import com.sysator.search.SearchApi;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Single;

public final class NearByPresenter extends RxFragment<NearByPresenter.NearByView> {
    /**
     * Package-visible so other code in this package can push query text. No search starts until
     * the query has emitted at least once, because combineLatest waits for both sources.
     */
    final rx.subjects.BehaviorSubject<String> queryInput = rx.subjects.BehaviorSubject.create();

    private final rx.subjects.BehaviorSubject<PoiCategory> resultsSubject = rx.subjects.BehaviorSubject.create();

    /**
     * Holds only the running search; setting a new one unsubscribes the old one.
     */
    private final rx.subscriptions.SerialSubscription searchSubscription = new rx.subscriptions.SerialSubscription();

    @Inject
    GeocodingService searchService;
    @Inject
    ResourceReader settings;

    private final SearchResult searchResult;

    /**
     * The initial category is emitted before onCreate subscribes, and the behavior subject replays
     * it when the subscription starts.
     */
    public NearByPresenter(PoiCategory poiCategory, SearchResult searchResult) {
        resultsSubject.onNext(poiCategory);
        this.searchResult = searchResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // starts a new search whenever the category or the query changes
        rx.Observable.combineLatest(resultsSubject.distinctUntilChanged().asObservable(),
                queryInput.distinctUntilChanged().asObservable(),
                (PoiCategory category, String query) -> search(category, query)).subscribe(searchSubscription::set);

        // Categories are requested once, for the initial category only; a later setLocation does
        // not reload them.
        RxConverters.toV1Observable2(searchService.resolveCategory(resultsSubject.getValue(), SearchApi.VisibilityFilter.ALL)).toList()
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((rx.functions.Action2<NearByView, List<PoiCategory>>) NearByView::showLocations));
    }

    /**
     * Returns the subscription so the combineLatest subscriber can store it in searchSubscription.
     */
    private rx.Subscription search(PoiCategory category, String query) {
        // Read from resources on every search.
        int maxResults = settings.getInteger2(R.integer.moca_search_nearbysearch_max_category_results);
        return RxUtils.flatMapWith(rx.Single.fromCallable(() -> resetSearch()),
                RxConverters.toV1Observable2(searchService.searchPois(searchResult.getCoordinate(),
                        Collections.singletonList(category.getKey()),
                        query,
                        maxResults))
                        .compose(RxUtils.<SearchResult>castOperator())
                        .doOnNext((rx.functions.Action1<List>) list -> sortByDistance(list)))
                .compose(RxUtils.materialize())
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(
(rx.functions.Action2<NearByView, LoadState<List<SearchResult>>>) NearByView::showResults));
    }

    /**
     * Pushes a new category. If it equals the current one, distinctUntilChanged drops it;
     * otherwise a new search starts with the latest query.
     */
    public void setLocation(PoiCategory location) {
        resultsSubject.onNext(location);
    }

    /**
     * Returns null only to fit the callable shape; the reset call is the only effect.
     */
    private Object resetSearch() throws Exception {
        searchService.reset();
        return null;
    }

    /**
     * Sorts the list in place with RowComparators.ratingComparator, so the view receives results
     * in that comparator's order.
     */
    private static void sortByDistance(List<SearchResult> results) {
        Collections.sort(results, RowComparators.ratingComparator());
    }


    public interface NearByView {
        void showResults(LoadState<List<SearchResult>> results);

        void showLocations(List<PoiCategory> categories);
    }

}
