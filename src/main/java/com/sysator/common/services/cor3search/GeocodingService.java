package com.sysator.common.services.cor3search;

import com.sysator.common.services.core.AppService;
import com.sysator.common.services.geocoding.cor3.model.Cor3SearchResult;
import com.sysator.common.services.geocoding.model.Crossing;
import com.sysator.common.services.geocoding.model.Poi;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.geocoding.model.RoadResult;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.search.SearchApi;
import com.sysator.cor3.search.api.place.PlaceResult;

import io.a.f_2;
import io.a.x;

import java.util.List;
import java.util.Map;

/**
 * Search and lookup operations on the geocoding backend, exposed as an app service.
 */
public interface GeocodingService extends AppService {

    f_2<List<Crossing>> searchCrossings(GeoPoint location, RoadResult roadResult, String searchType);

    f_2<List<SearchResult>> searchByName(GeoPoint location, String name, int maxItems);

    /**
     * Takes the same inputs as searchByName, plus a page index.
     */
    f_2<List<SearchResult>> searchByNamePaged(GeoPoint location, String name, int maxItems, int page);

    f_2<SearchResult> resolveAddress(GeoPoint location, List<? extends PlaceResult> types);

    f_2<List<Poi>> searchPois(GeoPoint location, List<String> category, String name, int limit);

    f_2<List<Poi>> searchPoisInArea(GeoPoint location, List<String> category, String name, int maxItems, int page, String countryCode);

    f_2<List<Poi>> searchPoiCategories(GeoPoint location, String query, int limit);

    /**
     * Takes a map from address field to text. AddressSearch passes only FORMATTED_ADDRESS.
     */
    f_2<SearchResult> searchByAddressFields(GeoPoint location, Map<SearchApi.AddressField, String> cor3AddressField);

    f_2<SearchResult> resolveAddressLines(List<String> addressLines);

    f_2<PoiCategory> resolveCategory(PoiCategory poiCategory, SearchApi.VisibilityFilter filter);

    x<Cor3SearchResult> loadCoordinate(GeoPoint coordinate);

    x<PoiCategory> loadCategory(String category);

    x<SearchResult> loadAddress(GeoPoint point, List<? extends PlaceResult> types);

    x<String> loadCountryCode(GeoPoint point);

    f_2<PoiCategory> getDefaultCategory();

    void reset();

    void clearCache();

    /**
     * Static forwarder. resolveAddress passes its arguments unchanged to the given instance and
     * adds no behaviour of its own.
     */
    final class Delegate {
        public static f_2<SearchResult> resolveAddress(GeocodingService _this, GeoPoint location, List<? extends PlaceResult> types) {
            return _this.resolveAddress(location, types);
        }
    }
}
