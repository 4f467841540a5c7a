/*
 * Loads connector and discovery-category configuration from a locale-dependent URL, keeps the last
 * parsed result in a BehaviorSubject, and answers two questions from it: which connector label a
 * search provider uses, and which discovery config applies at a geographic point. Both answers
 * start from loadConfigs, which wraps the read-and-fetch chain in the TicketGate's waitForTurn. A
 * cached config is reused only while the locale key it was built for still matches; otherwise a
 * new one is fetched, parsed and saved. Parsing builds provider-to-locale lists and
 * country-to-config maps and requires a "default" entry.
 */
package com.sysator.common.services.search;

import android.text.TextUtils;

import com.sysator.app.App;
import com.sysator.common.category.ConnectorSearchConfig;
import com.sysator.common.category.DiscoverData;
import com.sysator.common.category.DiscoverSearchConfig;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.cor3search.CountryCodeProvider;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.HttpClient;
import com.sysator.common.services.http.RequestBuilder;
import com.sysator.common.services.http.RxClientProvider;
import com.sysator.common.services.http.RxClientProviderImpl;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.util.JsonUtils;
import com.sysator.ticketqueue.TicketGate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;

public final class ConnectorDiscovery implements DiscoveryService {

    private final CountryCodeProvider countryCodeResolver;
    private final LocaleProvider countryProvider;
    private final RxClientProvider executor;
    private final ServiceUrls configUrlSource;

    // last read config
    private rx.subjects.BehaviorSubject<ConnectorSearchConfig> cache;
    private final TicketGate configCache;

    public ConnectorDiscovery(CountryCodeProvider countryCodeResolver, LocaleProvider countryProvider, ClientFactory clientFactory, ServiceUrls configUrlSource) {
        this.cache = rx.subjects.BehaviorSubject.create((ConnectorSearchConfig) null);
        this.configCache = new TicketGate("connectorConfig");
        this.countryCodeResolver = countryCodeResolver;
        this.countryProvider = countryProvider;
        this.executor = new RxClientProviderImpl(clientFactory);
        this.configUrlSource = configUrlSource;
    }

    @Override
    public final Single<String> getConnectorLabel(SearchProvider source) {
        // A load failure or a provider with no connectors reaches the subscriber as a failed
        // Single.
        return loadConfigs()
            .map(config -> connectorsFor(source, config))
            .map(connectors -> pickConnector(source, connectors));
    }

    private static List connectorsFor(SearchProvider source, ConnectorSearchConfig config) {
        return config.sourceLocales.get(source);
    }

    /**
     * One connector is returned as is; with several, the text after the first underscore is
     * compared with the country of the current and the parsed locale, and the first match wins,
     * else the first connector. For "x_SE" and "x_NO" with locale country NO, "x_NO" is returned;
     * a connector without an underscore is compared whole, since indexOf gives -1.
     */
    private String pickConnector(SearchProvider source, List connectors) {
        if (connectors == null || connectors.isEmpty()) {
            throw new RuntimeException("Source Connector not found! " + source.key);
        } else if (connectors.size() == 1) {
            return (String) connectors.get(0);
        } else {
            final String cachedLocale = countryProvider.getCurrentLocale().getCountry();
            final String currentLocale = countryProvider.parseLocale().getCountry();
            for (String connector : (List<String>) connectors) {
                String connectorCountry = connector.substring(connector.indexOf("_") + 1);
                if (TextUtils.equals(cachedLocale, connectorCountry) || TextUtils.equals(currentLocale, connectorCountry)) {
                    return connector;
                }
            }
        }
        return (String) connectors.get(0);
    }

    @Override
    public final Single<DiscoverSearchConfig> getSearchConfig(GeoPoint point) {
        return loadConfigs()
            .flatMap(config -> discoveryFor(point, config));
    }

    private Single<DiscoverSearchConfig> discoveryFor(GeoPoint point, ConnectorSearchConfig configs) {
        // Without a point the default config is used directly; with one, the country code selects
        // a config, falling back to the default both for an unlisted country and when the lookup
        // fails.
        if (point == null) {
            return Single.just(configs.discoverSearchConfigs.get("default"));
        } else {
            return countryCodeResolver.getCountryCode(point)
                .map(countryIso -> configFor(configs, countryIso))
                .onErrorReturn(throwable -> fallbackConfig(configs, throwable));
        }
    }

    private static DiscoverSearchConfig configFor(ConnectorSearchConfig configs, String countryIso) {
        return configs.discoverSearchConfigs.containsKey(countryIso) ? configs.discoverSearchConfigs.get(countryIso) : configs.discoverSearchConfigs.get("default");
    }

    private static DiscoverSearchConfig fallbackConfig(ConnectorSearchConfig configs, Throwable ignored) {
        return configs.discoverSearchConfigs.get("default");
    }

    private Single<ConnectorSearchConfig> loadConfigs() {
        // cache.first() takes the current cached value, possibly null, and fetchConfigs decides
        // whether to reuse it or fetch.
        return configCache.waitForTurn(
            cache.first()
                .toSingle()
                .flatMap(this::fetchConfigs)
        );
    }

    private Single<ConnectorSearchConfig> fetchConfigs(ConnectorSearchConfig existingConfig) {

        // a config is reused only if we have it already and the locale didn't change
        final String languageLocale = countryProvider.getLocaleKey();
        if (existingConfig != null && TextUtils.equals(languageLocale, existingConfig.resourcesLocale)) {
            return Single.just(existingConfig);
        }

        // The locale picks the URL, and the parsed config stores that locale so the next call can
        // compare it.
        return configUrlSource.fetchDiscoverCategories(languageLocale)
            .map(ConnectorDiscovery::buildRequest)
            .flatMap(this::execute)
            .map(connectorConfigs -> parseDiscovery(languageLocale, connectorConfigs))
            .doOnSuccess(this::saveConfigs);
    }

    private static RequestBuilder buildRequest(String url) {
        RequestBuilder builder = RequestBuilder.create(url);
        builder.method = HttpClient.HttpMethod.GET;
        return builder;
    }

    private Single<JSONObject> execute(RequestBuilder builder) {
        return executor.getRxClient().requestJsonRx(builder);
    }

    /**
     * Any missing required field throws JSONException, rethrown as a RuntimeException that fails
     * the Single; discovery entries without categories are skipped.
     */
    private static ConnectorSearchConfig parseDiscovery(String locale, JSONObject root) {
        try {
            Map<SearchProvider, List<String>> sourceLocales = new HashMap<>();
            JSONArray sourcesArray = root.getJSONArray("sources");
            Iterable<JSONObject> jSrcSources = JsonUtils.objectsOf(sourcesArray);
            for (JSONObject jConThing : jSrcSources) {
                SearchProvider source = SearchProvider.fromKey(jConThing.getString("source"));
                List<String> locales = JsonUtils.toStringList(jConThing.getJSONArray("locales"));
                sourceLocales.put(source, locales);
            }
            Map<String, DiscoverSearchConfig> configsMap = new HashMap<>();
            JSONArray discoverCategories = root.getJSONArray("discover_categories");
            Iterable<JSONObject> jDiscoverySources = JsonUtils.objectsOf(discoverCategories);
            for (JSONObject jDiscSource : jDiscoverySources) {
                if (!jDiscSource.has("categories")) {
                    continue;
                }
                List<DiscoverData> discoverData = new ArrayList<>();
                JSONArray categories = jDiscSource.getJSONArray("categories");
                Iterable<JSONObject> objectsOf = JsonUtils.objectsOf(categories);
                for (JSONObject category : objectsOf) {
                    SearchProvider searchResultSource = SearchProvider.fromKey(category.getString("source"));
                    // The drawable is looked up by name at parse time; a missing or unknown name
                    // gives 0.
                    final int emptyIconId = App.getInstance().getApplicationContext().getResources().getIdentifier(category.optString("empty_drawable", ""), "drawable",
                        App.getInstance().getApplicationContext().getPackageName());
                    String uri = category.getString("uri");
                    String taggingId = category.getString("tagging_id");
                    JSONObject uriVariables = category.getJSONObject("uri_variables");
                    // Only the first key of uri_variables is used, with its array as that
                    // variable's values; an empty object throws here.
                    String uriVarName = uriVariables.keys().next();
                    List<String> uriVarList = JsonUtils.toStringList(uriVariables.getJSONArray(uriVarName));
                    String discoverName = category.getString("uppercase_name");
                    String quickSearchName = category.getString("lowercase_name");
                    int order = category.getInt("sort_order");
                    DiscoverData data = new DiscoverData(order, searchResultSource, taggingId, emptyIconId, uri, uriVarName, uriVarList, discoverName, quickSearchName);
                    discoverData.add(data);
                }
                // Categories end up in ascending sort_order.
                Collections.sort(discoverData, ConnectorDiscovery::compareCategories);
                List<SearchProvider> quickSearchSources = new ArrayList<>();
                for (String sourceStr : JsonUtils.toStringList(jDiscSource.getJSONArray("quicksearch_sources"))) {
                    quickSearchSources.add(SearchProvider.fromKey(sourceStr));
                }
                SearchProvider matchingSource = null;
                String matchingSourceString = jDiscSource.optString("online_matching_source", null);
                if (matchingSourceString != null) {
                    matchingSource = SearchProvider.fromKey(matchingSourceString);
                }
                // The same config, with an unmodifiable category list, is stored under every
                // listed country, so "default" must appear as one of the listed codes.
                for (String countryCode : JsonUtils.toStringList(jDiscSource.optJSONArray("countries"))) {
                    configsMap.put(countryCode, new DiscoverSearchConfig(Collections.unmodifiableList(discoverData), quickSearchSources, matchingSource));
                }
            }

            // A default entry is required because discoveryFor and both of its fallbacks look it
            // up.
            if (!configsMap.containsKey("default")) {
                throw new RuntimeException("Error parsing discovery Json: No default config found!!!");
            }

            return new ConnectorSearchConfig(configsMap, sourceLocales, locale);
        } catch (JSONException e) {
            throw new RuntimeException("Error parsing discovery Json: " + e);
        }
    }

    private static int compareCategories(DiscoverData lhs, DiscoverData rhs) {
        return lhs.order - rhs.order;
    }

    private void saveConfigs(ConnectorSearchConfig configs) {
        // Later loadConfigs calls read this value through cache.first().
        cache.onNext(configs);
    }
}
