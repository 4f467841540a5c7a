/*
 * Loads favourite points and turns them into selectable rows for the list screen. Each emission of
 * the inherited clear signal starts a fresh load on the IO scheduler. Every point whose key is in
 * the shared selectedIds set gets a row marked as selected.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;

import com.sysator.common.base.LoadState;
import com.sysator.common.services.RowComparators;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.location.LocationSource;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.lists.model.ToggleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public final class FavouritesPresenter extends SelectionPresenter<FavoritePoint> {

    @Inject
    LocationSource locationSource;

    @Inject FavoritesService favouritesRepository;

    public FavouritesPresenter(Set<String> selectedIds) {
        super(selectedIds);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // clearSignal starts with a value, so a load runs once at creation; switchMap drops any
        // load still running when another signal arrives.
        clearSignal.observeOn(rx.schedulers.Schedulers.io())
                .switchMap(this::loadFavourites)
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(ListCallback<FavoritePoint>::onLoaded));
    }

    private rx.Observable<LoadState<List<ToggleItem<FavoritePoint>>>> loadFavourites(Void aVoid) {
        // Merges points near the current location with points at it; debounce drops any list that
        // is followed by another within 25 ms.
        return rx.Observable.merge(
                        RxConverters.toV1Observable2(favouritesRepository.getFavoritesNear(false, locationSource.getLocation())),
                        RxConverters.toV1Observable2(favouritesRepository.getFavoritesAt(locationSource.getLocation()))
                )
                .compose(RxUtils.<FavoritePoint>collectToList())
                .debounce(25L, TimeUnit.MILLISECONDS)
                .map(this::buildRows)
                .compose(RxUtils.materialize());
    }

    private List<ToggleItem<FavoritePoint>> buildRows(List<FavoritePoint> points) {
        Collections.sort(points, RowComparators.typeFirstComparator());

        List<ToggleItem<FavoritePoint>> rows = new ArrayList<>(points.size());

        for (FavoritePoint point : points) {
            // The list was sorted in place above. For example, with key "a" selected among points
            // a and b, the rows are (a, selected) and (b, not selected).
            rows.add(new ToggleItem<>(point, selectedIds.contains(point.getKey())));
        }
        return rows;
    }
}
