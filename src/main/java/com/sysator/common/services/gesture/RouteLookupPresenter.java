/*
 * Turns a tap or long press on the map into one search result shown in the current fragment. A
 * touch cancels any running lookup, then starts an Rx chain that picks labels at the screen point,
 * resolves them into results, filters and completes them, and picks a single result for the
 * current fragment. The one running chain is held in a field that is read and replaced only under
 * this object's lock, so at most one lookup is live. The navigator result callbacks registered in
 * the constructor also cancel the lookup.
 */
package com.sysator.common.services.gesture;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.geocoding.model.Coordinate;
import com.sysator.common.services.geocoding.model.Country;
import com.sysator.common.services.geocoding.model.Poi;
import com.sysator.common.services.search2.DelegatingPlace;
import com.sysator.common.services.search2.DelegatingPlace2;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.rx.util.RxConverters;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.gesture.TouchListener;

import java.util.List;

import rx.Observable;
import rx.Single;
import rx.Subscription;

public class RouteLookupPresenter implements GestureHandler, FragmentNavigator.ResultCallback {
    private static final String TAG = "b";

    /**
     * Bound to the main looper, so the cancellation posted by onDismiss runs on the UI thread
     * whichever thread calls it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CameraMapController searchService;
    private final GeocodingService resultLoader;
    private final FragmentNavigator fragmentHost;
    private final TrackingService routeSession;

    /**
     * The running lookup chain, or null when none; it is only read or replaced inside the
     * synchronized search and cancelSearch.
     */
    private Subscription subscription = null;

    /**
     * Posted by onDismiss through the main-thread handler.
     */
    private final Runnable refreshTask = this::cancelSearch;

    public RouteLookupPresenter(CameraMapController searchService, GeocodingService resultLoader, FragmentNavigator fragmentHost, TrackingService routeSession) {
        this.searchService = searchService;
        this.resultLoader = resultLoader;
        this.fragmentHost = fragmentHost;
        this.routeSession = routeSession;

        // Every field is already assigned here, so a navigator callback arriving right away sees a
        // fully built object.
        fragmentHost.addResultCallback(this);
    }

    @Override
    public final void dispose() {
        cancelSearch();
    }

    @Override
    public synchronized void cancelSearch() {
        // A second call finds null and does nothing, so cancelling twice is harmless.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }

    @Override
    public final TouchListener getGestureListener() {
        // Both gestures feed search; coordinates are truncated to whole pixels (12.9 becomes 12),
        // and only the long press sets preferRoute.
        return new TouchListener.TouchListenerAdapter() {
            @Override
            public void onTap(float x, float y) {
                search((int) x, (int) y, false);
            }

            @Override
            public void onLongPress2(float x, float y) {
                search((int) x, (int) y, true);
            }
        };
    }

    public final synchronized void search(int x, int y, final boolean preferRoute) {
        // Cancelling first means a new touch replaces the earlier lookup, so its late result never
        // reaches the fragment.
        cancelSearch();

        final NFragment fragment = fragmentHost.getCurrentFragment();
        // The fragment is captured at touch time; the touch is ignored unless it is resumed and
        // allows dismissal.
        if (fragment == null || !fragment.isResumed() || !fragment.allowsDismiss()) {
            return;
        }

        // An empty label list ends the chain with no result. Otherwise labels are resolved,
        // countries are dropped, a tap keeps only the kinds shouldKeep allows, POIs lacking a
        // category are completed one at a time in order by concatMap, and the survivors are
        // gathered again for handleResults to pick one. Work runs on the IO scheduler and the pick
        // arrives on the main thread.
        subscription = RxConverters.toV1Observable2(searchService.pickLabel(x, y))
                .toList()
                .filter(RouteLookupPresenter::hasResults)
                .flatMap(this::lookupAll)
                .filter(RouteLookupPresenter::isSelectable)
                .filter((SearchResult result) -> shouldKeep(preferRoute, result))
                .concatMap((SearchResult result) -> resolveItem(result))
                .toList()
                .flatMap((List<SearchResult> results) -> handleResults(preferRoute, results))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((SearchResult result) -> {
                    deliverResult(fragment, result);
                }, (Throwable error) -> {
                    logError(error);
                });
    }

    private static void deliverResult(final NFragment fragment, final SearchResult result) {
        // Checked again because the fragment may have paused while the lookup ran; a result for a
        // paused fragment is dropped without notice.
        if (fragment.isResumed()) {
            fragment.showDetails(result);
        }
    }

    private static void logError(final Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    private Observable<SearchResult> lookupAll(final List<String> results) {
        return RxConverters.toV1Observable2(resultLoader.resolveAddressLines(results));
    }

    private static Boolean hasResults(final List<String> results) {
        return !results.isEmpty();
    }

    private static Boolean isSelectable(SearchResult result) {
        // Country results are dropped in both tap and long-press mode.
        return !(result instanceof Country);
    }

    private static Boolean shouldKeep(final boolean preferRoute, final SearchResult result) {
        // With preferRoute every result passes and handleResults chooses later; on a tap a result
        // of any other kind survives only if its source is favourites.
        return preferRoute
                || result.getKind() == SearchResultType.POI
                || result.getKind() == SearchResultType.CITY
                || result.getKind() == SearchResultType.ADS_POI
                || result.getSource() == SearchProvider.FAVORITES;
    }

    private Observable<SearchResult> resolveItem(final SearchResult result) {
        // Only a Poi whose category is null triggers a lookup by categoryId; every other result
        // passes through unchanged.
        if(result instanceof Poi) {
            final Poi poi = (Poi)result;
            if (poi.category == null) {
                return RxConverters.toV1Single2(resultLoader.loadCategory(poi.categoryId))
                        .map(category -> (SearchResult) poi.withCategory(category))
                        .onErrorReturn(e -> fallbackItem(poi, e))
                        .toObservable();
            }
        }

        return rx.Observable.just(result);
    }

    private Observable<SearchResult> handleResults(boolean preferRoute, List<SearchResult> results) {
        // Empty after filtering means nothing is shown and nothing is tracked.
        if (results.isEmpty()) {
            return Observable.empty();
        }
        if (preferRoute) {
            // Tracked before the coordinate check, so a long press is counted even when nothing is
            // emitted.
            routeSession.trackLongPressSearch();

            // A coordinate is required; the first other result before it, if any, is wrapped around it
            Coordinate coordinate = null;
            SearchResult firstResult = null;
            // Example: for [Poi, X, Coordinate], where X is any other result, the Poi is skipped,
            // X is kept and the loop stops at Coordinate, giving AliasPlace(X, Coordinate); for
            // [Coordinate, X] the loop breaks first and the coordinate is returned alone.
            for(SearchResult result : results) {
                if(result instanceof Poi) continue;
                if(result instanceof DelegatingPlace2) continue;
                if(result.getKind() == SearchResultType.ADS_POI) continue;
                if (result instanceof Coordinate) {
                    coordinate = (Coordinate) result;
                    break;
                }

                if(firstResult == null) firstResult = result;
            }

            // Without a coordinate a long press shows nothing, even when other results survived.
            if (coordinate == null) {
                return Observable.empty();
            }
            if (firstResult == null) {
                return rx.Observable.<SearchResult>just(coordinate);
            }
            return rx.Observable.<SearchResult>just(new DelegatingPlace.AliasPlace(firstResult, coordinate));
        } else {
            // A tap takes the first survivor, in the order the resolver returned and concatMap
            // preserved.
            routeSession.trackTapResult(results.get(0));
            return rx.Observable.just(results.get(0));
        }
    }

    private static SearchResult fallbackItem(Poi origin, Throwable e) {
        // The error is dropped; the Poi comes back with its category still null.
        return origin;
    }

    @Override
    public final void onResult(final int flag) {
        // Any navigator result cancels the running lookup at once, on the calling thread.
        cancelSearch();
    }

    @Override
    public final void onDismiss() {
        // Posted rather than run directly, so the cancellation happens later on the main thread.
        handler.post(refreshTask);
    }
}
