/*
 * Runs nearby place searches for text typed into the screen. submitQuery pushes text into a
 * BehaviorSubject, and an ActionPipeline built in onCreate runs searchPlaces for each distinct
 * query, gated by skipWhileHidden. An empty or null query returns the constructor's
 * fallbackResults instead of calling SearchService.searchNearby. Each LoadState is rendered into a
 * SearchView as a loading flag, items and a SearchViewState int. When connectivity later becomes
 * true and the latest result is not non-empty content, the pipeline's retry is called.
 */
package com.sysator.ui.near_by;

import android.os.Bundle;
import android.text.TextUtils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.LoadState;
import com.sysator.common.category.DiscoverData;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.ResourceReader;
import com.sysator.rx.util.ActionPipeline;
import com.sysator.rx.util.RxConverters;
import com.sysator.ui.common.fragments.RxFragment;

import java.util.List;

import javax.inject.Inject;

public final class DiscoverSearchFragment2 extends RxFragment<DiscoverSearchFragment2.SearchView> {

    public static final class SearchViewState {
        public static final int CONTENT = 1;
        public static final int NO_NETWORK = 2;
        public static final int EMPTY = 3;
        private static final int[] VALUES = {CONTENT, NO_NETWORK, EMPTY};

        public static int[] values() {
            return VALUES.clone();
        }

        protected SearchViewState() {
        }
    }

    /**
     * Passed unchanged, with placeFilter, to every searchNearby call.
     */
    private DiscoverData searchContext;
    private SearchResult placeFilter;
    /**
     * Emitted as the whole result whenever the query is empty.
     */
    private List<SearchResult> fallbackResults;

    public DiscoverSearchFragment2(final DiscoverData searchContext, SearchResult filter, List<SearchResult> fallbackResults) {
        this.searchContext = searchContext;
        this.placeFilter = filter;
        this.fallbackResults = fallbackResults;
    }

    /**
     * A BehaviorSubject replays its latest query, so text submitted before the pipeline subscribes
     * is still delivered to it.
     */
    private final rx.subjects.BehaviorSubject<String/*query*/> queryRelay = rx.subjects.BehaviorSubject.create();

    @Inject
    ResourceReader preferences;

    @Inject
    NetworkMonitor nearbyService;

    @Inject
    SearchService discoverService;

    private ActionPipeline<String, List<SearchResult>> discoverTask;

    @Override
    public void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        final int resultLimit = preferences.getInteger2(R.integer.moca_search_discover_view_all_max_results);
        // distinctUntilChanged drops a query equal to the one before it, so submitting the same
        // text twice runs one search.
        final ActionPipeline.Builder builder = ActionPipeline.builder(queryRelay.distinctUntilChanged(), query -> searchPlaces(resultLimit, query));
        // Applied as returned, with no RxJava 2 conversion, because this pipeline works on RxJava
        // 1 observables.
        builder.transformer = this.skipWhileHidden();
        builder.tag = "DiscoverSearchTask";
        discoverTask = builder.build();


        // Only load states drive rendering here; connectivity is read inside renderSearch.
        discoverTask.results
                .asObservable()
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((v, state) -> renderSearch(v, state)));

        {
            // Once connectivity changes after the first value, retry when the last result failed or came back empty.
            RxConverters.toV1Observable2(nearbyService.connectivityChanges())
                    .skip(1)
                    .filter(v -> isConnected(v))
                    .withLatestFrom(discoverTask.results.asObservable(), (v, state) -> pickResult(v, state))
                    .filter(state -> isNotTerminal(state))
                    .compose(guardedTransformer())
                    .subscribe(state -> toCompletable(state));
        }
    }

    /**
     * Returns a raw RxJava 1 Observable, either a single-value fallback or the converted
     * searchNearby stream.
     */
    private rx.Observable searchPlaces(final int resultLimit, final String query) {
        // TextUtils.isEmpty is true for both null and "", so submitQuery("") shows fallbackResults
        // with no service call.
        if (TextUtils.isEmpty(query)) {
            return rx.internal.util.ScalarSynchronousObservable.create((Object) fallbackResults);
        }
        return RxConverters.toV1Observable2(discoverService.searchNearby(searchContext, placeFilter, query, resultLimit));
    }

    /**
     * Connectivity is read when rendering, not taken from a paired stream, so a connectivity
     * change alone does not re-render. A non-loading state with no content or an empty list shows
     * EMPTY when connected and NO_NETWORK when offline.
     */
    private void renderSearch(final SearchView view, final LoadState state) {
        final boolean isLoading = state instanceof LoadState.Loading;
        view.setLoading(isLoading);
        final int viewState;
        // Example: a failed state read while nearbyService reports offline shows NO_NETWORK; the
        // same state while online shows EMPTY.
        if (!isLoading &&(!state.isContent() || state.getContent() == null || ((List<?>)state.getContent()).isEmpty())) {
            viewState = nearbyService.isConnected() ? SearchViewState.EMPTY : SearchViewState.NO_NETWORK;
        } else {
            if (state.getContent() != null) {
                view.setItems((List<SearchResult>) state.getContent());
            }
            viewState = SearchViewState.CONTENT;
        }

        view.setViewState(viewState);
    }

    /**
     * True for any state whose isContent is false and for an empty list, so only non-empty content
     * blocks a retry.
     */
    private static Boolean isNotTerminal(final LoadState state) {
        return !state.isContent() || (state.isContent() && ((List<?>) state.getContent()).isEmpty());
    }

    /**
     * Ignores the state and calls retry on the pipeline instead of resending the query through
     * queryRelay.
     */
    private void toCompletable(final LoadState state) {
        discoverTask.retry();
    }

    /**
     * Can be called before onCreate, since queryRelay is created with the fragment.
     */
    public void submitQuery(final String query) {
        queryRelay.onNext(query);
    }

    /**
     * Drops the connectivity flag and keeps the latest load state.
     */
    private static LoadState pickResult(final Boolean v, final LoadState state) {
        return state;
    }

    private static Boolean isConnected(final Boolean v) {
        return v;
    }

    /**
     * setViewState receives one of the SearchViewState constants.
     */
    public interface SearchView {
        void setLoading(boolean b);

        void setItems(List<SearchResult> items);

        void setViewState(int viewState);
    }

}
