/*
 * Checks that CompositeSearchService asks only connectors that are both enabled and named by the
 * discovery config, and none at all while offline. A local HttpServer listens on the port of the
 * configured search URL and answers every request with one place, counting requests; the
 * online-POI client reaches it through an OkHttp client. The network monitor, location source and
 * disk environment are proxies. The discovery service builds its config from the discoverySources
 * field at each call, so a test can change the online flag or the named sources between searches.
 */
package com.sysator.common.services.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.sysator.common.category.ConnectorResult;
import com.sysator.common.category.DiscoverSearchConfig;
import com.sysator.common.category.Query;
import com.sysator.common.onlinepois.OnlinePoisSearch;
import com.sysator.common.onlinepois.OnlinePoisServiceImpl;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.ResourceAppConfig;
import com.sysator.config.ScreenConfig;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Place search over the enabled connectors, chosen through the discovery config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompositeSearchServiceTest {
    /**
     * The search position handed to every query, since the location proxy gives null.
     */
    private static final GeoPoint LISBON = new GeoPoint(-9.14, 38.72);

    private HttpServer server;
    /**
     * Incremented on the server's threads, hence atomic; the offline test expects it to stay 0.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Read on every isConnected call, so a test can go offline between searches.
     */
    private boolean online = true;
    /**
     * Read on every getSearchConfig call; ONLINE_POIS by default, the source the results carry.
     */
    private List<SearchProvider> discoverySources = Collections.singletonList(SearchProvider.ONLINE_POIS);
    private CompositeSearchService search;

    @Before
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ScreenConfig.YextConfig config = new ResourceAppConfig(context.getResources()).getToolbarState();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(config.getSearchUrl().replaceAll("\\{.*", "")).getPort()), 0);
        // One handler for every path: it counts the request, then answers 200 with a fixed
        // one-element array.
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = "[{\"id\":\"p1\",\"name\":\"Pizza Roma\",\"latitude\":38.73,\"longitude\":-9.14,\"categories\":[]}]"
                    .getBytes(StandardCharsets.UTF_8);
            // The content length is sent before the body is written, as HttpServer requires.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();

        // getCachePath joins the app's cache folder and its first argument; every other method
        // returns null.
        Environment2 disk = (Environment2) Proxy.newProxyInstance(Environment2.class.getClassLoader(), new Class<?>[]{Environment2.class},
                (proxy, method, args) -> method.getName().equals("getCachePath") ? context.getCacheDir() + "/" + args[0] : null);
        // Builds a fresh config at each call from discoverySources, with an empty first list and a
        // null third argument.
        DiscoveryService discovery = new DiscoveryService() {
            @Override public rx.Single<DiscoverSearchConfig> getSearchConfig(GeoPoint location) {
                return rx.Single.just(new DiscoverSearchConfig(Collections.emptyList(), discoverySources, null));
            }
            @Override public rx.Single<String> getConnectorLabel(SearchProvider connectorType) { return rx.Single.just("en"); }
        };
        // The service takes its search and details URLs from the same config that gave the server
        // its port.
        OnlinePoisServiceImpl api = new OnlinePoisServiceImpl(new OkHttpClientProvider(disk), "k1", config.getSearchUrl(), config.getDetailsUrl(), discovery);
        NetworkMonitor network = (NetworkMonitor) Proxy.newProxyInstance(NetworkMonitor.class.getClassLoader(), new Class<?>[]{NetworkMonitor.class},
                (proxy, method, args) -> method.getName().equals("isConnected") ? online : null);
        // Every call returns null; the position the query uses is the LISBON point passed to
        // loadPoiDetails.
        LocationSource location = (LocationSource) Proxy.newProxyInstance(LocationSource.class.getClassLoader(), new Class<?>[]{LocationSource.class},
                (proxy, method, args) -> null);
        // the first four connectors count; disabled ones take no part
        search = new CompositeSearchService(network, location, discovery, new OnlinePoisSearch(true, api),
                new OnlinePoisSearch(false, api), new OnlinePoisSearch(false, api), new OnlinePoisSearch(false, api));
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private List<SearchResult> find() {
        Query query = new Query("pizza", EnumSet.of(ConnectorResult.ResultType.PLACE), null, null, 10, null, null, null, 0);
        // toList gathers every result the search emits until it completes; blockingGet waits at
        // most ten seconds.
        return search.loadPoiDetails(query, LISBON).toList().timeout(10, TimeUnit.SECONDS).blockingGet();
    }

    @Test
    public void searchesTheConnectorsTheDiscoveryConfigNames() {
        List<SearchResult> found = find();

        // The single server answer comes back once, from the enabled connector; the three disabled
        // connectors add nothing.
        assertEquals(1, found.size());
        assertEquals("Pizza Roma", found.get(0).getDisplayTitle());
        assertEquals(SearchProvider.ONLINE_POIS, found.get(0).getSource());
    }

    @Test
    public void noRemoteConnectorIsAskedOfflineOrWhenTheConfigNamesNone() {
        // Offline, no connector is asked, so the result is empty.
        online = false;
        assertTrue(find().isEmpty());

        online = true;
        // Online again, but the config names only YELP, and the search again returns nothing.
        discoverySources = Collections.singletonList(SearchProvider.YELP);
        assertTrue(find().isEmpty());
        // Counted over both searches: neither sent a request to the server.
        assertEquals(0, requests.get());
    }
}
