/*
 * Runs a point-of-interest search limited to one category around a fixed search location, and
 * pushes loading state, results, category details and the current selection to an attached
 * SearchView. Each text emitted into queries drives an ActionPipeline that calls the geocoding
 * service, sorts the returned list by rating and emits LoadState values. onCreate wires four
 * streams, and each passes through guardedTransformer and viewDeliveryTransformer before reaching
 * the view. The injected resources and searchService must be set before onCreate, and the
 * constructor must seed the selection before any query runs.
 */
package com.sysator.automotive.ui.nearby.category;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.sysator.common.base.LoadState;
import com.sysator.common.services.RowComparators;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.ResourceReader;
import com.sysator.search.SearchApi;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.rx.util.ActionPipeline;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public final class CategorySearchPresenter extends RxFragment<CategorySearchPresenter.SearchView> {

    /**
     * Holds the latest query text; deliverResults reads its current value, and new subscribers
     * receive the last emitted query.
     */
    public final rx.subjects.BehaviorSubject<String> queries = rx.subjects.BehaviorSubject.create();

    @Inject ResourceReader resources;
    @Inject GeocodingService searchService;

    private final SearchResult searchContext;

    /**
     * Seeded in the constructor, so getValue is non-null when searchCategories builds the first
     * request; the category is read at search time, so a new selection affects the next query
     * only.
     */
    public final rx.subjects.BehaviorSubject<PoiCategory> selectionSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Read by onCreate and loadSelectionDetails; assigning it does not emit into selectionSubject.
     */
    public PoiCategory selection;

    public CategorySearchPresenter(SearchResult searchContext, PoiCategory selection) {
        this.selection = selection;
        selectionSubject.onNext(selection);
        this.searchContext = searchContext;
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // Read once and captured by the lambda below, so a search issued later still uses this
        // limit.
        final int maxResults = this.resources.getInteger2(com.kartatech.kartaauto.acr.R.integer.moca_search_nearbysearch_max_category_results);

        // Every string pushed into queries becomes one searchCategories call, run through
        // skipWhileHidden.
        ActionPipeline.Builder builder = ActionPipeline.builder(this.queries, (String query) -> searchCategories(maxResults, query));
        builder.transformer = skipWhileHidden();
        builder.tag = "Category Search Task";
        ActionPipeline pipeline = builder.build();

        // update loading state
        pipeline.observeBusy()
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(SearchView::setLoading));

        // Each LoadState goes to deliverResults; failures go to errorConsumer instead.
        pipeline.results.asObservable()
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(
                        onNextConsumer((SearchView view, LoadState content) -> deliverResults(view, content)),
                        errorConsumer()
                );


        // A single-item stream of the initial selection; toList gathers the resolved details into
        // one list, so showItems runs once, with an empty list when the category is not
        // searchable.
        rx.internal.util.ScalarSynchronousObservable.create(this.selection)
                .flatMap(selection -> {
                    return loadSelectionDetails(selection);
                })
                .toList()
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(SearchView::showItems));

        // distinctUntilChanged keeps a re-emitted equal category from redrawing the selection.
        selectionSubject.distinctUntilChanged().asObservable()
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(SearchView::showSelection));
    }

    /**
     * The list is sorted in place in doOnNext, so results reach the pipeline already ordered by
     * rating.
     */
    private Observable searchCategories(int maxResults, String query) {
        return RxConverters.toV1Observable2(searchService
                .searchPois(searchContext.getCoordinate(),Collections.singletonList(selectionSubject.getValue().getCategory()), query, maxResults)
        ).compose(RxUtils.castOperator())
                .doOnNext(list -> sortResults(list));
    }

    /**
     * Sorts the given list in place, so the service's list must be mutable.
     */
    private static void sortResults(List result) {
        Collections.sort(result, RowComparators.ratingComparator());
    }

    /**
     * Loading, or content holding a non-empty list, gives LOADED; non-Loading states without
     * content, or with a null or empty list, give EMPTY whether or not a query was typed.
     */
    private void deliverResults(SearchView view, LoadState content) {
        @SearchState int state;
        if (!(content instanceof LoadState.Loading) && (!content.isContent() || content.getContent() == null || ((List) content.getContent()).isEmpty()
                )) {
            if (queries.getValue() != null && !TextUtils.isEmpty(queries.getValue())) {
                // empty list
                state = SearchState.EMPTY;
            } else {
                // empty list without a query
                state = SearchState.EMPTY;
            }
        } else {
            state = SearchState.LOADED;
            // A Loading state may carry no content, so the list is only shown when one exists.
            if (content.getContent() != null) {
                view.showCategories((List) content.getContent());
            }
        }
        view.setState(state);
    }

    /**
     * Unsearchable categories yield an empty stream; otherwise the details are resolved for the
     * selection field with every visibility included.
     */
    private Observable loadSelectionDetails(PoiCategory selection) {
        if(!selection.searchable) {
            return rx.internal.operators.EmptyObservableHolder.instance();
        }
        return RxConverters.toV1Observable2(searchService.resolveCategory(this.selection, SearchApi.VisibilityFilter.ALL));
    }

    /**
     * Callbacks the presenter drives.
     */
    public interface SearchView {
        void setState(@SearchState int state);
        void setLoading(boolean visible);
        void showCategories(List<SearchResult> searchResults);
        void showItems(List<PoiCategory> items);
        void showSelection(PoiCategory selection);
    }

    /**
     * Restricts int parameters such as setState to these constants; VALUES lists all three.
     */
    @IntDef (value = {
            SearchState.LOADED,
            SearchState.EMPTY,
            SearchState.LOADING,
    })
    public @interface SearchState {
        int LOADED = 1;
        int EMPTY = 2;

        int LOADING = 3;

        @SearchState
        int[] VALUES = { LOADED, EMPTY, LOADING };
    }
}
