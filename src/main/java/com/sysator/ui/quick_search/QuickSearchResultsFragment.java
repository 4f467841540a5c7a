/*
 * Loads favourites around the device location each time resumeSignal emits and passes them to
 * ResultsCallback.onResults. loadResults merges two favourites queries for the same location into
 * one list. That list is sorted type first and then goes through viewDeliveryTransformer to the
 * callback.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;

import com.sysator.common.services.RowComparators;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.location.LocationSource;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public final class QuickSearchResultsFragment extends RxFragment<QuickSearchResultsFragment.ResultsCallback> {

    @Inject
    FavoritesService searchService;

    @Inject
    LocationSource storeService;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // RxUtils.switchMapTo starts a fresh loadResults for each resume signal.
        RxUtils
                .switchMapTo(resumeSignal(), this::loadResults)
                .compose(this.<List<FavoritePoint>>viewDeliveryTransformer())
                .subscribe(onNextConsumer(ResultsCallback::onResults));
    }

    private Observable<List<FavoritePoint>> loadResults() {
        // getLocation is read once per query, so the two queries can see different positions if
        // the location changes between the calls. The debounce comes after collectToList, so it
        // acts on whole lists, not single points.
        return Observable
                .merge(
                        RxConverters.toV1Observable2(searchService.getFavoritesNear(true, storeService.getLocation())),
                        RxConverters.toV1Observable2(searchService.getFavoritesAt(storeService.getLocation()))
                )
                .compose(RxUtils.<FavoritePoint>emptyOnError())
                .compose(RxUtils.<FavoritePoint>collectToList())
                .debounce(25, TimeUnit.MILLISECONDS)
                .doOnNext(QuickSearchResultsFragment::sortResults)
                .compose(this.<List<FavoritePoint>>scheduledTransformer());
    }

    /**
     * Sorts in place, so the list emitted by collectToList must be mutable; Collections.sort
     * throws UnsupportedOperationException otherwise.
     */
    private static void sortResults(List<FavoritePoint> results) {
        Collections.sort(results, RowComparators.typeFirstComparator());
    }

    /**
     * Implemented by whatever receives onResults, which gets the sorted list.
     */
    public interface ResultsCallback {

        void onResults(List<FavoritePoint> items);
    }
}
