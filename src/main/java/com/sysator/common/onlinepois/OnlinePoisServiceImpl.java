/*
 * Runs online place searches and detail lookups against configured URL templates. Each call first
 * asks the discovery service for the online-POI connector label and uses that string as the locale
 * template variable. It expands the template into a request URL, logs it, and hands the URL and
 * the Authorization headers to a Retrofit client. The client and the headers are built lazily on
 * the first request and then reused.
 */
package com.sysator.common.onlinepois;

import com.damnhandy.uri.template.UriTemplate;
import com.sysator.common.category.Query;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.search.DiscoveryService;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxConverters;
import com.sysator.text.NonEmptyStringsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OnlinePoisServiceImpl implements OnlinePoisApi2 {
  public static final Companion Companion;
  /**
   * Kotlin's default lazy is synchronized, so concurrent first requests still build a single
   * client and a single header map.
   */
  private final Lazy apiClient;
  private final Lazy headers;
  private final DiscoveryService discoveryService;
  private final String detailsUrl;
  private final String searchUrl;
  private final Logger2 logger;

  @Override
  public final Single<List<OnlinePoisSearchResult>> searchPois(final Query searchQuery, final GeoPoint searchLocation) {
    Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
    Intrinsics.checkNotNullParameter(searchLocation, "searchLocation");

    // getConnectorLabel is called immediately, but map and flatMap run only after the returned
    // Single is subscribed and the label arrives. An error from the label source skips both steps.
    Single url = RxConverters.Conversions.toV2SingleOrError(discoveryService.getConnectorLabel(SearchProvider.ONLINE_POIS))
            .map(new Function<String, String>() {
              @Override
              public final String apply(String locale) {
                Intrinsics.checkNotNullParameter(locale, "locale");
                // The base variables go in first, so a custom template parameter with the same key
                // replaces them. term, limit and radius are put afterwards and replace any custom
                // values with the same keys.
                Map map = (Map) new LinkedHashMap<>();
                map.put("version", "v1");
                map.put("latitude", String.valueOf(searchLocation.latitude));
                map.put("longitude", String.valueOf(searchLocation.longitude));
                map.put("locale", locale);
                Map<String, List<String>> templateParameters = searchQuery.customTemplateParameters;
                if (templateParameters != null) {
                  Collection pairs = (Collection) new ArrayList<>(templateParameters.size());
                  // each template parameter becomes one comma-separated value
                  for (Map.Entry<String, List<String>> entry : templateParameters.entrySet()) {
                    // Joined with "," and no prefix, postfix or limit. For example, {"cat":
                    // ["food", "bar"]} becomes cat = "food,bar", and an empty list becomes an
                    // empty string.
                    pairs.add(TuplesKt.to(entry.getKey(), CollectionsKt.joinToString(entry.getValue(), (CharSequence) ",", (CharSequence) "", (CharSequence) "", -1, (CharSequence) "...", null)));
                  }

                  MapsKt.putAll(map, (Iterable) (List) pairs);
                }

                // term is set only when the filter passes the non-empty test, so an empty filter
                // leaves the variable out of the map.
                if (NonEmptyStringsKt.isNotEmpty((CharSequence) searchQuery.filter)) {
                  String term = searchQuery.filter;
                  Intrinsics.checkNotNull(term);
                  map.put("term", term);
                }

                // limit and radius are left out when null, so those template variables stay unset.
                if (searchQuery.maxResults != null) {
                  map.put("limit", searchQuery.maxResults);
                }

                Integer radius = searchQuery.searchRadius;
                if (radius != null) {
                  map.put("radius", ((Number) radius).intValue());
                }

                // The template comes from the searchUrl given to the constructor and is expanded
                // with the variables gathered above.
                String requestUrl = UriTemplate.fromTemplate(OnlinePoisServiceImpl.getSearchUrl(OnlinePoisServiceImpl.this)).set(map).expand();
                // The constructor sets the minimum log level to 5, Android's Log.WARN, while this
                // URL message is logged at debug level.
                OnlinePoisServiceImpl.getLogger(OnlinePoisServiceImpl.this).debug("Search URL: %s", new Object[]{requestUrl});
                return requestUrl;
              }
            })
            .flatMap((Function) new Function<String, SingleSource>() {
              @Override
              public final SingleSource apply(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                // The first subscription resolves both lazy values here, so the Retrofit client
                // and the headers are created on this path and not in the constructor.
                return (SingleSource) OnlinePoisServiceImpl.getApiClient(OnlinePoisServiceImpl.this).searchPois(OnlinePoisServiceImpl.getHeaders(OnlinePoisServiceImpl.this), url);
              }
            });

    return url;
  }

  @Override
  public final Single<OnlinePoisDetailsResult> getPoiDetails(final String id) {
    Intrinsics.checkNotNullParameter(id, "id");

    // Follows the same flow as searchPois, but the only variables are version, id and locale, and
    // no custom parameters apply.
    Single url = RxConverters.Conversions.toV2SingleOrError(discoveryService.getConnectorLabel(SearchProvider.ONLINE_POIS))
            .map(new Function<String, String>() {
              @Override
              public final String apply(String locale) {
                Intrinsics.checkNotNullParameter(locale, "locale");
                Map<String, Object> map = (Map) new LinkedHashMap<>();
                map.put("version", "v1");
                map.put("id", id);
                map.put("locale", locale);
                String localUrl = UriTemplate.fromTemplate(OnlinePoisServiceImpl.getDetailsUrl(OnlinePoisServiceImpl.this)).set(map).expand();
                OnlinePoisServiceImpl.getLogger(OnlinePoisServiceImpl.this).debug("Details URL -> %s", new Object[]{localUrl});
                return localUrl;
              }
            })
            .flatMap((Function) new Function<String, SingleSource>() {
              @Override
              public final SingleSource apply(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                // loadPoi receives the same shared header map that searches use.
                return (SingleSource) OnlinePoisServiceImpl.getApiClient(OnlinePoisServiceImpl.this).loadPoi(OnlinePoisServiceImpl.getHeaders(OnlinePoisServiceImpl.this), url);
              }
            });

    return url;
  }

  /**
   * Only stores configuration and builds no client or URL. A malformed template therefore fails
   * only when a call's map step runs.
   */
  public OnlinePoisServiceImpl(OkHttpClientProvider okHttpClientProvider, final String apiKey, String searchUrl, String detailsUrl, DiscoveryService discoveryService) {
    Intrinsics.checkNotNullParameter(okHttpClientProvider, "okHttpClientProvider");
    Intrinsics.checkNotNullParameter(apiKey, "apiKey");
    Intrinsics.checkNotNullParameter(searchUrl, "searchUrl");
    Intrinsics.checkNotNullParameter(detailsUrl, "detailsUrl");
    Intrinsics.checkNotNullParameter(discoveryService, "discoveryService");
    this.searchUrl = searchUrl;
    this.detailsUrl = detailsUrl;
    this.discoveryService = discoveryService;
    AppLogger.Builder builder = AppLogger.forClass(this);
    // 5 is Android's Log.WARN, as the message in the check below records.
    builder.minLevel = 5;
    Logger2 logger = builder.build();
    Intrinsics.checkNotNullExpressionValue(logger, "AppLogger.forClass(this)…inLevel(Log.WARN).build()");
    this.logger = logger;
    // The header map and the Retrofit client wait until first use through the accessors below.
    this.headers = LazyKt.lazy((Function0) new ApiKeyHeadersFactory(apiKey));
    this.apiClient = LazyKt.lazy((Function0) new RetrofitClientFactory(okHttpClientProvider));
  }

  /**
   * These static accessors let the anonymous Function classes in the two request methods read
   * private fields.
   */
  public static final String getSearchUrl(OnlinePoisServiceImpl service) {
    return service.searchUrl;
  }

  public static final Logger2 getLogger(OnlinePoisServiceImpl service) {
    return service.logger;
  }

  public static final String getDetailsUrl(OnlinePoisServiceImpl service) {
    return service.detailsUrl;
  }

  /**
   * getValue builds the client on the first call and returns the same instance afterwards.
   */
  public static final OnlinePoisApi getApiClient(OnlinePoisServiceImpl service) {
    return (OnlinePoisApi) service.apiClient.getValue();
  }

  public static final Map getHeaders(OnlinePoisServiceImpl service) {
    return (Map) service.headers.getValue();
  }

  static {
    // Companion has no members; the byte argument only selects its public constructor.
    Companion = new Companion((byte) 0);
  }

  public static final class Companion {
    private Companion() {}

    public Companion(byte marker) {
      this();
    }
  }
}
