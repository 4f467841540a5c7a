/*
 * Looks up a free-text address, first through the geocoding service and then, when that yields
 * nothing or fails, through the platform Geocoder. search() sends the query as the lone
 * FORMATTED_ADDRESS field, then collects and sorts the service results. fallbackToGeocoder then
 * either re-emits those results or geocodes the query and sorts those results by distance. The
 * constructor's location feeds both the service call and each Geocoder result.
 */
package com.sysator.common.services.cor3search;

import android.location.Address;
import android.location.Geocoder;

import com.sysator.app.App;
import com.sysator.common.services.RowComparators;
import com.sysator.common.services.geocoding.model.GeocoderResult;
import com.sysator.common.services.geocoding.model.GeocoderResultFactory;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.search.SearchApi;
import com.sysator.rx.util.RxConverters;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

public final class AddressSearch {
    private final String query;
    private final GeocodingService service;
    private final GeoPoint location;

    public AddressSearch(GeocodingService service, GeoPoint location, String query) {
        this.service = service;
        this.query = query;
        this.location = location;
    }

    public Observable<SearchResult> search() {
        Map<SearchApi.AddressField, String> cor3Array = new HashMap<>();
        cor3Array.put(SearchApi.AddressField.FORMATTED_ADDRESS, query);
        // toList waits for the service stream to complete. onErrorReturn sits before flatMap, so a
        // service or sort failure becomes an empty list and leads into the Geocoder branch. Errors
        // raised inside that branch pass through to the subscriber.
        return RxConverters.toV1Observable2(service.searchByAddressFields(this.location, cor3Array))
                .toList()
                .doOnNext(items -> AddressSearch.sortByRelevance(items))
                .onErrorReturn(error -> AddressSearch.emptyOnError(error))
                .flatMap(items -> {
                    return fallbackToGeocoder(items);
                });
    }

    private static void sortByRelevance(List<SearchResult> results) {
        Collections.sort(results, RowComparators.combinedComparator());
    }

    private static List<SearchResult> emptyOnError(Throwable error) {
        return Collections.emptyList();
    }

    private Observable<? extends SearchResult> fallbackToGeocoder(List<SearchResult> items) {
        // An empty list sends the query to the Geocoder, whether the service found nothing or
        // failed. defer keeps that synchronous lookup from running until subscription.
        if (items.size() > 0) {
            return Observable.from(items);
        }
        // Nothing found by the search service: fall back to the platform geocoder
        return Observable.defer(() -> geocodeByName(query))
                .map(address -> toResult(address))
                .cast(SearchResult.class)
                .toList()
                .doOnNext(AddressSearch::sortByDistance)
                .flatMap(items1 -> Observable.from(items1));
    }

    private static Observable<android.location.Address> geocodeByName(String query) {
        Geocoder geocoder = new Geocoder(App.getContext(), Locale.getDefault());
        try {
            // Asks for at most five matches. An IOException yields no results rather than an
            // error.
            return Observable.from(geocoder.getFromLocationName(query, 5));
        } catch (IOException ignored) {
            return rx.Observable.empty();
        }
    }

    private GeocoderResult toResult(Address address) {
        return GeocoderResultFactory.fromAndroidAddress(address, location);
    }

    private static void sortByDistance(List<SearchResult> geocoderResults) {
        Collections.sort(geocoderResults, RowComparators.distanceComparator());
    }
}
