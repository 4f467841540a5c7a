/*
 * Checks how SessionServiceImpl signs the device in with the backend and keeps its session token.
 * A local HttpServer bound to the port of the app's API URL answers the endpoint list at that
 * URL's path and records each sign-in at /session. In the last test it also answers /country only
 * for the currently valid token. The first two tests build the service from proxies and
 * preferences in setUp. The last one starts the app's screens and drives the start-up flow,
 * checking that a refused request leads to a sign-in and a retry with the new token.
 */
package com.sysator.common.services.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.endpoints.ServiceUrlProvider;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.ClientFactoryImpl;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.push.PoiService;
import com.sysator.util.SerializablePair;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.preferences.StringPreference;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.NFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Backend sign-in of SessionServiceImpl against a server started here on the app's endpoint
 * setting: the device is registered once and its session token kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionServiceImplTest {

    private HttpServer server;
    /**
     * Filled from the server's handler threads, so the list is synchronized; each entry is the
     * request method, a space and the request body.
     */
    private final List<String> signIns = Collections.synchronizedList(new ArrayList<>());
    /** The server's sign-in answer; each session it gives is "S-" and the count of sign-ins. */
    private volatile String answer = "{\"user\":{\"id\":7},\"session\":\"S-%d\"}";
    /**
     * The token /country accepts; volatile because the server thread sets it on each sign-in and
     * the test thread clears it to end the session.
     */
    private volatile String valid;
    private SessionServiceImpl session;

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
        // Binding to the API URL's port means the app reaches this server only if that URL names
        // the local host.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        // The API URL's own path answers the endpoint list, which sends sign-ins and country
        // lookups to this server.
        server.createContext(base.getPath(), exchange -> reply(exchange, "{\"sign_in_url\":\"" + here + "/session\",\"country_by_ip_url\":\"" + here + "/country\"}"));
        // Records the request first, then sets the valid token and answers, so the count in the
        // reply matches the new entry.
        server.createContext("/session", exchange -> {
            signIns.add(exchange.getRequestMethod() + " " + read(exchange.getRequestBody()));
            // Set even when the answer carries no session.
            valid = "S-" + signIns.size();
            reply(exchange, String.format(answer, signIns.size()));
        });
        server.start();

        Map<String, Supplier<Object>> env = new HashMap<>();
        // The HTTP client's cache lives under the app's cache folder.
        env.put("getCachePath", () -> context.getCacheDir().getPath() + "/okhttp3");
        Map<String, Supplier<Object>> online = new HashMap<>();
        online.put("isConnected", () -> true);
        ClientFactory http = new ClientFactoryImpl(inert(NetworkMonitor.class, online), new OkHttpClientProvider(inert(Environment2.class, env)));
        ServiceUrlProvider urls = new ServiceUrlProvider(http, baseUrl, context.getString(R.string.moca_ines_uid_android),
                preference(context, "ines_token"));
        Map<String, Supplier<Object>> engine = new HashMap<>();
        // This extension string is what the sign-in payload reports as gpu_extension in the first
        // test.
        engine.put("getFontUpdates", () -> rx.Single.just("GL_EXT_test"));
        engine.put("getFontPairs", () -> rx.Single.just(new SerializablePair<>("core-1", "data-1")));
        Map<String, Supplier<Object>> device = new HashMap<>();
        // Sent as device.identifier in the sign-in payload.
        device.put("getDeviceId", () -> "A-device");
        Map<String, Supplier<Object>> locale = new HashMap<>();
        locale.put("getLocaleKey", () -> "en_GB");
        // Every preference is a separate key in one "session" preferences file, starting empty.
        session = new SessionServiceImpl(context.getString(R.string.moca_ines_uid_android), inert(FontService.class, engine), http, urls,
                inert(DeviceIdProvider.class, device), inert(LocaleProvider.class, locale), inert(PoiService.class, new HashMap<>()),
                false, preference(context, "user"), preference(context, "session"), preference(context, "cache"),
                preference(context, "locale"), preference(context, "gpu"), preference(context, "activation"));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void signsInOnceAndKeepsTheSession() throws Exception {
        // The second call reuses the session from the first without another request.
        session.ensureSession().toBlocking().value();
        session.ensureSession().toBlocking().value();

        assertEquals(1, signIns.size());
        // Each entry starts with the method, and substring(5) drops "POST " to leave the JSON
        // body.
        assertTrue(signIns.get(0), signIns.get(0).startsWith("POST "));
        JSONObject payload = new JSONObject(signIns.get(0).substring(5));
        assertEquals("A-device", payload.getJSONObject("device").getString("identifier"));
        assertEquals("GL_EXT_test", payload.getJSONObject("device").getJSONObject("hardware").getString("gpu_extension"));
        assertEquals("S-1", session.getSessionToken());
    }

    @Test
    public void refusedSignInKeepsNoSessionAndTriesAgain() {
        // The reply carries no session field.
        answer = "{\"error\":\"unknown device\"}";

        // An answer without a session gives no session at all; each call asks the server again.
        session.ensureSession().toObservable().test().awaitTerminalEvent(5, java.util.concurrent.TimeUnit.SECONDS).assertNoValues().assertError(Throwable.class);
        session.ensureSession().toObservable().test().awaitTerminalEvent(5, java.util.concurrent.TimeUnit.SECONDS).assertError(Throwable.class);

        // The token preference keeps its empty default.
        assertEquals("", session.getSessionToken());
        assertEquals(2, signIns.size());
    }

    /**
     * Runs with the app's own Application class so Screens can build the app's activity and its
     * services, which talk to the server from setUp.
     */
    @Test
    @Config(application = com.sysator.app.Application.class)
    public void fromTheStartTheFirstAuthorisedRequestSignsInAndA401RenewsTheSession() throws Exception {
        List<String> tokens = Collections.synchronizedList(new ArrayList<>());
        // Only the token held in valid passes the X-Authentication check; any other, including an
        // empty one, gets 401 with no body (length -1).
        server.createContext("/country", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("X-Authentication");
            tokens.add(token);
            if (valid != null && valid.equals(token)) {
                reply(exchange, "{\"data\":{\"country\":{\"name\":\"Portugal\",\"alpha3\":\"PRT\"}}}");
            } else {
                exchange.sendResponseHeaders(401, -1);
                exchange.close();
            }
        });
        Screens screens = new Screens().withMapSurface();
        // past the licence check the start-up flow opens the first-run map choice, which looks up the country
        ((StartupFlowController) Screens.field(screens.activity, "startupFlowController")).showOnboarding();
        // Settles in 100 ms steps, at most 100 times, until the country endpoint has seen two
        // requests.
        for (int i = 0; i < 100 && tokens.size() < 2; i++) Screens.settleAfter(100);
        // After the onboarding the current fragment is the map choice screen, whose preference
        // group holds the stored token and endpoints.
        NFragment selector = screens.navigator.getCurrentFragment();
        PreferenceGroups.MapDisplaySettings ines = ((PreferenceGroups) Screens.field(selector, "preferenceGroups")).ines();

        // refused without a session, it signs in with the device payload and is sent again with the token
        assertEquals(Arrays.asList("", "S-1"), tokens);
        // The payload comes from the app's own sign-in rather than from the FontService proxy of
        // setUp, so its gpu_extension differs from the first test's.
        JSONObject payload = new JSONObject(signIns.get(0).substring(5));
        assertEquals("GL_cor3_host_stand_in", payload.getJSONObject("device").getJSONObject("hardware").getString("gpu_extension"));
        assertEquals("S-1", ines.token().get());
        // The endpoint list from the first reply is stored in preferences.
        assertTrue(ines.urlEndpoints().get().contains("country_by_ip_url"));

        // the server ends the session: the next request is refused, signs in anew and keeps the endpoints
        valid = null;
        // getCountry completes with the country even though its first attempt was refused; the
        // caller sees only the final answer.
        assertEquals("PRT", selector.sessionService.getCountry().toBlocking().value().value);
        assertEquals(Arrays.asList("", "S-1", "S-1", "S-2"), tokens);
        assertEquals("S-2", ines.token().get());
        assertTrue(ines.urlEndpoints().get().contains("country_by_ip_url"));
    }

    /**
     * Each key shares the "session" preferences file, defaults to "" and gets a change stream that
     * never emits.
     */
    private static StringPreference preference(Context context, String key) {
        return new StringPreference(io.reactivex.Observable.<String>never(), context.getSharedPreferences("session", Context.MODE_PRIVATE), key, "");
    }

    /**
     * Reads the body to its end in 4096-byte chunks; InputStream.read returns -1 at the end of the
     * stream.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Sends a 200 JSON reply with its exact length, then closes the exchange, which ends the
     * response.
     */
    private static void reply(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
