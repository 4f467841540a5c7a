package com.sysator.common.services.cor3search;

import com.sysator.address.place.AreaFactory;
import com.sysator.address.place.AreaResult;
import com.sysator.address.place.CoordinateFactory;
import com.sysator.address.place.CoordinatePlace;
import com.sysator.address.place.CountryParser;
import com.sysator.address.place.CrossingParser;
import com.sysator.address.place.HouseNumberParser;
import com.sysator.address.place.IndexObject;
import com.sysator.address.place.MapObject;
import com.sysator.address.place.PoiFactory;
import com.sysator.address.place.PostalCodeResult;
import com.sysator.address.place.PostalCodeResultParser;
import com.sysator.address.place.ResultType;
import com.sysator.address.place.SearchFormat;
import com.sysator.address.place.SettlementResult;
import com.sysator.address.place.SettlementResultParser;
import com.sysator.address.place.State;
import com.sysator.address.place.StateFactory;
import com.sysator.address.place.Street;
import com.sysator.address.place.StreetFactory;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.geocoding.model.Cor3SearchResult;
import com.sysator.common.services.geocoding.model.Country;
import com.sysator.common.services.geocoding.model.CountryFactory;
import com.sysator.common.services.geocoding.model.Crossing;
import com.sysator.common.services.geocoding.model.CrossingFactory;
import com.sysator.common.services.geocoding.model.HouseNumberFactory;
import com.sysator.common.services.geocoding.model.Poi;
import com.sysator.common.services.geocoding.model.PoiAmenityFactory;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.geocoding.model.RoadResult;
import com.sysator.common.services.geocoding.model.RoadResultFactory;
import com.sysator.common.services.geocoding.model.SettlementFactory;
import com.sysator.common.services.geocoding.model.StateResultFactory;
import com.sysator.common.services.geocoding.model.ZipCodeFactory;
import com.sysator.common.services.indexing.IndexService;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.h.geo.GeoDistance;
import com.sysator.search.SearchApi;
import com.sysator.search.SearchFilters;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GeocodingService over the engine's offline search. Every engine search first moves the engine's
 * reference position to the given location, asks for the results in OUTPUT_FORMATS, merges the
 * add/update/delete stream into the final list (SearchApi.resultsStream) and turns each engine
 * result into the app's geocoding model. Map objects and index items found by a search are
 * resolved through the map-object registry and the index. The engine locale follows the app
 * locale.
 */
public final class Cor3SearchService implements GeocodingService {

    /**
     * One output format per result type the engine may return; a reply for a type missing here
     * fails the parse.
     */
    private static final List<SearchFormat> OUTPUT_FORMATS = Arrays.asList(
            CountryParser.getDescriptor(),
            StateFactory.getSchema(),
            AreaFactory.getSchema(),
            SettlementResultParser.getSettlementFormat(),
            StreetFactory.getSchema(),
            HouseNumberParser.getDescriptor(),
            PostalCodeResultParser.getPostalCodeFormat(),
            CrossingParser.getDescriptor(),
            PoiFactory.getDefinition(),
            CoordinateFactory.getSchema(),
            com.sysator.address.place.PoiCategoryFactory.getDefaultCategory());

    /**
     * Address levels tried when a coordinate is geocoded, most precise first.
     */
    private static final List<ResultType> COORDINATE_TYPES = Arrays.asList(
            ResultType.HOUSE_NUMBER, ResultType.STREET, ResultType.SETTLEMENT, ResultType.AREA, ResultType.COORDINATE);

    private static final List<ResultType> ADDRESS_TYPES = Arrays.asList(
            ResultType.COUNTRY, ResultType.STATE, ResultType.AREA, ResultType.SETTLEMENT, ResultType.STREET,
            ResultType.HOUSE_NUMBER, ResultType.POSTAL_CODE, ResultType.CROSSING, ResultType.POI);

    private final SearchApi search;
    private final MapObjectManager mapObjectManager;
    private final IndexService indexService;

    /**
     * Categories already loaded, by id; emptied by clearCache and reset.
     */
    private final Map<String, PoiCategory> categoryCache = new ConcurrentHashMap<>();

    public Cor3SearchService(SearchApi search, MapObjectManager mapObjectManager, IndexService indexService,
                             LocaleProvider localeProvider) {
        this.search = search;
        this.mapObjectManager = mapObjectManager;
        this.indexService = indexService;
        // The engine's result texts follow the app locale.
        localeProvider.localeKeyChanges().subscribe(locale -> search.removeItem(locale).onErrorComplete().subscribe());
        // The engine returns each result type with the fields set here; without them it returns
        // none. Categories carry no field list and are left out.
        search.removeFavorites(OUTPUT_FORMATS.stream().filter(format -> format.fields != null)
                .collect(java.util.stream.Collectors.toList())).onErrorComplete().subscribe();
    }

    @Override
    public Flowable<List<Crossing>> searchCrossings(GeoPoint location, RoadResult roadResult, String searchType) {
        // The crossings of a road are the engine's crossing records below the road; searchType,
        // when given, narrows them by the name of the crossing road.
        SearchFilters filters = new SearchFilters(null, recordTypes(ResultType.CROSSING), null, 1);
        Flowable<SearchResult> results = searchType == null || searchType.isEmpty()
                ? run(location, search.searchByCategory(roadResult.getKey(), filters, OUTPUT_FORMATS))
                : run(location, search.searchInCategory(roadResult.getKey(), filters, searchType, OUTPUT_FORMATS));
        return results.ofType(Crossing.class).toList().toFlowable();
    }

    @Override
    public Flowable<List<SearchResult>> searchByName(GeoPoint location, String name, int maxItems) {
        return searchByNamePaged(location, name, maxItems, 0);
    }

    @Override
    public Flowable<List<SearchResult>> searchByNamePaged(GeoPoint location, String name, int maxItems, int page) {
        // Full-text search; the maxItems results nearest to location. The quick searches pass
        // maxItems as page too (a page size, not an index), so the first page is the answer.
        return page(run(location, search.searchRelated(name, new SearchFilters(), OUTPUT_FORMATS)), location, maxItems, 0)
                .toFlowable();
    }

    @Override
    public Flowable<SearchResult> resolveAddress(GeoPoint location, List<? extends ResultType> types) {
        // Reverse geocoding: the address records of the given types at location.
        return run(location, search.searchCategories(location.toLatLng(), types, OUTPUT_FORMATS));
    }

    @Override
    public Flowable<List<Poi>> searchPois(GeoPoint location, List<String> category, String name, int limit) {
        return searchPoisInArea(location, category, name, limit, 0, null);
    }

    @Override
    public Flowable<List<Poi>> searchPoisInArea(GeoPoint location, List<String> category, String name, int maxItems, int radius, String itineraryName) {
        // POIs of the given categories within radius metres of location (0: no limit), along the
        // named itinerary when one is given, by name when one is given.
        SearchFilters filters = new SearchFilters(radius, recordTypes(ResultType.POI), category, 0);
        String firstCategory = category == null || category.isEmpty() ? null : category.get(0);
        Flowable<SearchResult> results = name == null || name.isEmpty()
                ? run(location, itineraryName == null ? search.searchNearby(firstCategory, filters, OUTPUT_FORMATS)
                        : search.searchInCategory(firstCategory, filters, itineraryName, OUTPUT_FORMATS))
                : run(location, search.searchRelated(name, filters, OUTPUT_FORMATS));
        return page(results.ofType(Poi.class), location, maxItems, 0).toFlowable();
    }

    @Override
    public Flowable<List<Poi>> searchPoiCategories(GeoPoint location, String query, int limit) {
        // POIs whose name or category matches query, nearest first.
        SearchFilters filters = new SearchFilters(null, recordTypes(ResultType.POI), null, 1);
        return page(run(location, search.searchRelated(query, filters, OUTPUT_FORMATS)).ofType(Poi.class), location, limit, 0)
                .toFlowable();
    }

    @Override
    public Flowable<SearchResult> searchByAddressFields(GeoPoint location, Map<SearchApi.AddressField, String> cor3AddressField) {
        return run(location, search.searchByAddress(cor3AddressField, ADDRESS_TYPES, OUTPUT_FORMATS));
    }

    @Override
    public Flowable<SearchResult> resolveAddressLines(List<String> addressLines) {
        // The lines are engine ids, as picked from map labels; each is loaded as a full result.
        return run(null, search.searchByIds(addressLines, OUTPUT_FORMATS));
    }

    @Override
    public Flowable<PoiCategory> resolveCategory(PoiCategory poiCategory, SearchApi.VisibilityFilter filter) {
        // The sub-categories of poiCategory.
        return categories(search.loadResourcesByType(SearchApi.ResourceType.CHILDREN_IN_MAPS, filter, poiCategory == null ? null : poiCategory.getKey()));
    }

    @Override
    public Single<Cor3SearchResult> loadCoordinate(GeoPoint coordinate) {
        return resolveAddress(coordinate, COORDINATE_TYPES)
                .ofType(Cor3SearchResult.class)
                .firstOrError();
    }

    @Override
    public Single<PoiCategory> loadCategory(String category) {
        PoiCategory cached = categoryCache.get(category);
        if (cached != null) {
            return Single.just(cached);
        }
        return categories(search.loadResourcesByType(SearchApi.ResourceType.CATEGORY, SearchApi.VisibilityFilter.ALL, category))
                .firstOrError()
                .doOnSuccess(loaded -> categoryCache.put(category, loaded));
    }

    @Override
    public Single<SearchResult> loadAddress(GeoPoint point, List<? extends ResultType> types) {
        return resolveAddress(point, types).firstOrError();
    }

    @Override
    public Single<String> loadCountryCode(GeoPoint point) {
        // The engine id of a country record is its country code.
        return resolveAddress(point, Collections.singletonList(ResultType.COUNTRY))
                .ofType(Country.class)
                .map(SearchResult::getKey)
                .firstOrError();
    }

    @Override
    public Flowable<PoiCategory> getDefaultCategory() {
        // The main categories shown on the map.
        return categories(search.loadResourcesByType(SearchApi.ResourceType.MAIN_CATEGORIES_IN_MAPS, SearchApi.VisibilityFilter.VISIBLE, null));
    }

    @Override
    public void reset() {
        // Stops any engine search still running.
        categoryCache.clear();
        search.reset().onErrorComplete().subscribe();
    }

    @Override
    public void clearCache() {
        categoryCache.clear();
    }

    @Override
    public SearchProvider getKey() {
        return SearchProvider.COR3;
    }

    /**
     * Reloads an engine result by its engine id.
     */
    @Override
    public Single<? extends SearchResult> loadRemote(SearchResult candidate) {
        if (candidate.getSource() != SearchProvider.COR3 || candidate.getKey() == null) {
            return Single.error(new IllegalArgumentException("Not an engine result: " + candidate.getKey()));
        }
        return run(null, search.searchByIds(Collections.singletonList(candidate.getKey()), OUTPUT_FORMATS)).firstOrError();
    }

    /**
     * Adds the engine's details (contacts, opening data) and the category to an engine POI; other
     * results have no engine details.
     */
    @Override
    public Flowable<SearchResult> loadDetails(SearchResult candidate) {
        if (!(candidate instanceof Poi)) {
            return Flowable.empty();
        }
        Poi poi = (Poi) candidate;
        Single<Poi> withDetails = search.loadDetails(poi.getKey()).map(details -> poi.copy(poi.category, details));
        return withDetails
                .flatMap(detailed -> loadCategory(detailed.getCategoryId())
                        .map(detailed::withCategory)
                        .onErrorReturnItem(detailed))
                .map(result -> (SearchResult) result)
                .toFlowable();
    }

    /**
     * Moves the engine's reference position to location (when given), runs the search, merges its
     * stream and converts each engine result.
     */
    private Flowable<SearchResult> run(GeoPoint location, Flowable<com.sysator.search.SearchResult> engineSearch) {
        Flowable<com.sysator.address.place.SearchResult> results = engineSearch.compose(search.resultsStream());
        Flowable<com.sysator.address.place.SearchResult> positioned = location == null
                ? results
                : search.updatePosition(location.toLatLng()).andThen(results);
        return positioned.concatMap(this::convert);
    }

    private Flowable<PoiCategory> categories(Flowable<com.sysator.search.SearchResult> engineSearch) {
        return run(null, engineSearch).ofType(PoiCategory.class);
    }

    /**
     * Engine result to app result. Map objects and index items are looked up by their id; a
     * lookup that fails leaves the result out.
     */
    private Flowable<SearchResult> convert(com.sysator.address.place.SearchResult result) {
        SearchResult converted;
        if (result instanceof com.sysator.address.place.Poi) {
            converted = com.sysator.common.services.geocoding.model.PoiFactory.fromRecord((com.sysator.address.place.Poi) result, true);
        } else if (result instanceof Street) {
            converted = RoadResultFactory.toRoadResult((Street) result, false);
        } else if (result instanceof SettlementResult) {
            converted = SettlementFactory.fromRecord((SettlementResult) result, true);
        } else if (result instanceof AreaResult) {
            converted = SettlementFactory.fromRecord((AreaResult) result, true);
        } else if (result instanceof com.sysator.address.place.Country) {
            converted = CountryFactory.fromRecord((com.sysator.address.place.Country) result, true);
        } else if (result instanceof State) {
            converted = StateResultFactory.toStateResult((State) result);
        } else if (result instanceof com.sysator.address.place.HouseNumber) {
            converted = HouseNumberFactory.fromRecord((com.sysator.address.place.HouseNumber) result, true);
        } else if (result instanceof PostalCodeResult) {
            converted = ZipCodeFactory.fromRecord((PostalCodeResult) result, true);
        } else if (result instanceof com.sysator.address.place.Crossing) {
            converted = CrossingFactory.fromRecord((com.sysator.address.place.Crossing) result, true);
        } else if (result instanceof CoordinatePlace) {
            converted = com.sysator.common.services.geocoding.model.CoordinateFactory.fromCor3Coordinate((CoordinatePlace) result, true);
        } else if (result instanceof com.sysator.address.place.PoiCategory) {
            converted = com.sysator.common.services.geocoding.model.PoiCategoryFactory.fromRecord((com.sysator.address.place.PoiCategory) result);
        } else if (result instanceof com.sysator.address.place.PoiAmenity) {
            converted = PoiAmenityFactory.fromRecord((com.sysator.address.place.PoiAmenity) result);
        } else if (result instanceof MapObject) {
            return mapObjectManager.getClient(result.getResultId()).toFlowable().onErrorResumeNext(Flowable.empty());
        } else if (result instanceof IndexObject) {
            return indexService.getItem2(result.getResultId()).toFlowable().onErrorResumeNext(Flowable.empty());
        } else {
            return Flowable.empty();
        }
        return Flowable.just(converted);
    }

    /**
     * Sorts by distance from location (results without a coordinate last) and keeps page number
     * page of maxItems results.
     */
    private static <T extends SearchResult> Single<List<T>> page(Flowable<T> results, GeoPoint location, int maxItems, int page) {
        return results.toList().map(list -> {
            List<T> sorted = new ArrayList<>(list);
            if (location != null) {
                Collections.sort(sorted, Comparator.comparingDouble(result -> distance(location, result)));
            }
            int from = Math.min(sorted.size(), page * maxItems);
            int to = Math.min(sorted.size(), from + maxItems);
            return new ArrayList<>(sorted.subList(from, to));
        });
    }

    private static double distance(GeoPoint location, SearchResult result) {
        GeoPoint coordinate = result.getCoordinate();
        return coordinate == null ? Double.MAX_VALUE : GeoDistance.distanceMeters(location, coordinate);
    }

    private static Map<List<ResultType>, Integer> recordTypes(ResultType type) {
        Map<List<ResultType>, Integer> types = new HashMap<>();
        types.put(Collections.singletonList(type), 0);
        return types;
    }
}
