/*
 * Tests ReportServiceImpl over HTTP against an HttpServer on loopback at the port of the app's
 * endpoint URL resource. The base path answers an endpoint document whose post_reports_url points
 * back at /reports on the same server. /reports records the method and body and answers with the
 * current status. setUp wires a real ClientFactoryImpl and ServiceUrlProvider over proxies for the
 * network monitor, disk, session and camera. One test checks the posted GeoJSON body, the other
 * that a 500 answer gives false.
 */
package com.sysator.common.services.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.endpoints.ServiceUrlProvider;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.AuthorizedClientImpl;
import com.sysator.common.services.http.AuthorizedRxClientImpl;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.ClientFactoryImpl;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.session.SessionService;
import com.sysator.preferences.StringPreference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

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
 * Community reports sent through ReportServiceImpl to the reports server named by the endpoint
 * document, both started here on the app's endpoint setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportServiceImplTest {

    private HttpServer server;
    /**
     * Holds the last request to /reports as its method, a space, then its body; it is written on
     * the server's thread and read by the test.
     */
    private final AtomicReference<String> posted = new AtomicReference<>();
    /**
     * Status that /reports answers with; volatile because the test thread sets it and the server
     * thread reads it.
     */
    private volatile int status = 200;
    private ReportServiceImpl reports;

    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type, Map<String, Function<Object[], Object>> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) return answers.get(method.getName()).apply(args);
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String baseUrl = context.getString(R.string.moca_ines_api_url);
        URI base = URI.create(baseUrl);
        // Loopback address on the endpoint URL's port, used for the reports URL that the endpoint
        // document names.
        String here = "http://127.0.0.1:" + base.getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        // HttpServer routes each request to the context with the longest matching path prefix, so
        // /reports reaches its own handler unless the base path is a longer match.
        server.createContext(base.getPath(), exchange -> answer(exchange, 200, "{\"post_reports_url\":\"" + here + "/reports\"}"));
        server.createContext("/reports", exchange -> {
            posted.set(exchange.getRequestMethod() + " " + read(exchange.getRequestBody()));
            answer(exchange, status, "{\"success\":true}");
        });
        server.start();

        Map<String, Function<Object[], Object>> env = new HashMap<>();
        env.put("getCachePath", args -> context.getCacheDir().getPath() + "/" + args[0]);
        Map<String, Function<Object[], Object>> online = new HashMap<>();
        online.put("isConnected", args -> true);
        ClientFactory http = new ClientFactoryImpl(inert(NetworkMonitor.class, online), new OkHttpClientProvider(inert(Environment2.class, env)));
        // The token preference lives in the endpoints shared preferences under ines_token, and its
        // change stream never emits.
        ServiceUrlProvider urls = new ServiceUrlProvider(http, baseUrl, context.getString(R.string.moca_ines_uid_android),
                new StringPreference(io.reactivex.Observable.<String>never(), context.getSharedPreferences("endpoints", Context.MODE_PRIVATE), "ines_token", ""));
        // A one-slot array lets the createLegacyRequest lambda refer to the session proxy, which
        // is only created after the lambda. The slot is filled before ReportServiceImpl is built,
        // so before any call can reach it.
        SessionService[] session = new SessionService[1];
        Map<String, Function<Object[], Object>> sessionAnswers = new HashMap<>();
        sessionAnswers.put("getSessionToken", args -> "token");
        sessionAnswers.put("getUid", args -> "uid");
        // Builds an authorized client from the api client of the factory passed as the first
        // argument, together with this session.
        sessionAnswers.put("createLegacyRequest", args ->
                new AuthorizedRxClientImpl(new AuthorizedClientImpl(((ClientFactory) args[0]).getApiClient(), session[0])));
        session[0] = inert(SessionService.class, sessionAnswers);
        reports = new ReportServiceImpl(urls, http, session[0], inert(CameraMapController.class, new HashMap<>()),
                inert(NetworkMonitor.class, online));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void reportIsPostedAsAGeoJsonPoint() throws Exception {
        // toBlocking().value() waits for the single answer of the submit.
        boolean accepted = reports.submitReport(ReportService.ReportCategory.POLICE, new GeoPoint(11.5f, 48.1f)).toBlocking().value();

        assertTrue(accepted);
        assertTrue(posted.get(), posted.get().startsWith("POST "));
        // substring(5) drops the leading POST and its space, leaving the JSON body.
        JSONObject body = new JSONObject(posted.get().substring(5));
        assertEquals("police", body.getString("category"));
        JSONArray coordinates = body.getJSONObject("location").getJSONArray("coordinates");
        // GeoJSON order: longitude, then latitude
        assertEquals(11.5, coordinates.getDouble(0), 1e-4);
        assertEquals(48.1, coordinates.getDouble(1), 1e-4);
        assertEquals("Point", body.getJSONObject("location").getString("type"));
    }

    @Test
    public void failedSubmitAnswersFalse() {
        // Set before submitting, so the /reports handler answers 500.
        status = 500;

        assertFalse(reports.submitReport(ReportService.ReportCategory.CRASH, new GeoPoint(11.5f, 48.1f)).toBlocking().value());
    }

    /**
     * Copies 4096-byte chunks until read reports no more bytes, then decodes the whole as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Sends a JSON body with the given status and its exact length, then closes the exchange.
     */
    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
