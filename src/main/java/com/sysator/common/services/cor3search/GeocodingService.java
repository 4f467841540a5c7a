/*
 * Declares the geocoding engine's asynchronous operations: name, address, crossing and POI
 * searches, lookups from a coordinate, category loading, and cache control. Searches return RxJava
 * 2 Flowables, which emit either whole result lists or results one at a time. One-shot loads
 * return Singles, and callers such as AddressSearch bridge these to RxJava 1. The nested Delegate
 * forwards a static call to an instance's resolveAddress.
 */
package com.sysator.common.services.cor3search;

import com.sysator.common.services.core.AppService;
import com.sysator.common.services.geocoding.model.Cor3SearchResult;
import com.sysator.common.services.geocoding.model.Crossing;
import com.sysator.common.services.geocoding.model.Poi;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.geocoding.model.RoadResult;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.search.SearchApi;
import com.sysator.address.place.ResultType;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface GeocodingService extends AppService {

    Flowable<List<Crossing>> searchCrossings(GeoPoint location, RoadResult roadResult, String searchType);

    Flowable<List<SearchResult>> searchByName(GeoPoint location, String name, int maxItems);

    /**
     * Takes the same inputs as searchByName, plus a page size (callers pass maxItems for both).
     */
    Flowable<List<SearchResult>> searchByNamePaged(GeoPoint location, String name, int maxItems, int page);

    Flowable<SearchResult> resolveAddress(GeoPoint location, List<? extends ResultType> types);

    Flowable<List<Poi>> searchPois(GeoPoint location, List<String> category, String name, int limit);

    /**
     * As searchPois, within radius metres of location (0: no limit) and, when itineraryName is
     * given, along that route (the engine's nearby search on an itinerary).
     */
    Flowable<List<Poi>> searchPoisInArea(GeoPoint location, List<String> category, String name, int maxItems, int radius, String itineraryName);

    Flowable<List<Poi>> searchPoiCategories(GeoPoint location, String query, int limit);

    /**
     * Emits results one by one. AddressSearch gathers them with toList, so the stream must
     * complete before that caller sees anything. The map keys name the address parts, and
     * AddressSearch fills only FORMATTED_ADDRESS.
     */
    Flowable<SearchResult> searchByAddressFields(GeoPoint location, Map<SearchApi.AddressField, String> cor3AddressField);

    Flowable<SearchResult> resolveAddressLines(List<String> addressLines);

    Flowable<PoiCategory> resolveCategory(PoiCategory poiCategory, SearchApi.VisibilityFilter filter);

    Single<Cor3SearchResult> loadCoordinate(GeoPoint coordinate);

    Single<PoiCategory> loadCategory(String category);

    Single<SearchResult> loadAddress(GeoPoint point, List<? extends ResultType> types);

    /**
     * Returns an RxJava 2 Single, unlike the RxJava 1 Single that CountryCodeProvider declares.
     */
    Single<String> loadCountryCode(GeoPoint point);

    Flowable<PoiCategory> getDefaultCategory();

    void reset();

    void clearCache();

    final class Delegate {
        /**
         * Forwards unchanged to _this.resolveAddress and adds no behaviour of its own.
         */
        public static Flowable<SearchResult> resolveAddress(GeocodingService _this, GeoPoint location, List<? extends ResultType> types) {
            return _this.resolveAddress(location, types);
        }
    }
}
