/*
 * Runs AdsPoiServiceImpl.searchPois end to end against a local HttpServer. The server listens on
 * the port of the app's configured endpoint URL. Its base path returns an endpoint document whose
 * search_poi_url template points back at /pois/search on the same server. The search handler
 * stores the query string it receives and answers with one POI. The test wires the real
 * OkHttpClientProvider, ClientFactoryImpl and ServiceUrlProvider, so the endpoint lookup happens
 * before the search request.
 */
package com.sysator.common.services.adspois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.endpoints.ServiceUrlProvider;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.ClientFactoryImpl;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.preferences.StringPreference;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sponsored places near a point, fetched from the server the endpoint document names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdsPoiServiceImplTest {

    private HttpServer server;
    private String baseUrl;
    /**
     * The server handles exchanges on its own thread, and the test thread reads the stored query
     * afterwards, so the value is passed through an AtomicReference.
     */
    private final AtomicReference<String> searchQuery = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        baseUrl = RuntimeEnvironment.getApplication().getString(R.string.moca_ines_api_url);
        URI base = URI.create(baseUrl);
        String here = "http://127.0.0.1:" + base.getPort();
        // A backlog of 0 makes HttpServer use the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        server.createContext(base.getPath(), exchange ->
                answer(exchange, "{\"search_poi_url\":\"" + here + "/pois/search{?uid,lat,lon,r,debug}\"}"));
        server.createContext("/pois/search", exchange -> {
            searchQuery.set(exchange.getRequestURI().getQuery());
            answer(exchange, "{\"data\":[{\"id\":\"p1\",\"name\":\"Fuel Stop\",\"latitude\":48.1,\"longitude\":11.5,"
                    + "\"min_zoom_level\":10,\"priority\":2}]}");
        });
        // The server has to be running before any test body runs, since the endpoint lookup
        // happens inside searchPois.
        server.start();
    }

    @After
    public void stopServer() {
        // stop(0) does not wait for open exchanges, and it frees the port for the next test's
        // server.
        server.stop(0);
    }

    @Test
    public void findsSponsoredPlacesAroundThePoint() {
        Context context = RuntimeEnvironment.getApplication();
        // The environment roots every path at the app's cache directory.
        OkHttpClientProvider http = new OkHttpClientProvider(new FilesDir(context.getCacheDir().getPath()));
        // The token preference never emits and starts empty, so the endpoint request carries no
        // stored token.
        ServiceUrlProvider urls = new ServiceUrlProvider(new ClientFactoryImpl(new Online(), http), baseUrl,
                context.getString(R.string.moca_ines_uid_android),
                new StringPreference(Observable.<String>never(), context.getSharedPreferences("endpoints", Context.MODE_PRIVATE), "ines_token", ""));

        // GeoPoint takes longitude first: 11.5 comes back in the query as lon=11.5 and 48.1 as
        // lat=48.1. blockingGet waits for the whole chain of endpoint lookup, search and parsing.
        List<AdsPoiSearchResult> found = new AdsPoiServiceImpl(http, urls, false).searchPois(new GeoPoint(11.5f, 48.1f), 5000).blockingGet();

        assertEquals(1, found.size());
        assertEquals("p1", found.get(0).id);
        assertEquals("Fuel Stop", found.get(0).name);
        assertEquals(48.1f, found.get(0).lat, 1e-4f);
        String query = searchQuery.get();
        // Passing the query as the message shows the actual string when the check fails.
        assertTrue(query, query.contains("lat=48.1") && query.contains("lon=11.5") && query.contains("r=5000"));
        // the debug flag is sent only when it is on
        assertTrue(query, !query.contains("debug"));
    }

    /**
     * Sends a complete JSON reply with a known length and then closes the exchange.
     */
    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The length is the byte count of the UTF-8 body, not its character count.
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * Reports the network as always connected, so the client factory never treats the device as
     * offline; the type is null and never changes.
     */
    private static final class Online implements NetworkMonitor {
        @Override public Flowable<Boolean> connectivityChanges() { return Flowable.just(true); }
        @Override public boolean isConnected() { return true; }
        @Override public NetworkType getType() { return null; }
        @Override public Flowable<NetworkType> typeChanges() { return Flowable.empty(); }
    }

    /**
     * Every path method returns the single given directory, with the join argument appended after
     * a "/" where there is one.
     */
    private static final class FilesDir implements Environment2 {
        private final String path;

        FilesDir(String path) {
            this.path = path;
        }

        @Override public String getFilesPath(String join) { return path + "/" + join; }
        @Override public String getBasePath() { return path; }
        @Override public String getProductsPath() { return path; }
        @Override public String getProductsTempPath() { return path; }
        @Override public String getCachePath(String join) { return path + "/" + join; }
        @Override public String getExternalCachePath(String join) { return path + "/" + join; }
        @Override public boolean isExternalAvailable() { return false; }
        @Override public void migrateExternalData(Context context) { }
        @Override public boolean isMigrationPending() { return false; }
        @Override public long getTotalSpace() { return 0; }
        @Override public long getAvailableSpace() { return 0; }
    }
}
