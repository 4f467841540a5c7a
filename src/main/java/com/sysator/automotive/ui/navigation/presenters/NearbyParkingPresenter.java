/*
 * Runs a parking search and delivers the sorted results to a ResultCallback view. onCreate wraps
 * buildSearchObservable in an ActionPipeline. The pipeline's results pass through the fragment's
 * guard and view-delivery transformers before reaching deliverResult. Each search sends the
 * GeocodingService a fixed two-entry pois list and a result limit read from resources. A quick
 * route makes an area search with a radius and an itinerary name; otherwise a plain search from
 * the LocationSource position is made.
 */
package com.sysator.automotive.ui.navigation.presenters;

import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.LoadState;
import com.sysator.common.services.RowComparators;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.ResourceReader;
import com.sysator.rx.text.Strings;
import com.sysator.rx.util.ActionPipeline;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.RxFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Searches for parking near the current route stop or location.
 */
public final class NearbyParkingPresenter extends RxFragment<NearbyParkingPresenter.ResultCallback> {

    /**
     * certain is the load state's isContent flag, so non-content states arrive with false.
     */
    public interface ResultCallback {
        void onResult(List<SearchResult> results, boolean certain);
    }

    @Inject
    RoutingView locationService;

    @Inject
    GeocodingService parkingSearchService;

    @Inject
    LocationSource routeService;

    @Inject
    ResourceReader settings;

    /**
     * Built in onCreate; it holds the search supplier and publishes its results as LoadState
     * values.
     */
    private ActionPipeline<Void, List<SearchResult>> searchTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // buildSearchObservable is passed as a supplier, so the stop, location and settings are
        // read when it is invoked, not here.
        ActionPipeline.Builder builder = ActionPipeline.builderFromSupplier(this::buildSearchObservable);
        builder.transformer = skipWhileHidden();
        builder.tag = "NearbyParkingSearchTask";
        searchTask = builder.build();
        // Results pass the guard transformer and then the view-delivery transformer, so
        // deliverResult receives the callback together with each LoadState.
        searchTask.results.asObservable()
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((rx.functions.Action2<ResultCallback, LoadState<List<SearchResult>>>) (callback, result) -> deliverResult(callback, result)));
    }

    private Observable buildSearchObservable() {
        // Both branches send this same list and an empty string as the following argument.
        final List<String> pois = Arrays.asList(
                Strings.format("T%d", 213),
                Strings.format("T%d", 214)
        );
        // On a quick route, the area search is centred on the route stop, or on the current
        // location when there is no stop. It also takes the selected route's itinerary name and the radius
        // setting.
        final SearchResult routePlanStop = locationService.getStop();
        if(locationService.isQuickRoute()) {
            // getSelectedRoute() is dereferenced without a check, so a quick route requires a
            // selected route.
            return RxConverters.toV1Observable2(parkingSearchService.searchPoisInArea(routePlanStop == null ?
                    routeService.getLocation() : routePlanStop.getCoordinate(), pois, "",
                    settings.getInteger2(R.integer.moca_navigation_parking_search_max_results),
                    settings.getInteger2(R.integer.moca_navigation_parking_search_radius),
                    locationService.getSelectedRoute().getItineraryName()))
                    .compose(RxUtils.castOperator())
                    .doOnNext(NearbyParkingPresenter::sortNearbyResults)
                    .compose(scheduledTransformer());
        } else {
            // Outside a quick route there is no stop, radius or itinerary: the search starts from
            // the LocationSource position with only the result limit.
            return RxConverters.toV1Observable2(parkingSearchService.searchPois(
                    routeService.getLocation(),
                    pois,
                    "",
                    settings.getInteger2(R.integer.moca_navigation_parking_search_max_results)
            ))
                    .compose(RxUtils.castOperator())
                    .doOnNext(NearbyParkingPresenter::sortFallbackResults)
                    .compose(scheduledTransformer());
        }
    }

    /**
     * Sorts in place with RowComparators.combinedComparator(); because it runs in doOnNext,
     * subscribers see the already sorted list.
     */
    private static void sortNearbyResults(final List parkingLocations) {
        Collections.sort(parkingLocations, RowComparators.combinedComparator());
    }

    /**
     * Same comparator as sortNearbyResults, applied to the non-quick-route branch.
     */
    private static void sortFallbackResults(final List parkingLocations) {
        Collections.sort(parkingLocations, RowComparators.combinedComparator());
    }

    /**
     * getContent is cast to List unchecked, and the callback gets it together with isContent, even
     * when the state holds no content.
     */
    private static void deliverResult(final ResultCallback callback, final LoadState loadState) {
        callback.onResult((List) loadState.getContent(), loadState.isContent());
    }

}
