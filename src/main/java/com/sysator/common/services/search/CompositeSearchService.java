/*
 * Fans a search query out across enabled search connectors and merges their reactive result
 * streams. The constructor indexes connectors by provider type and records which ones are
 * searchable. loadPoiDetails, searchNearby and searchCategories all end in searchConnectors, which
 * picks connectors by the query's sources and result types and runs each on its own thread. The
 * discovery service's config for a location decides which searchable sources join a query, which
 * categories are searched nearby, and which connector refreshPoi uses to find a place again by
 * position and name. The connector map and the searchable list are fixed at construction and are
 * the only state shared between calls.
 */
package com.sysator.common.services.search;

import com.sysator.common.search.BaseSearchProvider;
import com.sysator.common.category.ConnectorResult.ResultType;
import com.sysator.common.category.DiscoverData;
import com.sysator.common.category.DiscoverSearchConfig;
import com.sysator.common.category.Query;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.RowComparators;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.h.geo.GeoDistanceKt;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtilsKt;
import com.sysator.rx.util.AccumulateToList;
import com.sysator.utils.text.StringUtils;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;


public final class CompositeSearchService implements SearchService {
    /**
     * Enabled connectors keyed by getType(). If two connectors report the same type, Kotlin's
     * toMap keeps the later one. The values serve as the discover categories, and the key set is
     * the full list of usable sources.
     */
    final Map<SearchProvider, BaseSearchProvider> connectorsByType;
    final Logger2 logger;
    /**
     * Checked on each search so that connectors which are not cacheable are skipped while the
     * device is offline.
     */
    private final NetworkMonitor connectivityService;
    /**
     * Supplies the current location that findNearby receives when a POI is refreshed.
     */
    final LocationSource locationService;
    private final DiscoveryService discoveryService;
    /**
     * Types of connectors that are both enabled and searchable, in the order the connectors were
     * passed. The discovery config can switch these sources on; the other keys of connectorsByType
     * are searched without consulting it.
     */
    final List<SearchProvider> searchableTypes;

    public CompositeSearchService(NetworkMonitor connectivityService, LocationSource locationService, DiscoveryService discoveryService, BaseSearchProvider... connectors) {
        Intrinsics.checkNotNullParameter(connectivityService, "connectivityService");
        Intrinsics.checkNotNullParameter(locationService, "locationService");
        Intrinsics.checkNotNullParameter(discoveryService, "discoveryService");
        Intrinsics.checkNotNullParameter(connectors, "connectors");
        this.connectivityService = connectivityService;
        this.locationService = locationService;
        this.discoveryService = discoveryService;
        // The logger is built with enabled set to false, so the debug calls in this class go
        // through a switched-off logger.
        AppLogger.LoggerBuilder builder = AppLogger.tag(this);
        builder.enabled = false;
        Logger2 logger2 = builder.build();
        Intrinsics.checkNotNullExpressionValue(logger2, "AppLogger.tag(this)\u2026uildConfig.DEBUG).build()");
        this.logger = logger2;
        // First pass: only enabled connectors are indexed by type.
        Collection collection = new ArrayList<>();
        for (int index = 0; index < 4; index++) {
            BaseSearchProvider connector = connectors[index];
            if (connector.isEnabled()) {
                collection.add(connector);
            }
        }
        Iterable<BaseSearchProvider> list = (List) collection;
        Collection collection1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (BaseSearchProvider it : list) {
            collection1.add(TuplesKt.to(it.getType(), it));
        }
        this.connectorsByType = MapsKt.toMap((Iterable) (List) collection1);
        // Second pass builds searchableTypes and also requires isSearchable, so searchableTypes is
        // always a subset of the map's keys.
        Collection collection2 = new ArrayList<>();
        for (int index = 0; index < 4; index++) {
            BaseSearchProvider connector = connectors[index];
            if (connector.isEnabled() && connector.isSearchable()) {
                collection2.add(connector);
            }
        }
        Iterable<BaseSearchProvider> iterable = (List) collection2;
        Collection<SearchProvider> collection3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (BaseSearchProvider it : iterable) {
            collection3.add(it.getType());
        }
        this.searchableTypes = (List) collection3;
    }

    @Override
    public final Flowable<SearchResult> loadPoiDetails(final Query query, final GeoPoint referenceLocation) {
        Intrinsics.checkNotNullParameter(query, "query");
        final Flowable<SearchResult> searchConnectors;
        // Sources set explicitly on the query take priority, and only those connectors are asked.
        if (query.sources != null) {
            searchConnectors = searchConnectors(query, referenceLocation, false);
        } else if (searchableTypes.isEmpty()) {
            searchConnectors = searchConnectors(Query.withSources(query, EnumSet.copyOf((Collection) connectorsByType.keySet())), referenceLocation, false);
        } else {
            // Otherwise the search splits in two: searchable sources are gated by the discovery
            // config for the reference location, and the remaining sources are searched directly.
            rx.Single search_config = discoveryService.getSearchConfig(referenceLocation);
            Intrinsics.checkNotNullExpressionValue(search_config, "discoveryService.getSear\u2026Config(referenceLocation)");
            // Flattens the config's discovery sources into one list before intersecting. Example:
            // registered {A, B, C}, searchable [B, C] and discovery sources [C, D] give {C} here
            // and {A} in the local branch.
            Flowable discoverySearch = RxConverters.toV2Single2(search_config).toFlowable().concatMap((Function) DiscoverySourcesMapper.INSTANCE).toList().flatMapPublisher((Function) new Function() {
                @Override
                public final Object apply(Object sources) {
                    List sources2 = (List) sources;
                    Intrinsics.checkNotNullParameter(sources2, "sources");
                    Set intersect = CollectionsKt.intersect((Iterable) sources2, (Iterable) CompositeSearchService.this.searchableTypes);
                    // Checked before EnumSet.copyOf, which rejects an empty collection that is not
                    // itself an EnumSet.
                    if (intersect.isEmpty()) {
                        return Flowable.empty();
                    }
                    return CompositeSearchService.this.searchConnectors(Query.withSources(query, EnumSet.copyOf((Collection) intersect)), referenceLocation, false);
                }
            });
            Intrinsics.checkNotNullExpressionValue(discoverySearch, "discoveryService.getSear\u2026      }\n                }");
            // fromCallable defers the set difference until subscription.
            Flowable localSearch = Single.fromCallable((Callable) new Callable() {
                @Override
                public final Object call() {
                    return SetsKt.minus(connectorsByType.keySet(), (Iterable) searchableTypes);
                }
            }).flatMapPublisher((Function) new Function() {
                @Override
                public final Object apply(Object localSources) {
                    Set<SearchProvider> set = (Set) localSources;
                    Intrinsics.checkNotNullParameter(set, "localSources");
                    if (set.isEmpty()) {
                        return Flowable.empty();
                    }
                    return CompositeSearchService.this.searchConnectors(Query.withSources(query, EnumSet.copyOf((Collection) set)), referenceLocation, false);
                }
            });
            Intrinsics.checkNotNullExpressionValue(localSearch, "Single.fromCallable { co\u2026      }\n                }");
            // mergeDelayError lets one branch keep emitting results when the other fails, and
            // reports the error only after both have finished.
            searchConnectors = Flowable.mergeDelayError(localSearch, discoverySearch);
            Intrinsics.checkNotNullExpressionValue(searchConnectors, "Flowable.mergeDelayError\u2026, discoverySourcesSearch)");
        }
        return searchConnectors;
    }

    @Override
    public final Single<SearchResult> refreshPoi(SearchResult origin) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        // Only POIs that came from COR3 can be refreshed. Anything else gets a Single that fails
        // with NoSuchElementException, because singleOrError on an empty Flowable finds no
        // element.
        if (origin.getOriginalSource() != SearchProvider.COR3 || origin.getKind() != SearchResultType.POI) {
            Single empty = Flowable.empty().singleOrError();
            return empty;
        }
        rx.Single search_config = discoveryService.getSearchConfig(origin.getCoordinate());
        Intrinsics.checkNotNullExpressionValue(search_config, "discoveryService.getSear\u2026Config(origin.coordinate)");
        // The config is mapped to its onlineMatchingSource, then to the connector registered for
        // that type. mapNonNull drops the value if either step yields null, and the Single then
        // fails as empty.
        Flowable configs = RxConverters.toV2Single2(search_config).toFlowable();
        Intrinsics.checkNotNullExpressionValue(configs, "discoveryService.getSear\u2026            .toFlowable()");
        // Resolves a provider type to its registered connector, or to null when no connector has
        // that type.
        final class ConnectorLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public final Object invoke(Object o) {
                SearchProvider it = (SearchProvider) o;
                Intrinsics.checkNotNullParameter(it, "it");
                return CompositeSearchService.this.getConnectorLabel(it);
            }

            ConnectorLookup() {
                super(1);
            }
        }
        Flowable connectorLabelFunction = RxUtilsKt.mapNonNull(RxUtilsKt.mapNonNull(configs, SourceExtractor.INSTANCE), new ConnectorLookup());
        // OriginConnectorSearch emits at most one match, so singleOrError succeeds with that match
        // or fails when none was found.
        Single m = connectorLabelFunction.concatMap((Function) new OriginConnectorSearch(this, origin)).singleOrError();
        Intrinsics.checkNotNullExpressionValue(m, "discoveryService.getSear\u2026         .singleOrError()");
        return m;
    }

    /**
     * Returns one merged stream of results from the chosen connectors. searchWithin makes each
     * connector's searchWithin run instead of search. The stream is empty when no connector is
     * registered.
     */
    final Flowable<SearchResult> searchConnectors(Query query, GeoPoint coordinate, boolean searchWithin) {
        Collection<BaseSearchProvider> connectors = getDiscoverCategories();
        if (connectors.isEmpty()) {
            Flowable<SearchResult> empty = Flowable.empty();
            Intrinsics.checkNotNullExpressionValue(empty, "Flowable.empty()");
            return empty;
        }
        // Sources the query names but no registered connector serves are dropped. With no sources
        // set, all registered connectors are candidates.
        if (query.sources != null) {
            Iterable<SearchProvider> sources = (Iterable) query.sources;
            Collection<BaseSearchProvider> selected = new ArrayList<>();
            for (SearchProvider it : sources) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                BaseSearchProvider connector = getConnectorLabel(it);
                if (connector != null) {
                    selected.add(connector);
                }
            }
            connectors = selected;
        }
        List result = new ArrayList<>();
        for (BaseSearchProvider connector : connectors) {
            // A connector that fails the type and connectivity check contributes no stream.
            if (supportsTypes(connector, query.types)) {
                try {
                    // Each connector is subscribed on a fresh thread so a slow provider does not
                    // hold back the others. logOnError records failures together with the
                    // connector and the requested types.
                    Flowable resultsObs = RxUtilsKt.logOnError(searchWithin ? connector.searchWithin(query, coordinate) : connector.search(query, coordinate),
                            "connector: " + connector + ", types:" + query.types).subscribeOn(io.reactivex.schedulers.Schedulers.newThread());
                    Intrinsics.checkNotNullExpressionValue(resultsObs, "resultsObs\n             \u2026n(Schedulers.newThread())");
                    result.add(resultsObs);
                } catch (Throwable t) {
                    this.logger.debug(t);
                }
            }
        }
        // Flowable.merge interleaves results as they arrive. An error from any single connector
        // stream terminates the merged stream.
        Flowable merged = Flowable.merge((Iterable) result);
        Intrinsics.checkNotNullExpressionValue(merged, "Flowable.merge(result)");
        return merged;
    }

    /**
     * Returns true only when the query asks for at least one result type the connector supports,
     * and a connector that is not cacheable also needs connectivity. Example: types {PLACE}, a
     * connector that supports PLACE but is not cacheable, and no connection give false.
     */
    private final boolean supportsTypes(BaseSearchProvider connector, EnumSet<ResultType> types) {
        if (types.isEmpty()) {
            return false;
        }
        if (!connector.isCacheable() && !this.connectivityService.isConnected()) {
            return false;
        }
        if (types instanceof Collection && types.isEmpty()) {
            return false;
        }
        // Stops at the first requested type the connector supports.
        for (ResultType it : types) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (connector.supportsResultType(it)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the connector registered for the type, or null when there is none.
     */
    public final BaseSearchProvider getConnectorLabel(SearchProvider connectorType) {
        Intrinsics.checkNotNullParameter(connectorType, "connectorType");
        return (BaseSearchProvider) this.connectorsByType.get(connectorType);
    }

    @Override
    public final Collection<BaseSearchProvider> getDiscoverCategories() {
        return this.connectorsByType.values();
    }

    @Override
    public final Flowable<List<SearchCategoryData>> searchCategories(final SearchResult origin, final Integer maxResults) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        rx.Single search_config = discoveryService.getSearchConfig(origin.getCoordinate());
        Intrinsics.checkNotNullExpressionValue(search_config, "discoveryService.getSear\u2026Config(origin.coordinate)");
        // Each category from the config is searched near the origin, and the searches run
        // concurrently through flatMap. A category with no results emits nothing, and a failing
        // category is ignored instead of ending the whole stream.
        Flowable categories = RxConverters.toV2Single2(search_config).toFlowable().concatMap((Function) LocalSourcesMapper.INSTANCE).flatMap((Function) new Function() {
            @Override
            public final Object apply(Object _item) {
                final DiscoverData data = (DiscoverData) _item;
                Intrinsics.checkNotNullParameter(data, "data");
                Flowable discoverSearch = searchNearby(data, origin, null, maxResults).concatMap((Function) new Function() {
                    @Override
                    public final Object apply(Object searchResults) {
                        List<SearchResult> list = (List) searchResults;
                        Intrinsics.checkNotNullParameter(list, "searchResults");
                        if (list.isEmpty()) {
                            return Flowable.empty();
                        }
                        DiscoverData discoverData = data;
                        Intrinsics.checkNotNullExpressionValue(discoverData, "data");
                        return Flowable.just(new SearchCategoryData(discoverData, list));
                    }
                });
                Intrinsics.checkNotNullExpressionValue(discoverSearch, "discoverSearch(data, ori\u2026                        }");
                return RxUtilsKt.onErrorIgnore(discoverSearch);
            }
        });
        Intrinsics.checkNotNullExpressionValue(categories, "discoveryService.getSear\u2026gnore()\n                }");
        Intrinsics.checkNotNullParameter(categories, "$this$accumulateList");
        // scan emits its seed first, so subscribers receive an empty list and then a longer list
        // each time a category yields, e.g. [], [c1], [c1, c2].
        Object initialValue = EmptyList.INSTANCE;
        Object accumulator = AccumulateToList.INSTANCE;
        Flowable accumulated = categories.scan((List) initialValue, (io.reactivex.functions.BiFunction) accumulator);
        Intrinsics.checkNotNullExpressionValue(accumulated, "scan(emptyList()) { accu\u2026umulated + newValue\n    }");
        // Each accumulated list is re-sorted by discoverData.order, so the order in which the
        // concurrent searches finish does not affect the emitted order.
        Flowable sorted = accumulated.map((Function) SortByOrderMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(sorted, "discoveryService.getSear\u2026it.discoverData.order } }");
        return sorted;
    }

    @Override
    public final Flowable<List<SearchResult>> searchNearby(DiscoverData category, SearchResult origin, String filter, Integer maxResults) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(origin, "origin");
        // Builds a place-only query limited to the category's source and URI, with the category
        // ids bound to the category's URI variable.
        Query query = new Query(filter, EnumSet.of(ResultType.PLACE), origin.getCoordinate(), null, maxResults, EnumSet.of(category.source), category.uri, MapsKt.mapOf(TuplesKt.to(category.uriVariable, category.ids)), 264);
        // Searches within the origin's area and drops the origin itself. toSortedList gathers
        // everything, so the stream emits one sorted list after all connectors complete.
        Flowable nearby = searchConnectors(query, origin.getCoordinate(), true).filter((io.reactivex.functions.Predicate) new NotSameNameFilter(origin)).toSortedList((Comparator) ResultComparator.INSTANCE).toFlowable();
        Intrinsics.checkNotNullExpressionValue(nearby, "search(TuplesKt, origin.coordin\u2026            .toFlowable()");
        return nearby;
    }

    /** Emits the discovery sources of a search config. */
    static final class DiscoverySourcesMapper implements Function {
        public static final DiscoverySourcesMapper INSTANCE = new DiscoverySourcesMapper();

        @Override
        public final Object apply(Object o) {
            DiscoverSearchConfig config = (DiscoverSearchConfig) o;
            Intrinsics.checkNotNullParameter(config, "it");
            return io.reactivex.rxkotlin.FlowableKt.toFlowable((Iterable) config.discoverySources);
        }
    }

    /** Emits the categories of a search config. */
    static final class LocalSourcesMapper implements Function {
        public static final LocalSourcesMapper INSTANCE = new LocalSourcesMapper();

        @Override
        public final Object apply(Object o) {
            DiscoverSearchConfig config = (DiscoverSearchConfig) o;
            Intrinsics.checkNotNullParameter(config, "it");
            return io.reactivex.rxkotlin.FlowableKt.toFlowable((Iterable) config.categories);
        }
    }

    /**
     * Sorts a list of SearchCategoryData in ascending discoverData.order. sortedWith is stable, so
     * categories with equal order keep their accumulation order.
     */
    static final class SortByOrderMapper implements Function {
        public static final SortByOrderMapper INSTANCE = new SortByOrderMapper();

        @Override
        public final Object apply(Object o) {
            List list = (List) o;
            Intrinsics.checkNotNullParameter(list, "it");
            return CollectionsKt.sortedWith((Iterable) list, (Comparator) new OrderComparator());
        }

        /**
         * Casts both elements to SearchCategoryData, so it works only on lists of that type.
         */
        public static final class OrderComparator<T> implements Comparator<T> {
            @Override
            public final int compare(T first, T second) {
                return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) Integer.valueOf(((SearchService.SearchCategoryData) first).discoverData.order),
                        (Comparable) Integer.valueOf(((SearchService.SearchCategoryData) second).discoverData.order));
            }
        }
    }

    /** Drops results that are the origin itself. */
    static final class NotSameNameFilter implements io.reactivex.functions.Predicate {
        final SearchResult origin;

        @Override
        public final boolean test(Object o) {
            SearchResult searchResult = (SearchResult) o;
            Intrinsics.checkNotNullParameter(searchResult, "searchResult");
            // A result is kept only if its key matches neither the origin's key nor the origin's
            // key alias.
            return !Intrinsics.areEqual((Object) searchResult.getKey(), (Object) origin.getKey()) && !Intrinsics.areEqual((Object) searchResult.getKey(), (Object) origin.getKeyAlias());
        }

        NotSameNameFilter(SearchResult origin) {
            this.origin = origin;
        }
    }

    static final class ResultComparator implements Comparator {
        public static final ResultComparator INSTANCE = new ResultComparator();

        @Override
        public final int compare(Object o, Object o1) {
            SearchResult first = (SearchResult) o;
            SearchResult second = (SearchResult) o1;
            // Delegates to RowComparators.combinedComparator(), which is fetched again on every
            // comparison.
            return ((Comparator) RowComparators.combinedComparator()).compare(first, second);
        }
    }

    /**
     * Yields the config's onlineMatchingSource. When that is null, mapNonNull drops the config.
     */
    static final class SourceExtractor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final SourceExtractor INSTANCE = new SourceExtractor();

        @Override
        public final Object invoke(Object receiver) {
            return ((DiscoverSearchConfig) receiver).onlineMatchingSource;
        }

        SourceExtractor() {
            super(1);
        }
    }

    /** Searches a connector for results matching the origin by position and name. */
    static final class OriginConnectorSearch implements Function {
        final CompositeSearchService service;
        final SearchResult origin;

        @Override
        public final Object apply(Object o) {
            BaseSearchProvider connector = (BaseSearchProvider) o;
            Intrinsics.checkNotNullParameter(connector, "connector");
            final String cleanName = StringUtils.clean((CharSequence) origin.getTitle());
            Intrinsics.checkNotNullExpressionValue(cleanName, "StringUtils.clean(origin.originalName)");
            // A title that cleans to an empty string cannot be matched by name, so no search is
            // started.
            if (cleanName.length() == 0) {
                return Flowable.empty();
            }
            service.logger.debug("Starting search for ORIGIN: %s (%s) ", origin.getTitle(), cleanName);
            // Nearby candidates pass a distance filter and then a name filter, and only the first
            // candidate to pass both is kept.
            return connector.findNearby(origin, service.locationService.getLocation()).filter((io.reactivex.functions.Predicate) new io.reactivex.functions.Predicate() {
                @Override
                public final boolean test(Object o) {
                    SearchResult it = (SearchResult) o;
                    Intrinsics.checkNotNullParameter(it, "it");
                    GeoPoint coordinate = it.getCoordinate();
                    Intrinsics.checkNotNullExpressionValue(coordinate, "it.coordinate");
                    GeoPoint originCoordinate = origin.getCoordinate();
                    Intrinsics.checkNotNullExpressionValue(originCoordinate, "origin.coordinate");
                    // A candidate passes only if distanceBetween gives less than 30 to the
                    // origin's coordinate.
                    return GeoDistanceKt.distanceBetween(coordinate, originCoordinate) < 30.0F;
                }
            }).filter((io.reactivex.functions.Predicate) new io.reactivex.functions.Predicate() {
                // accepts names that contain the origin name or differ from it by at most 15%
                @Override
                public final boolean test(Object o) {
                    SearchResult connectorResult = (SearchResult) o;
                    Intrinsics.checkNotNullParameter(connectorResult, "connectorResult");
                    String resultName = StringUtils.clean((CharSequence) connectorResult.getTitle());
                    Intrinsics.checkNotNullExpressionValue(resultName, "StringUtils.clean(connectorResult.originalName)");
                    // Containment is case-sensitive because ignoreCase is false. For example, the
                    // cleaned name Cafe matches Cafe Central.
                    if (kotlin.text.StringsKt.contains((CharSequence) resultName, (CharSequence) cleanName, false)) {
                        return true;
                    }
                    new info.debatty.java.stringsimilarity.NormalizedLevenshtein();
                    String s1 = cleanName;
                    Objects.requireNonNull(s1, "s1 must not be null");
                    Objects.requireNonNull(resultName, "s2 must not be null");
                    boolean equals = s1.equals(resultName);
                    double distance = 0.0;
                    // The distance is the Levenshtein edit count divided by the longer length.
                    // Examples with cleaned names: Cafe Rio against Cafe Rip gives 1/8 = 0.125 and
                    // is accepted; Cafe against Cave gives 1/4 = 0.25 and is rejected.
                    if (!equals) {
                        int max = Math.max(s1.length(), resultName.length());
                        if (max != 0) {
                            distance = new info.debatty.java.stringsimilarity.Levenshtein().distance(s1, resultName) / max;
                        }
                    }
                    return distance <= 0.15;
                }
            }).take(1).doOnNext((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
                @Override
                public final void accept(Object o) {
                    SearchResult match = (SearchResult) o;
                    Logger2 logger = service.logger;
                    Object[] args = new Object[1];
                    Intrinsics.checkNotNullExpressionValue(match, "match");
                    args[0] = match.getTitle();
                    logger.debug("Match found! %s", args);
                }
            });
        }

        OriginConnectorSearch(CompositeSearchService service, SearchResult origin) {
            this.service = service;
            this.origin = origin;
        }
    }
}
