/*
 * Runs the quick search for a typed query and delivers grouped results to the view. Queries enter
 * querySubject and pass through an ActionPipeline. The pipeline builds SearchParams, runs a local
 * name search alongside an online POI search, sorts the combined list and groups it by category
 * into a SparseArray. While a view is attached, changes in connectivity or location decide between
 * rerunning the search and a soft reload, which only swaps the stored params through
 * paramsSubject. Results also feed the online-place section to dataService.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.LoadState;
import com.sysator.common.category.ConnectorResult;
import com.sysator.common.category.Query;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.RowComparators;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.ResourceReader;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.ActionPipeline;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.RxFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class QuickSearchTextPresenter extends RxFragment<QuickSearchTextPresenter.ResultsCallback> {

    public interface ResultsCallback {
        void showResults(LoadState<SearchResults> results);
    }

    /**
     * Built in the constructor with logging disabled, so the debug calls print nothing.
     */
    final Logger2 log;

    @Inject
    GeocodingService searchService;

    @Inject
    SearchService onlineSearchService;

    @Inject
    NetworkMonitor networkMonitor;

    @Inject
    RxLocationSource locationServices;

    @Inject
    ResourceReader configuration;

    /**
     * Holds the latest query, and the pipeline adds distinctUntilChanged so a repeated query does
     * not search again. paramsSubject carries params for soft reloads only.
     */
    rx.subjects.BehaviorSubject<String> querySubject = rx.subjects.BehaviorSubject.create();
    rx.subjects.PublishSubject<SearchParams> paramsSubject = rx.subjects.PublishSubject.create();

    ActionPipeline<String, SearchResults> searchTask;

    public QuickSearchTextPresenter() {
        AppLogger.Builder logBuilder = AppLogger.newTag(this);
        logBuilder.enabled = false;
        log = logBuilder.build();
    }

    @Override
    public final void onTakeView(ResultsCallback view) {
        super.onTakeView(view);

        // Each source skips its first value, which is the state at subscription, and lets only
        // true through. So a check runs only when the device becomes connected, location becomes
        // available or listening becomes enabled.
        rx.Observable<Void> readyForSearch =
                rx.Observable.merge(
                    RxConverters.toV1Observable2(networkMonitor.connectivityChanges())
                        .skip(1)
                        .filter(QuickSearchTextPresenter::passThroughReady)
                        .compose(RxUtils.mapToVoidOperator()),
                    locationServices.observeLocationAvailable().distinctUntilChanged()
                        .skip(1)
                        .filter(QuickSearchTextPresenter::passThroughEnabled)
                        .compose(RxUtils.mapToVoidOperator()),
                    locationServices.observeListeningEnabled().distinctUntilChanged()
                        .skip(1)
                        .filter(QuickSearchTextPresenter::passThroughListening)
                        .compose(RxUtils.mapToVoidOperator())
                );

        // The seed value forces one check as soon as the view is attached. withLatestFrom stays
        // silent until the search pipeline has produced a result, and takeUntil ends the checks
        // when the view is detached.
        readyForSearch
                .startWith((Void) null)
                .withLatestFrom(searchTask.results.asObservable(), QuickSearchTextPresenter::combineResults)
                .takeUntil(viewObservable().filter(QuickSearchTextPresenter::isViewDetached))
                .compose(RxUtils.<LoadState<SearchResults>>ignoreErrors())
                .compose(guardedTransformer())
                .subscribe(new rx.functions.Action1<LoadState<SearchResults>>() {
                    @Override
                    public final void call(LoadState<SearchResults> results) {
                        log.debug("View, connectivity, position or locationServices changed!");

                        // On an error or an empty result, the last search is retried. Otherwise,
                        // if the last params were not ready, new ones are built: when those are
                        // ready the search runs again, and if not they are pushed for a soft
                        // reload. For example, a search made offline has enabled false; when the
                        // network returns and the location is usable and known, the new params are
                        // ready and the search reruns.
                        if (results instanceof LoadState.Error || results.getContent() == null) {
                            log.debug("Performing reload because it was needed");
                            searchTask.retry();
                        } else {
                            SearchParams oldParams = results.getContent().params;

                            if (!isSearchReady(oldParams)) {
                                SearchParams newParams = createParams(oldParams.query);
                                if (isSearchReady(newParams)) {
                                    log.debug("Performing reload because search params changed");
                                    searchTask.retry();
                                } else {
                                    log.debug("Performing soft reload");
                                    paramsSubject.onNext(newParams);
                                }
                            } else {
                                log.debug("Reload not necessary");
                            }
                        }
                    }

                    // Requires the online-places setting. With that setting off this is always
                    // false, so every check that finds content ends in a soft reload.
                    private boolean isSearchReady(SearchParams params) {
                        return showOnlinePlaces() && params.enabled && params.ready && params.location != null;
                    }
                });
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The transformer from skipWhileHidden is applied to the pipeline's searches.
        ActionPipeline.Builder<String, SearchResults> builder =
                ActionPipeline.builder2(querySubject.distinctUntilChanged(), this::searchDebounced);
        builder.transformer = skipWhileHidden();
        builder.tag = "Quick Search Task";
        searchTask = builder.build();

        // The view gets both real search results and soft-reload copies. softReload returns null
        // when there is no content, and those nulls are filtered out.
        rx.Observable.merge(
                searchTask.results.asObservable(),
                paramsSubject
                    .withLatestFrom(searchTask.results.asObservable(), this::softReload)
                    .compose(RxUtils.<LoadState<SearchResults>>filterNotNullOperator())
        ).compose(guardedTransformer())
            .compose(viewDeliveryTransformer())
            .subscribe(onNextConsumer(ResultsCallback::showResults));


        // Sends only the online-place section of each result with content to dataService, on the
        // IO scheduler.
        searchTask.observeResults()
                .filter(QuickSearchTextPresenter::hasContent)
                .map(QuickSearchTextPresenter::getSections)
                .map(QuickSearchTextPresenter::getOnlinePlaces)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(skipWhileHidden())
                .subscribe(dataService::onSearchResults);
    }

    private rx.Observable<SearchResults> searchDebounced(String query) {
        // Params are built once per query, so the results carry the connectivity and location
        // state the search ran with. debounce passes only emissions followed by 60 ms of quiet.
        final SearchParams params = createParams(query);
        return search(params)
                .debounce(60L, TimeUnit.MILLISECONDS)
                .map(list -> buildResults(params, list));
    }

    private SearchResults buildResults(SearchParams params, List<SearchResult> results) {
        log.debug("results received");

        // Sorts the received list in place. count is taken from the whole list, so results with no
        // filter group are counted but appear in no section.
        Collections.sort(results, RowComparators.combinedComparator());
        log.debug("results sorted");

        return new SearchResults(params, groupByType(results), results.size());
    }

    private LoadState<SearchResults> softReload(SearchParams params, LoadState<SearchResults> results) {
        if (results.isContent()) {
            log.debug("soft reload: refresh content");
            // Keeps the sections and count and replaces only the params.
            return LoadState.content(new SearchResults(params, results.getContent().sections, results.getContent().count));
        } else {
            log.debug("soft reload: not content!");
            return null;
        }
    }

    private static LoadState<SearchResults> combineResults(Void aVoid, LoadState<SearchResults> results) {
        return results;
    }

    // The readiness filters let only true values through.
    private static Boolean passThroughReady(Boolean value) {
        return value;
    }

    private static Boolean passThroughEnabled(Boolean value) {
        return value;
    }

    private static Boolean passThroughListening(Boolean value) {
        return value;
    }

    /**
     * Ends the readiness checks once the view becomes null.
     */
    private static Boolean isViewDetached(ResultsCallback view) {
        return view == null;
    }

    private static Boolean hasContent(LoadState<SearchResults> r) {
        return r.getContent() != null;
    }

    private static SparseArray<List<SearchResult>> getSections(LoadState<SearchResults> r) {
        return r.getContent().sections;
    }

    private static List<SearchResult> getOnlinePlaces(SparseArray<List<SearchResult>> sections) {
        // A missing section yields an empty list rather than null.
        return sections.get(SearchResult.Category.ONLINE_PLACE.ordinal(), Collections.emptyList());
    }

    /**
     * Keys are Category ordinals, and each section keeps the sorted order. Lists are presized to
     * the whole result count. Null input, or results without a group, add no entries.
     */
    private static SparseArray<List<SearchResult>> groupByType(List<SearchResult> results) {
        SparseArray<List<SearchResult>> out = new SparseArray<>();

        if(results !=null)
            for (SearchResult result : results) {
                SearchResult.Category name = result.getFilterGroup();
                if(name != null) {
                    List<SearchResult> items = out.get(name.ordinal());
                    if (items == null) {
                        items = new ArrayList<>(results.size());
                        out.put(name.ordinal(), items);
                    }
                    items.add(result);
                }
            }
        return out;
    }

    private SearchParams createParams(String query) {
        // enabled means the network is connected, and ready means location services are usable;
        // the location may be null.
        return new SearchParams(query, networkMonitor.isConnected(), locationServices.isUsable(), locationServices.getLocation());
    }

    protected rx.Observable<List<SearchResult>> search(SearchParams params) {
        // A null or empty query gives an observable that completes without emitting.
        if (TextUtils.isEmpty(params.query)) {
            return rx.internal.operators.EmptyObservableHolder.instance();
        }

        GeoPoint location = params.location;

        // The same configured limit is passed as both numeric arguments to the name search and as
        // the online query's maximum.
        int maxResults = configuration.getInteger2(R.integer.moca_search_quicksearch_max_section_results);

        rx.Observable names = RxConverters.toV1Observable2(searchService.searchByNamePaged(location, params.query, maxResults, maxResults));

        Query.Builder builder = new Query.Builder((byte) 0)
                .setFilter(params.query)
                .setSearchCenter(location)
                .setMaxResults(maxResults);

        // With online places off, the online search asks for user results only.
        if (showOnlinePlaces()) {
            builder.setTypes(EnumSet.of(ConnectorResult.ResultType.PLACE, ConnectorResult.ResultType.USER));
        } else {
            builder.setTypes(EnumSet.of(ConnectorResult.ResultType.USER));
        }

        rx.Observable onlinePlaces = RxConverters
                .toV1Observable2(onlineSearchService.loadPoiDetails(builder.build(), location))
                .compose(RxUtils.<SearchResult>collectToList());

        return RxUtils.combineAllMatching(Arrays.asList(names, onlinePlaces), Collections.singletonList(names));
    }

    public final boolean showOnlinePlaces() {
        return configuration.getBoolean2(R.bool.moca_search_quicksearch_show_online_places);
    }

    /**
     * Value type compared on all four fields, so two params are equal only when query,
     * connectivity, readiness and location all match. hashCode combines the same fields with the
     * usual multiplier 31.
     */
    public static final class SearchParams implements Serializable {

        public final String query;
        public final boolean enabled;
        public final boolean ready;
        public final GeoPoint location;

        protected SearchParams(String query, boolean enabled, boolean ready, GeoPoint location) {
            this.query = query;
            this.enabled = enabled;
            this.ready = ready;
            this.location = location;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SearchParams that = (SearchParams) o;

            if (enabled != that.enabled) return false;
            if (ready != that.ready) return false;
            if (query != null ? !query.equals(that.query) : that.query != null) return false;
            return location != null ? location.equals(that.location) : that.location == null;
        }

        @Override
        public final int hashCode() {
            int result = query != null ? query.hashCode() : 0;
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (ready ? 1 : 0);
            result = 31 * result + (location != null ? location.hashCode() : 0);
            return result;
        }
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its presenter; equality
     * compares count, params and sections.
     */
    public final class SearchResults {
        public final SearchParams params;
        public final SparseArray<List<SearchResult>> sections;
        public final int count;

        public SearchResults(SearchParams params, SparseArray<List<SearchResult>> sections, int count) {
            this.params = params;
            this.sections = sections;
            this.count = count;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SearchResults that = (SearchResults) o;

            if (count != that.count) return false;
            if (params != null ? !params.equals(that.params) : that.params != null) return false;
            return sections != null ? sections.equals(that.sections) : that.sections == null;
        }

        @Override
        public final int hashCode() {
            int result = params != null ? params.hashCode() : 0;
            result = 31 * result + (sections != null ? sections.hashCode() : 0);
            result = 31 * result + count;
            return result;
        }
    }
}
