package com.sysator.common.services.search;

import com.sysator.common.search.BaseSearchProvider;
import com.sysator.common.search.category.ConnectorSearchResult.ResultType;
import com.sysator.common.category.DiscoverData;
import com.sysator.common.category.DiscoverSearchConfig;
import com.sysator.common.category.Query;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.RowComparators.Companion.ResultOrder;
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
import com.sysator.rx.util.RxUtilsKt.AccumulateToList;
import com.sysator.utils.text.StringUtils;

import e.a.ab;
import e.a.ah;
import e.a.k;
import e.a.w;
import e.f.b.i;
import e.q;

import io.a.d.h;
import io.a.f_2;
import io.a.x;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.j;

public final class CompositeSearchService implements SearchService {
    final Map<SearchProvider, BaseSearchProvider> connectorsByType;
    final Logger2 logger;
    private final NetworkMonitor connectivityService;
    final LocationSource locationService;
    private final DiscoveryService discoveryService;
    final List<SearchProvider> searchableTypes;

    public CompositeSearchService(NetworkMonitor connectivityService, LocationSource locationService, DiscoveryService discoveryService, BaseSearchProvider... connectors) {
        i.d(connectivityService, "connectivityService");
        i.d(locationService, "locationService");
        i.d(discoveryService, "discoveryService");
        i.d(connectors, "connectors");
        this.connectivityService = connectivityService;
        this.locationService = locationService;
        this.discoveryService = discoveryService;
        AppLogger.Builder builder = AppLogger.forClass(this);
        builder.enabled = false;
        Logger2 logger2 = builder.build();
        i.b(logger2, "AppLogger.forClass(this)\u2026uildConfig.DEBUG).build()");
        this.logger = logger2;
        Collection collection = new ArrayList<>();
        // Only the first four connectors are read, so callers must pass at least four; disabled
        // ones are left out of both maps.
        for (int index = 0; index < 4; index++) {
            BaseSearchProvider connector = connectors[index];
            if (connector.isEnabled()) {
                collection.add(connector);
            }
        }
        Iterable<BaseSearchProvider> list = (List) collection;
        // Keyed by provider type, so getConnectorLabel and getDiscoverCategories only ever see
        // enabled connectors.
        Collection collection1 = new ArrayList<>(k.a(list, 10));
        for (BaseSearchProvider it : list) {
            collection1.add(q.a(it.getType(), it));
        }
        this.connectorsByType = ab.a((Iterable) (List) collection1);
        Collection collection2 = new ArrayList<>();
        for (int index = 0; index < 4; index++) {
            BaseSearchProvider connector = connectors[index];
            // A connector must be both enabled and searchable to count here; searchableTypes keeps
            // the order of the arguments.
            if (connector.isEnabled() && connector.isSearchable()) {
                collection2.add(connector);
            }
        }
        Iterable<BaseSearchProvider> iterable = (List) collection2;
        Collection<SearchProvider> collection3 = new ArrayList<>(k.a(iterable, 10));
        for (BaseSearchProvider it : iterable) {
            collection3.add(it.getType());
        }
        this.searchableTypes = (List) collection3;
    }

    @Override
    public final f_2<SearchResult> loadPoiDetails(final Query query, final GeoPoint referenceLocation) {
        i.d(query, "query");
        final f_2<SearchResult> searchConnectors;
        // Explicit sources on the query take priority and bypass the discovery config entirely.
        if (query.sources != null) {
            searchConnectors = searchConnectors(query, referenceLocation, false);
        } else if (searchableTypes.isEmpty()) {
            searchConnectors = searchConnectors(Query.withSources(query, EnumSet.copyOf((Collection) connectorsByType.keySet())), referenceLocation, false);
        } else {
            j search_config = discoveryService.getSearchConfig(referenceLocation);
            i.b(search_config, "discoveryService.getSear\u2026Config(referenceLocation)");
            f_2 discoverySearch = RxConverters.Companion.toV2(search_config).e().c((h) DiscoverySourcesMapper.INSTANCE).q().b((h) new h() {
                @Override
                public final Object apply(Object sources) {
                    List sources2 = (List) sources;
                    i.d(sources2, "sources");
                    Set intersect = k.b((Iterable) sources2, (Iterable) CompositeSearchService.this.searchableTypes);
                    // EnumSet.copyOf rejects an empty non-EnumSet collection, so an empty source
                    // set must end the search here instead.
                    if (intersect.isEmpty()) {
                        return f_2.b();
                    }
                    return CompositeSearchService.this.searchConnectors(Query.withSources(query, EnumSet.copyOf((Collection) intersect)), referenceLocation, false);
                }
            });
            i.b(discoverySearch, "discoveryService.getSear\u2026      }\n                }");
            f_2 localSearch = x.b((Callable) new Callable() {
                @Override
                public final Object call() {
                    return ah.a(connectorsByType.keySet(), (Iterable) searchableTypes);
                }
            }).b((h) new h() {
                @Override
                public final Object apply(Object localSources) {
                    Set<SearchProvider> set = (Set) localSources;
                    i.d(set, "localSources");
                    // Same guard as the discovery branch: an empty set cannot be turned into an
                    // EnumSet.
                    if (set.isEmpty()) {
                        return f_2.b();
                    }
                    return CompositeSearchService.this.searchConnectors(Query.withSources(query, EnumSet.copyOf((Collection) set)), referenceLocation, false);
                }
            });
            i.b(localSearch, "Single.fromCallable { co\u2026      }\n                }");
            // Both searches run as one stream of results for the caller.
            searchConnectors = f_2.c(localSearch, discoverySearch);
            i.b(searchConnectors, "Flowable.mergeDelayError\u2026, discoverySourcesSearch)");
        }
        return searchConnectors;
    }

    @Override
    public final x<SearchResult> refreshPoi(SearchResult origin) {
        i.d(origin, "origin");
        // Only COR3 POIs are refreshed; any other origin gets the empty result below without
        // touching the discovery service.
        if (origin.getOriginalSource() != SearchProvider.COR3 || origin.getKind() != SearchResultType.POI) {
            x empty = f_2.b().m();
            return empty;
        }
        j search_config = discoveryService.getSearchConfig(origin.getCoordinate());
        i.b(search_config, "discoveryService.getSear\u2026Config(origin.coordinate)");
        f_2 configs = RxConverters.Companion.toV2(search_config).e();
        i.b(configs, "discoveryService.getSear\u2026            .toFlowable()");
        final class ConnectorLookup extends e.f.b.j implements e.f.a.b_2 {
            @Override
            public final Object invoke(Object o) {
                SearchProvider it = (SearchProvider) o;
                i.d(it, "it");
                return CompositeSearchService.this.getConnectorLabel(it);
            }

            ConnectorLookup() {
                super(1);
            }
        }
        // Configs without an online matching source, or whose source has no enabled connector, are
        // skipped rather than failing.
        f_2 connectorLabelFunction = RxUtilsKt.mapNonNull(RxUtilsKt.mapNonNull(configs, SourceExtractor.INSTANCE), new ConnectorLookup());
        x m = connectorLabelFunction.c((h) new OriginConnectorSearch(this, origin)).m();
        i.b(m, "discoveryService.getSear\u2026         .singleOrError()");
        return m;
    }

    final f_2<SearchResult> searchConnectors(Query query, GeoPoint coordinate, boolean searchWithin) {
        // Starts from all enabled connectors; an empty map gives an empty stream.
        Collection<BaseSearchProvider> connectors = getDiscoverCategories();
        if (connectors.isEmpty()) {
            f_2<SearchResult> empty = f_2.b();
            i.b(empty, "Flowable.empty()");
            return empty;
        }
        // Requested sources with no enabled connector are silently dropped, so a query naming only
        // disabled sources searches nothing.
        if (query.sources != null) {
            Iterable<SearchProvider> sources = (Iterable) query.sources;
            Collection<BaseSearchProvider> selected = new ArrayList<>();
            for (SearchProvider it : sources) {
                i.b(it, "it");
                BaseSearchProvider connector = getConnectorLabel(it);
                if (connector != null) {
                    selected.add(connector);
                }
            }
            connectors = selected;
        }
        List result = new ArrayList<>();
        // Connectors that fail supportsTypes are skipped, not reported.
        for (BaseSearchProvider connector : connectors) {
            if (supportsTypes(connector, query.types)) {
                // An exception thrown while building one connector's stream is logged and skipped
                // so the remaining connectors still run. The logger is built disabled, so these
                // debug messages are not emitted.
                try {
                    // searchWithin selects the connector's within-area search; otherwise its plain
                    // search is used.
                    f_2 resultsObs = RxUtilsKt.logOnError(searchWithin ? connector.searchWithin(query, coordinate) : connector.search(query, coordinate),
                            "connector: " + connector + ", types:" + query.types).b(io.a.k.a_2.d());
                    i.b(resultsObs, "resultsObs\n             \u2026n(Schedulers.newThread())");
                    result.add(resultsObs);
                } catch (Throwable t) {
                    this.logger.debug(t);
                }
            }
        }
        f_2 merged = f_2.b((Iterable) result);
        i.b(merged, "Flowable.merge(result)");
        return merged;
    }

    /**
     * True only if the query asks for at least one type and the connector handles any of them.
     */
    private final boolean supportsTypes(BaseSearchProvider connector, EnumSet<ResultType> types) {
        // No requested type means no connector is queried.
        if (types.isEmpty()) {
            return false;
        }
        // Connectors that cannot serve from cache are skipped while offline.
        if (!connector.isCacheable() && !this.connectivityService.isConnected()) {
            return false;
        }
        if (types instanceof Collection && types.isEmpty()) {
            return false;
        }
        for (ResultType it : types) {
            i.b(it, "it");
            if (connector.supportsResultType(it)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the enabled connector for this type, or null when none is registered.
     */
    public final BaseSearchProvider getConnectorLabel(SearchProvider connectorType) {
        i.d(connectorType, "connectorType");
        return (BaseSearchProvider) this.connectorsByType.get(connectorType);
    }

    @Override
    public final Collection<BaseSearchProvider> getDiscoverCategories() {
        return this.connectorsByType.values();
    }

    @Override
    public final f_2<List<SearchCategoryData>> searchCategories(final SearchResult origin, final Integer maxResults) {
        i.d(origin, "origin");
        j search_config = discoveryService.getSearchConfig(origin.getCoordinate());
        i.b(search_config, "discoveryService.getSear\u2026Config(origin.coordinate)");
        // Each category of the config is searched on its own.
        f_2 categories = RxConverters.Companion.toV2(search_config).e().c((h) LocalSourcesMapper.INSTANCE).c((h) new h() {
            @Override
            public final Object apply(Object _item) {
                final DiscoverData data = (DiscoverData) _item;
                i.d(data, "data");
                f_2 discoverSearch = discoverSearch(data, origin, null, maxResults).c((h) new h() {
                    @Override
                    public final Object apply(Object searchResults) {
                        List<SearchResult> list = (List) searchResults;
                        i.d(list, "searchResults");
                        // Categories with no results are left out instead of producing empty
                        // entries.
                        if (list.isEmpty()) {
                            return f_2.b();
                        }
                        DiscoverData discoverData = data;
                        i.b(discoverData, "data");
                        return f_2.a(new SearchCategoryData(discoverData, list));
                    }
                });
                i.b(discoverSearch, "discoverSearch(data, ori\u2026                        }");
                // A failing category is dropped so the other categories still arrive.
                return RxUtilsKt.onErrorIgnore(discoverSearch);
            }
        });
        i.b(categories, "discoveryService.getSear\u2026gnore()\n                }");
        i.d(categories, "$this$accumulateList");
        Object initialValue = w.a;
        Object accumulator = AccumulateToList.INSTANCE;
        // Each emission is the running list of categories found so far, so subscribers see partial
        // results grow.
        f_2 accumulated = categories.b((List) initialValue, (io.a.d.c_2) accumulator);
        i.b(accumulated, "scan(emptyList()) { accu\u2026umulated + newValue\n    }");
        // The list is re-sorted by discoverData.order on every emission, since categories can
        // finish in any order.
        f_2 sorted = accumulated.e((h) SortByOrderMapper.INSTANCE);
        i.b(sorted, "discoveryService.getSear\u2026it.discoverData.order } }");
        return sorted;
    }

    @Override
    public final f_2<List<SearchResult>> discoverSearch(DiscoverData category, SearchResult origin, String filter, Integer maxResults) {
        i.d(category, "category");
        i.d(origin, "origin");
        // The query asks only for places, from the category's single source, using the category's
        // uri with its variable bound to the category ids.
        Query query = new Query(filter, EnumSet.of(ResultType.PLACE), origin.getCoordinate(), null, maxResults, EnumSet.of(category.source), category.uri, ab.a(q.a(category.uriVariable, category.ids)), 264);
        // Uses the within-area search around the origin, removes the origin itself, then orders
        // results with ResultOrder.
        f_2 nearby = searchConnectors(query, origin.getCoordinate(), true).a((io.a.d.q) new NotSameNameFilter(origin)).a((Comparator) ResultComparator.INSTANCE).e();
        i.b(nearby, "search(q, origin.coordin\u2026            .toFlowable()");
        return nearby;
    }

    /** Emits the discovery sources of a search config. */
    static final class DiscoverySourcesMapper implements h {
        public static final DiscoverySourcesMapper INSTANCE = new DiscoverySourcesMapper();

        @Override
        public final Object apply(Object o) {
            DiscoverSearchConfig config = (DiscoverSearchConfig) o;
            i.d(config, "it");
            return io.a.j.a_2.a((Iterable) config.discoverySources);
        }
    }

    /** Emits the categories of a search config. */
    static final class LocalSourcesMapper implements h {
        public static final LocalSourcesMapper INSTANCE = new LocalSourcesMapper();

        @Override
        public final Object apply(Object o) {
            DiscoverSearchConfig config = (DiscoverSearchConfig) o;
            i.d(config, "it");
            return io.a.j.a_2.a((Iterable) config.categories);
        }
    }

    /**
     * Sorts accumulated category lists by discoverData.order using OrderComparator.
     */
    static final class SortByOrderMapper implements h {
        public static final SortByOrderMapper INSTANCE = new SortByOrderMapper();

        @Override
        public final Object apply(Object o) {
            List list = (List) o;
            i.d(list, "it");
            return k.a((Iterable) list, (Comparator) new OrderComparator());
        }

        public static final class OrderComparator<T> implements Comparator<T> {
            @Override
            public final int compare(T first, T second) {
                return e.b.a_2.a((Comparable) Integer.valueOf(((SearchService.SearchCategoryData) first).discoverData.order),
                        (Comparable) Integer.valueOf(((SearchService.SearchCategoryData) second).discoverData.order));
            }
        }
    }

    /** Drops results that are the origin itself. */
    static final class NotSameNameFilter implements io.a.d.q {
        final SearchResult origin;

        @Override
        public final boolean test(Object o) {
            SearchResult searchResult = (SearchResult) o;
            i.d(searchResult, "searchResult");
            return !i.a((Object) searchResult.getId(), (Object) origin.getId()) && !i.a((Object) searchResult.getId(), (Object) origin.getOriginalId());
        }

        NotSameNameFilter(SearchResult origin) {
            this.origin = origin;
        }
    }

    /**
     * Delegates to ResultOrder so discoverSearch can pass a single comparator instance.
     */
    static final class ResultComparator implements Comparator {
        public static final ResultComparator INSTANCE = new ResultComparator();

        @Override
        public final int compare(Object o, Object o1) {
            SearchResult first = (SearchResult) o;
            SearchResult second = (SearchResult) o1;
            return ((Comparator) ResultOrder.INSTANCE).compare(first, second);
        }
    }

    /**
     * Reads the config's online matching source, which may be null; mapNonNull then skips such
     * configs.
     */
    static final class SourceExtractor extends e.f.b.j implements e.f.a.b_2 {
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
    static final class OriginConnectorSearch implements h {
        final CompositeSearchService service;
        final SearchResult origin;

        @Override
        public final Object apply(Object o) {
            BaseSearchProvider connector = (BaseSearchProvider) o;
            i.d(connector, "connector");
            final String cleanName = StringUtils.clean((CharSequence) origin.getOriginalName());
            i.b(cleanName, "StringUtils.clean(origin.originalName)");
            // An origin whose name is empty after cleaning is never matched.
            if (cleanName.length() == 0) {
                return f_2.b();
            }
            service.logger.debug("Starting search for ORIGIN: %s (%s) ", origin.getOriginalName(), cleanName);
            // The connector searches around the device's current location, while the distance
            // filter below measures from the origin.
            return connector.searchMatching(origin, service.locationService.getCurrentLocation()).a((io.a.d.q) new io.a.d.q() {
                @Override
                public final boolean test(Object o) {
                    SearchResult it = (SearchResult) o;
                    i.d(it, "it");
                    GeoPoint coordinate = it.getCoordinate();
                    i.b(coordinate, "it.coordinate");
                    GeoPoint originCoordinate = origin.getCoordinate();
                    i.b(originCoordinate, "origin.coordinate");
                    // Keeps only results whose distance to the origin, as returned by
                    // distanceBetween, is under 30.
                    return GeoDistanceKt.distanceBetween(coordinate, originCoordinate) < 30.0F;
                }
            }).a((io.a.d.q) new io.a.d.q() {
                // accepts names that contain the origin name or differ from it by at most 15%
                @Override
                public final boolean test(Object o) {
                    SearchResult connectorResult = (SearchResult) o;
                    i.d(connectorResult, "connectorResult");
                    String resultName = StringUtils.clean((CharSequence) connectorResult.getOriginalName());
                    i.b(resultName, "StringUtils.clean(connectorResult.originalName)");
                    if (e.m.g_2.d((CharSequence) resultName, (CharSequence) cleanName)) {
                        return true;
                    }
                    new c.a.a.a.b_2();
                    String s1 = cleanName;
                    Objects.requireNonNull(s1, "s1 must not be null");
                    Objects.requireNonNull(resultName, "s2 must not be null");
                    // Identical names score 0 and are accepted without computing a distance.
                    boolean equals = s1.equals(resultName);
                    double distance = 0.0;
                    if (!equals) {
                        // The score is normalised by the longer of the two names, so the same raw
                        // difference counts less on longer names.
                        int max = Math.max(s1.length(), resultName.length());
                        if (max != 0) {
                            distance = c.a.a.a.a_2.a(s1, resultName) / max;
                        }
                    }
                    // Boundary is inclusive: a normalised score of exactly 0.15 still matches.
                    return distance <= 0.15;
                }
            }).p().b((io.a.d.g_2) new io.a.d.g_2() {
                @Override
                public final void accept(Object o) {
                    SearchResult match = (SearchResult) o;
                    Logger2 logger = service.logger;
                    Object[] args = new Object[1];
                    i.b(match, "match");
                    args[0] = match.getOriginalName();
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
