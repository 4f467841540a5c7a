/*
 * Runs AdsPoiTracker against a local HttpServer on the port of the configured endpoint URL. The
 * base path returns an endpoint document with event_poi_url, and the events path queues each
 * request as its method and body. setUp builds the real HTTP client and URL provider and a proxied
 * device id, then passes 30 as the tracker's last argument. The tests wait on the queue with a
 * timeout: one expects a single POST report, the other expects none.
 */
package com.sysator.common.services.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.endpoints.ServiceUrlProvider;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.ClientFactoryImpl;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.cor3.map.poi.PoiStatsObserver;
import com.sysator.preferences.StringPreference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sponsored-POI statistics sent by AdsPoiTracker to the event URL of the endpoint document, both
 * served here on the app's endpoint setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdsPoiTrackerTest {

    private HttpServer server;
    /**
     * The queue passes each request from the server thread to the test thread, and poll blocks
     * until an entry arrives or the wait runs out.
     */
    private final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
    private AdsPoiTracker tracker;

    /**
     * Each answer is a Supplier called on every invocation. Unlisted methods return false when
     * they return a boolean and null otherwise.
     */
    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type, Map<String, Supplier<Object>> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) return answers.get(method.getName()).get();
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String baseUrl = context.getString(R.string.moca_ines_api_url);
        URI base = URI.create(baseUrl);
        String here = "http://127.0.0.1:" + base.getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        // Only uid is in the template's query part, so the event URL carries no other parameters.
        server.createContext(base.getPath(), exchange -> reply(exchange, "{\"event_poi_url\":\"" + here + "/pois/events{?uid}\"}"));
        server.createContext("/pois/events", exchange -> {
            // Entries look like "POST {json}", which the test splits at index 4 and index 5.
            events.add(exchange.getRequestMethod() + " " + read(exchange.getRequestBody()));
            reply(exchange, "{}");
        });
        server.start();

        Map<String, Supplier<Object>> env = new HashMap<>();
        // The cache path argument is ignored, and the call always returns an okhttp3 folder under
        // the app's cache directory.
        env.put("getCachePath", () -> context.getCacheDir().getPath() + "/okhttp3");
        Map<String, Supplier<Object>> online = new HashMap<>();
        online.put("isConnected", () -> true);
        ClientFactory http = new ClientFactoryImpl(inert(NetworkMonitor.class, online), new OkHttpClientProvider(inert(Environment2.class, env)));
        ServiceUrlProvider urls = new ServiceUrlProvider(http, baseUrl, context.getString(R.string.moca_ines_uid_android),
                new StringPreference(io.reactivex.Observable.<String>never(), context.getSharedPreferences("endpoints", Context.MODE_PRIVATE), "ines_token", ""));
        Map<String, Supplier<Object>> device = new HashMap<>();
        device.put("getDeviceId", () -> "A-device");
        // The 30 passed here is the "timeout" value the first test expects in the report.
        tracker = new AdsPoiTracker(urls, http, inert(DeviceIdProvider.class, device), 30);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void impressionsArePostedAsOneReport() throws Exception {
        // The last PoiStats argument is the time, sent as 4 for ad-1. The s2 entry has a null ad
        // id.
        tracker.trackPoiImpressed(Arrays.asList(new PoiStatsObserver.PoiStats("s1", "ad-1", 4),
                new PoiStatsObserver.PoiStats("s2", null, 9)));

        // A null result after five seconds means no report arrived.
        String request = events.poll(5, TimeUnit.SECONDS);
        assertNotNull(request);
        // substring(5) skips "POST " and leaves only the JSON body.
        assertEquals("POST", request.substring(0, 4));
        JSONObject report = new JSONObject(request.substring(5));
        assertEquals("POI_IMPRESSED", report.getString("name"));
        assertEquals("A-device", report.getString("device_id"));
        assertEquals(30, report.getInt("timeout"));
        // the entry without an ad id is left out
        JSONArray sent = report.getJSONArray("events");
        assertEquals(1, sent.length());
        assertEquals("ad-1", sent.getJSONObject(0).getString("id"));
        assertEquals(4, sent.getJSONObject(0).getInt("time"));
    }

    @Test
    public void clicksOnOtherPlacesAreNotReported() throws Exception {
        tracker.trackPoiClicked(new LocationSearchResult(new GeoPoint(11.5f, 48.1f)));

        // The absence of a request can only be checked for as long as this one-second wait.
        assertNull(events.poll(1, TimeUnit.SECONDS));
    }

    /**
     * Reads until read returns -1 at the end of the stream, then decodes all the bytes as UTF-8 in
     * one step.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * The declared length is the UTF-8 byte count, and close ends the exchange.
     */
    private static void reply(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
