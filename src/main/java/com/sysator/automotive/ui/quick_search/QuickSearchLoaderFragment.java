/*
 * Loads favorite points near and at the current location and hands them, as one sorted list, to
 * the fragment's ResultsCallback. onCreate ties loading to resume signals. loadResults merges the
 * two favorites queries, collects them into a list, debounces it and sorts it before scheduling
 * delivery.
 */
package com.sysator.automotive.ui.quick_search;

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

import rx.functions.Action1;
import rx.functions.Action2;

public final class QuickSearchLoaderFragment extends RxFragment<QuickSearchLoaderFragment.ResultsCallback> {
	public interface ResultsCallback {
		void onResults(List<FavoritePoint> results);
	}

	@SuppressWarnings("WeakerAccess") @Inject FavoritesService searchService;
	@SuppressWarnings("WeakerAccess") @Inject LocationSource preferences;

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each resume signal switches to a freshly built loadResults stream, and results go
		// through viewDeliveryTransformer before they reach the callback.
		RxUtils.switchToSupplier(resumeSignal(), () -> loadResults())
				.compose(viewDeliveryTransformer()).subscribe(onNextConsumer(new Action2<ResultsCallback, List<FavoritePoint>>() {
			@Override
			public void call(ResultsCallback t1, List<FavoritePoint> favoritePoints) {
				t1.onResults(favoritePoints);
			}
		}));
	}

	private rx.Observable<List<FavoritePoint>> loadResults() {
		// Each query reads the location on its own. The merged points pass through emptyOnError
		// and collectToList, and the list is debounced by 25 ms.
		return rx.Observable.merge(RxConverters.toV1Observable2(
					searchService.getFavoritesNear(true, preferences.getLocation())),
				RxConverters.toV1Observable2(
					searchService.getFavoritesAt(preferences.getLocation()))
			).compose(RxUtils.<FavoritePoint>emptyOnError())
			.compose(RxUtils.<FavoritePoint>collectToList())
			.debounce(25L, TimeUnit.MILLISECONDS)
			.doOnNext(new Action1<List<FavoritePoint>>() {
				@Override
				public void call(List<FavoritePoint> t1) {
					// The list is sorted in place before scheduledTransformer, so the callback
					// always receives it already ordered.
					Collections.sort(t1, RowComparators.typeFirstComparator());
				}
			}).compose(this.<List<FavoritePoint>>scheduledTransformer());
	}
}
