/*
 * Checks OnlinePoisSearch with OnlinePoisServiceImpl against an HttpServer bound on loopback at
 * the port of the configured search URL. The server records each request's path together with its
 * query and Authorization header. It answers /search paths with a one-hit list and every other
 * path with a details object. The test searches near a point and checks the hit and the recorded
 * search request. It then loads the hit's details and checks that they come from the details
 * answer.
 */
package com.sysator.common.onlinepois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.sysator.common.category.ConnectorResult;
import com.sysator.common.category.DiscoverSearchConfig;
import com.sysator.common.category.Query;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.search.DiscoveryService;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.ResourceAppConfig;
import com.sysator.config.ScreenConfig;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Online POI search near a point, then the details of a hit, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnlinePoisSearchTest {
    private HttpServer server;
    /**
     * Maps each request path to its raw query, a space, and the Authorization header; it is filled
     * on the server's thread and read by the test thread.
     */
    private final Map<String, String> seen = new ConcurrentHashMap<>();
    private ScreenConfig.YextConfig config;

    @Before
    public void startServer() throws Exception {
        config = new ResourceAppConfig(RuntimeEnvironment.getApplication().getResources()).getToolbarState();
        // The search URL is a template; cutting it at its first brace leaves a plain URL that URI
        // can parse, and only its port is used.
        URI search = URI.create(config.getSearchUrl().replaceAll("\\{.*", ""));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", search.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            seen.put(path, exchange.getRequestURI().getRawQuery() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            // Paths ending in /search get a JSON array with one entry; any other path, such as the
            // entity details path, gets a single object for p1.
            String json = path.endsWith("/search")
                    ? "[{\"id\":\"p1\",\"name\":\"Pizza Roma\",\"address\":\"Rua A 1\",\"latitude\":38.73,\"longitude\":-9.14,"
                      + "\"status\":\"ACTIVE\",\"categories\":[{\"id\":\"food\",\"name\":\"Food\"}]}]"
                    : "{\"id\":\"p1\",\"name\":\"Pizza Roma\",\"description\":\"Wood oven\",\"images\":[],"
                      + "\"geo_data\":{\"display_latitude\":38.73,\"display_longitude\":-9.14},\"phones\":[\"+351 1\"],\"emails\":[],\"urls\":[]}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void searchesAroundThePointThenLoadsDetailsOfAHit() {
        Context context = RuntimeEnvironment.getApplication();
        // Only getCachePath answers, with a folder named by its first argument under the app cache
        // directory; other Environment2 calls return null.
        Environment2 disk = (Environment2) Proxy.newProxyInstance(Environment2.class.getClassLoader(), new Class<?>[]{Environment2.class},
                (proxy, method, args) -> method.getName().equals("getCachePath") ? context.getCacheDir() + "/" + args[0] : null);
        // The key k1 reappears in the search request as the header value Api-Key k1.
        OnlinePoisSearch pois = new OnlinePoisSearch(true, new OnlinePoisServiceImpl(new OkHttpClientProvider(disk),
                "k1", config.getSearchUrl(), config.getDetailsUrl(), new Locale("pt_PT")));

        // The 2000 and 10 given here reappear in the search request as radius and limit.
        Query query = new Query("pizza", EnumSet.of(ConnectorResult.ResultType.PLACE), null, 2000, 10, null, null, null, 0);
        // GeoPoint takes longitude first, so the request carries latitude=38.72.
        List<SearchResult> hits = pois.search(query, new GeoPoint(-9.14, 38.72)).toList().timeout(10, TimeUnit.SECONDS).blockingGet();

        assertEquals(1, hits.size());
        SearchResult hit = hits.get(0);
        assertEquals(SearchProvider.ONLINE_POIS, hit.getSource());
        assertEquals("Pizza Roma", hit.getDisplayTitle());
        // Rebuilds the search path that the recorded entry is keyed by: the query template from {?
        // on is dropped and {version} becomes v1.
        String request = seen.get(URI.create(config.getSearchUrl().replaceAll("\\{\\?.*", "").replace("{version}", "v1")).getPath());
        assertTrue(request, request.contains("latitude=38.72") && request.contains("locale=pt_PT") && request.contains("term=pizza")
                && request.contains("limit=10") && request.contains("radius=2000") && request.endsWith(" Api-Key k1"));

        SearchResult details = pois.loadDetails(hit).timeout(10, TimeUnit.SECONDS).blockingFirst();
        // the details replace the hit: the shown position and phones come from the details answer
        assertEquals(38.73, details.getCoordinate().latitude, 1e-4);
        assertEquals("+351 1", details.getPhones().get(0));
        // Details were asked for at the entities path of the hit's id, p1.
        assertTrue(seen.containsKey("/onlinepois/v1/entities/p1"));
    }

    /** The discovery settings give the locale the online connector is asked in. */
    private static final class Locale implements DiscoveryService {
        private final String label;

        Locale(String label) {
            this.label = label;
        }

        /**
         * Search configuration is not needed here, so it answers with an error. Every connector
         * gets the same label, pt_PT in this test.
         */
        @Override public rx.Single<DiscoverSearchConfig> getSearchConfig(GeoPoint location) { return rx.Single.error(new UnsupportedOperationException()); }
        @Override public rx.Single<String> getConnectorLabel(SearchProvider connectorType) { return rx.Single.just(label); }
    }
}
