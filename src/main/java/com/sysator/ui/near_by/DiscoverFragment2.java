/*
 * Loads and shows discovery categories for one SearchResult. onCreate builds a repeatable loader
 * that calls SearchService.searchCategories with a limit read from an integer resource, gated by
 * the base fragment's skipWhileHidden. Loader results are paired with connectivity changes and
 * rendered into a DiscoverView as a loading flag, an item list and one ViewState int. A second
 * subscription pushes a refresh into the loader when connectivity becomes true and the latest
 * result is not non-empty content. preferences and nearbyService are read directly in onCreate, so
 * they must be injected before it runs.
 */
package com.sysator.ui.near_by;

import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.LoadState;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.ResourceReader;
import com.sysator.rx.util.RepeatableLoader;
import com.sysator.rx.util.RxConverters;
import com.sysator.ui.common.fragments.RxFragment;

import androidx.core.util.Pair;

import kotlin.Unit;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action2;

public final class DiscoverFragment2 extends RxFragment<DiscoverFragment2.DiscoverView> {

    /**
     * Plain int constants; values() returns a clone, so a caller that edits the returned array
     * cannot change VALUES.
     */
    public static final class ViewState {
        public static final int CONTENT = 1;
        public static final int NO_NETWORK = 2;
        public static final int EMPTY = 3;
        private static final int[] VALUES = {CONTENT, NO_NETWORK, EMPTY};

        public static int[] values() {
            return VALUES.clone();
        }

        protected ViewState() {
        }
    }

    /**
     * Fixed at construction and passed to every searchCategories call, including refreshes.
     */
    private final SearchResult query;

    @Inject
    ResourceReader preferences;

    @Inject
    NetworkMonitor nearbyService;

    @Inject
    SearchService discoverService;

    /**
     * Built in onCreate; observeResults feeds both subscriptions and refreshSubject restarts the
     * load.
     */
    private RepeatableLoader<Unit, List<SearchService.SearchCategoryData>> discoverTask;

    public DiscoverFragment2(final SearchResult query) {
        this.query = query;
    }

    @Override
    public void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Read once and captured by the generator lambda, so every reload uses this same limit.
        final int maxResults = preferences.getInteger2(R.integer.moca_search_discover_view_all_max_results);
        final RepeatableLoader.Builder builder = RepeatableLoader.fromGenerator(
                () -> loadDiscover(maxResults)
        );
        // The cast adapts the method reference to the builder's Kotlin Function1 over raw RxJava 2
        // Flowables.
        builder.transformer = (kotlin.jvm.functions.Function1<io.reactivex.Flowable, io.reactivex.Flowable>) this::gateWhileHidden;
        builder.tag = "DiscoverTask";
        discoverTask = builder.build();

        // Each load state is paired with the connectivity flag so renderState can pick between
        // EMPTY and NO_NETWORK.
        final Observable<Pair<LoadState, Boolean>> states =
                Observable.combineLatest(
                        RxConverters.toV1Observable2(discoverTask.observeResults()),
                        RxConverters.toV1Observable2(nearbyService.connectivityChanges()),
                        Pair::new);

        // combineLatest emits only after both the loader and the connectivity stream have emitted
        // once, so nothing renders before connectivity has reported.
        states
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((view, pair) -> {
                    renderState(view, pair);
                }));

        // Once connectivity changes after the first value, reload when the last result failed or came back empty.
        RxConverters.toV1Observable2(nearbyService.connectivityChanges())
                .skip(1)
                .filter(v -> isConnected(v))
                .withLatestFrom(RxConverters.toV1Observable2(discoverTask.observeResults()), (v, state) -> pickResult(v, state))
                .filter(state -> isNotTerminal(state))
                .compose(guardedTransformer())
                .subscribe(state -> toCompletable(state));
    }

    /**
     * Generator run by the loader on the first load and on each refresh.
     */
    private io.reactivex.Flowable loadDiscover(final int maxResults) {
        return discoverService.searchCategories(this.query, maxResults);
    }

    /**
     * skipWhileHidden yields an RxJava 1 transformer; it is converted to RxJava 2 to fit the
     * loader's Flowable.
     */
    private io.reactivex.Flowable gateWhileHidden(final io.reactivex.Flowable observable) {
        return observable.compose(RxConverters.toV2Transformer2(skipWhileHidden()));
    }

    /**
     * A non-loading state with no content, null content or an empty list shows EMPTY when
     * connected and NO_NETWORK when offline. Anything else shows CONTENT, and items are set only when
     * content is non-null.
     */
    private static void renderState(DiscoverFragment2.DiscoverView view, Pair<LoadState, Boolean> pair) {
        final LoadState state = pair.first;
        final boolean isConnected = pair.second;
        final boolean isLoading = state instanceof LoadState.Loading;
        view.setLoading(isLoading);

        final int viewState;
        // Example: non-loading content with an empty list shows EMPTY when online and NO_NETWORK
        // when offline. A Loading state always takes the else branch and shows CONTENT, keeping
        // any content it carries.
        if (!isLoading &&(!state.isContent() || state.getContent() == null || ((List<?>)state.getContent()).isEmpty())) {
            viewState = isConnected ? ViewState.EMPTY : ViewState.NO_NETWORK;
        } else {
            if (state.getContent() != null) {
                view.setItems((List<SearchService.SearchCategoryData>) state.getContent());
            }
            viewState = ViewState.CONTENT;
        }
        view.setViewState(viewState);
    }

    private static Boolean isConnected(final Boolean v) {
        return v;
    }

    /**
     * Drops the connectivity flag and keeps the latest load state for the next filter.
     */
    private static LoadState pickResult(final Boolean v, final LoadState state) {
        return state;
    }

    /**
     * True for any state whose isContent is false and for content holding an empty list, so only
     * non-empty content stops a reload.
     */
    private static Boolean isNotTerminal(LoadState state) {
        return !state.isContent() || (state.isContent() && ((List<?>)state.getContent()).isEmpty());
    }

    /**
     * Ignores the state and emits Unit into refreshSubject, which reruns loadDiscover.
     */
    private void toCompletable(LoadState state) {
        discoverTask.refreshSubject.onNext(Unit.INSTANCE);
    }

    /**
     * setViewState receives one of the ViewState constants.
     */
    public interface DiscoverView {
        void setLoading(boolean b);

        void setItems(List<SearchService.SearchCategoryData> items);

        void setViewState(int viewState);
    }

}
