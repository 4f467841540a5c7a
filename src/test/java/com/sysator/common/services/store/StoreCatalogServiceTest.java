/*
 * Tests StoreCatalogService end to end against a local HttpServer bound to the port of the app's
 * configured API URL, so the real HTTP clients from ClientFactoryImpl reach it. setUp serves an
 * endpoint document at the base path whose purchase, restore and catalog URLs all point back at
 * the same server. The /purchases handler records each request line and body, and /catalog counts
 * each fetch and answers 500. Collaborators the tests do not exercise are dynamic proxies built by
 * inert. Each test drives purchaseOffer, getStatusChanges or getCurrentOffer and checks the
 * recorded traffic and the licence JSON handed to the licensing proxy.
 */
package com.sysator.common.services.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sysator.common.services.AvailabilityService;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.billing.StoreBillingClient;
import com.sysator.common.services.endpoints.ServiceUrlProvider;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.AuthorizedClientImpl;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.ClientFactoryImpl;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.store.StoreService.OfferState;
import com.sysator.common.services.store.model.OfferDetails;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.preferences.StringPreference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * Purchase and restore through StoreCatalogService, the billing stand-in (nothing paid), the
 * endpoint document and the purchase server started here on the app's endpoint setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoreCatalogServiceTest {

    /**
     * Started in setUp and stopped in stopServer after each test, so the fixed port is free again
     * for the next test's bind.
     */
    private HttpServer server;
    /**
     * Holds "METHOD path" strings for each hit on /purchases; it is synchronized because server
     * handler threads add to it while the test thread reads it.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds only the latest request body received on /purchases, decoded as UTF-8.
     */
    private final AtomicReference<String> purchaseBody = new AtomicReference<>();
    /**
     * Body that /purchases returns. It is volatile so a value a test sets before purchaseOffer is
     * seen by the server thread; by default it returns an empty data object.
     */
    private volatile String purchaseAnswer = "{\"data\":{}}";
    /**
     * Collects each JSONObject the service passes to the licensing proxy's addBinfo.
     */
    private final List<JSONObject> licences = Collections.synchronizedList(new ArrayList<>());
    /**
     * Counts the requests the /catalog handler has answered, each of them with a failure.
     */
    private final AtomicInteger catalogFetches = new AtomicInteger();
    private StoreCatalogService store;

    /**
     * Builds a JDK dynamic proxy for an interface. A call whose method name is a key in answers
     * runs that function with the call's arguments; any other call returns false, 0 or 0L for
     * boolean, int and long results and null otherwise. Matching is by name only, so overloads
     * share one answer, and Proxy passes null args for methods with no parameters.
     */
    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type, Map<String, Function<Object[], Object>> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) return answers.get(method.getName()).apply(args);
            Class<?> r = method.getReturnType();
            // Primitive defaults are needed because a proxy returning null for a primitive return
            // type throws NullPointerException when unboxed.
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            return null;
        });
    }

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The resource URL must carry an explicit port: URI.getPort returns -1 otherwise, and the
        // bind below fails.
        String baseUrl = context.getString(R.string.moca_ines_api_url);
        URI base = URI.create(baseUrl);
        String here = "http://127.0.0.1:" + base.getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        // HttpServer matches contexts by path prefix, so any path under the base path gets this
        // document; its three URLs send the service's later calls to the contexts below.
        server.createContext(base.getPath(), exchange -> answer(exchange,
                "{\"create_purchase_url\":\"" + here + "/purchases\",\"restore_purchases_url\":\"" + here + "/purchases/restore\",\"catalog_url\":\"" + here + "/catalog\"}"));
        server.createContext("/catalog", exchange -> {
            catalogFetches.incrementAndGet();
            // Length -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        // By prefix matching this context also receives /purchases/restore, so restore calls would
        // show up in requests too.
        server.createContext("/purchases", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            purchaseBody.set(read(exchange.getRequestBody()));
            answer(exchange, purchaseAnswer);
        });
        // The server is started before the service is constructed, so any fetch the service makes
        // early finds it running.
        server.start();

        Map<String, Function<Object[], Object>> env = new HashMap<>();
        // Resolves a cache path by appending the first argument to the app cache directory, e.g.
        // "x" becomes "<cacheDir>/x".
        env.put("getCachePath", args -> context.getCacheDir().getPath() + "/" + args[0]);
        Map<String, Function<Object[], Object>> online = new HashMap<>();
        online.put("isConnected", args -> true);
        ClientFactory http = new ClientFactoryImpl(inert(NetworkMonitor.class, online),
                new OkHttpClientProvider(inert(Environment2.class, env)));
        // The token preference lives in the "endpoints" file under "ines_token" with an empty
        // default; the never() stream delivers no change keys.
        ServiceUrlProvider urls = new ServiceUrlProvider(http, baseUrl, context.getString(R.string.moca_ines_uid_android),
                new StringPreference(io.reactivex.Observable.<String>never(), context.getSharedPreferences("endpoints", Context.MODE_PRIVATE), "ines_token", ""));

        // The one-element array lets createRequest refer to the session proxy before it exists;
        // the lambda reads it only when called, after the assignment below.
        SessionService[] session = new SessionService[1];
        Map<String, Function<Object[], Object>> sessionAnswers = new HashMap<>();
        sessionAnswers.put("getSessionToken", args -> "token");
        sessionAnswers.put("getUid", args -> "uid");
        // createRequest wraps the given factory's API client in a real AuthorizedClientImpl on
        // this session, so purchase calls travel over HTTP.
        sessionAnswers.put("createRequest", args -> new AuthorizedClientImpl(((ClientFactory) args[0]).getApiClient(), session[0]));
        session[0] = inert(SessionService.class, sessionAnswers);

        Map<String, Function<Object[], Object>> licensing = new HashMap<>();
        licensing.put("observeLicenseChanges", args -> Observable.never());
        // addBinfo's answer is the boolean from List.add, which matches the proxy's return
        // handling.
        licensing.put("addBinfo", args -> licences.add((JSONObject) args[0]));
        // Licensing details always fail and clearCache succeeds with null.
        licensing.put("loadLicensingDetails", args -> rx.Single.error(new IllegalStateException("not licensed")));
        licensing.put("clearCache", args -> rx.Single.just(null));
        Map<String, Function<Object[], Object>> connected = new HashMap<>();
        connected.put("availability", args -> io.reactivex.Flowable.just(true));
        // The tracking proxy has no answers, so each of its calls returns a default.
        store = new StoreCatalogService(context, inert(TrackingService.class, new HashMap<>()), http, session[0], urls,
                inert(LicensingApiRx.class, licensing), new StoreBillingClient(), inert(AvailabilityService.class, connected));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void purchaseThroughBillingStaysUnpaid() {
        StoreProduct product = product();
        OfferDetails.OfferDetailsBuilder option = new OfferDetails.OfferDetailsBuilder(OfferDetails.LicenseType.LIFE_TIME, "lifetime", "9.99", "EUR");
        OfferDetails details = withSku(option, "com.sysator.maps.europe");
        List<StoreProduct> purchased = new ArrayList<>();
        // The subscription is made before the purchase so any product published during it would be
        // collected.
        store.purchasedProducts().subscribe(purchased::add);

        // toBlocking().value() waits for the Single's single result or rethrows its error.
        OfferState state = store.purchaseOffer(product, details).toBlocking().value();

        // The billing flow does not complete, so no receipt goes to the server and nothing is bought.
        assertEquals(StoreService.StatusCodes.STATE_IDLE, state.code);
        assertTrue(requests.isEmpty());
        assertTrue(purchased.isEmpty());
    }

    @Test
    public void restoreWithNoStorePurchasesAsksNoServer() {
        // Restoring goes through getStatusChanges; an empty requests list shows neither /purchases
        // nor /purchases/restore was called.
        OfferState state = store.getStatusChanges().toBlocking().value();

        assertEquals(StoreService.StatusCodes.STATE_ACTIVE, state.code);
        assertNull(state.stateOffer);
        assertTrue(requests.isEmpty());
    }

    @Test
    public void serverSideOrderIsPostedAndAnEmptyAnswerGrantsNothing() throws Exception {
        StoreProduct product = product();
        // Unlike the first test, the option carries no inAppProductId, and here the order is
        // posted to the server.
        OfferDetails option = new OfferDetails.OfferDetailsBuilder(OfferDetails.LicenseType.TRIAL, "trial-7", "0", "EUR").build();

        OfferState state = store.purchaseOffer(product, option).toBlocking().value();

        assertEquals(StoreService.StatusCodes.STATE_IDLE, state.code);
        // The answer's state refers to the same product instance passed in.
        assertSame(product, state.stateOffer);
        assertEquals(Collections.singletonList("POST /purchases"), requests);
        JSONObject order = new JSONObject(purchaseBody.get()).getJSONObject("purchase_order");
        // The order carries no receipt; the field reads back as the text "null".
        assertEquals("null", order.getString("receipt"));
        assertEquals("trial-7", order.getString("sale_option"));
        assertEquals(2, order.getInt("merchant"));
        // An empty data object in the answer hands nothing to licensing.
        assertTrue(licences.isEmpty());
    }

    @Test
    public void licenceInTheServerAnswerGoesToTheLicensingService() throws Exception {
        // Changes only this test's answer; each test gets a new instance, so the field default
        // holds elsewhere.
        purchaseAnswer = "{\"data\":{\"licensing\":\"maps\",\"signature\":\"00\"}}";
        OfferDetails option = new OfferDetails.OfferDetailsBuilder(OfferDetails.LicenseType.LIFE_TIME, "lifetime", "0", "EUR").build();

        OfferState state = store.purchaseOffer(product(), option).toBlocking().value();

        // The server's answer is handed on whole; whether it licenses anything is the licence check's call.
        assertEquals(StoreService.StatusCodes.STATE_ACTIVE, state.code);
        assertEquals(1, licences.size());
        // The whole answer object was passed on, so its data object is still reachable from the
        // recorded licence.
        assertEquals("maps", licences.get(0).getJSONObject("data").getString("licensing"));
    }

    @Test
    public void failedCatalogFetchIsNotRepeatedWhileTheCurrentOfferIsWatched() throws Exception {
        // Watching the current offer triggers a catalog fetch, which the server fails.
        rx.Subscription watching = store.getCurrentOffer().subscribe(offer -> { });
        // Polls up to 100 times at 50 ms (about 5 seconds) for the first fetch, then waits one
        // more second so any immediate retry would be counted.
        for (int i = 0; i < 100 && catalogFetches.get() == 0; i++) Thread.sleep(50);
        Thread.sleep(1000);
        watching.unsubscribe();

        // One failed fetch while online; the next try waits for the next time the network is up.
        assertEquals(1, catalogFetches.get());
    }

    private static StoreProduct product() {
        return new StoreProduct.Builder(StoreProduct.ProductType.MAP, 42L, "Europe").build();
    }

    /**
     * inAppProductId is a builder field set directly before build.
     */
    private static OfferDetails withSku(OfferDetails.OfferDetailsBuilder builder, String sku) {
        builder.inAppProductId = sku;
        return builder.build();
    }

    /**
     * Reads to end of stream: InputStream.read returns -1 at the end, which ends the loop.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Sends status 200 with the exact body length as a JSON response; close ends the exchange and
     * releases it.
     */
    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
