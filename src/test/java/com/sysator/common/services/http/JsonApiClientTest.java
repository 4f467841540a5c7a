/*
 * Exercises JsonApiClient against a local HttpServer with two handlers. /offer records the method,
 * the X-Test header and the body and answers with a fixed JSON object; /fail counts calls and
 * answers 500. The tests cover a POST round trip, a server error that gives null after one call
 * even with retries set, and an offline network for which downloadFileRx reports NETWORK_ERROR
 * without reaching the server.
 */
package com.sysator.common.services.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.sysator.common.services.NetworkMonitor;

import io.reactivex.Flowable;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonApiClientTest {

    private HttpServer server;
    /**
     * AtomicReferences because the handler runs on the server's thread; they all stay null until
     * /offer is hit.
     */
    private final AtomicReference<String> seenHeader = new AtomicReference<>();
    private final AtomicReference<String> seenMethod = new AtomicReference<>();
    private final AtomicReference<String> seenBody = new AtomicReference<>();
    /**
     * Counts hits on /fail; the no-retry test expects exactly 1.
     */
    private final java.util.concurrent.atomic.AtomicInteger failCalls = new java.util.concurrent.atomic.AtomicInteger();

    /** The device's connectivity as the test sets it. */
    private static final class TestNetwork implements NetworkMonitor {
        /**
         * Fixed for the instance; connectivityChanges emits this one value and completes.
         */
        boolean connected;

        TestNetwork(boolean connected) {
            this.connected = connected;
        }

        @Override public Flowable<Boolean> connectivityChanges() { return Flowable.just(connected); }
        @Override public boolean isConnected() { return connected; }
        @Override public NetworkType getType() { return null; }
        @Override public Flowable<NetworkType> typeChanges() { return Flowable.empty(); }
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/offer", exchange -> {
            seenMethod.set(exchange.getRequestMethod());
            seenHeader.set(exchange.getRequestHeaders().getFirst("X-Test"));
            // The request body is read in full before the response is sent, so the POST payload
            // can later be checked as JSON.
            seenBody.set(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            byte[] body = "{\"data\":{\"id\":42}}".getBytes(StandardCharsets.UTF_8);
            // The declared length is the body's 18 bytes, so the client knows where the response
            // ends.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/fail", exchange -> {
            failCalls.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        // Loopback URL on the port the server picked when it started.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toByteArray();
    }

    @Test
    public void postsJsonBodyAndParsesTheAnswer() throws Exception {
        JsonApiClient client = new JsonApiClient(new TestNetwork(true), new OkHttpClient());
        RequestBuilder request = RequestBuilder.create(url("/offer"));
        request.method = HttpClient.HttpMethod.POST;
        request.jsonBody(new JSONObject().put("sale_option", 7));
        // queryParams go out as request headers.
        request.queryParams = new java.util.HashMap<>();
        request.queryParams.put("X-Test", "yes");

        // Blocking here also ensures the handler has stored the method, header and body before the
        // assertions read them.
        JSONObject answer = client.requestJsonRx(request).blockingGet();

        assertEquals(42, answer.getJSONObject("data").getInt("id"));
        assertEquals("POST", seenMethod.get());
        assertEquals("yes", seenHeader.get());
        assertEquals(7, new JSONObject(seenBody.get()).getInt("sale_option"));
    }

    @Test
    public void serverErrorGivesNullWithoutRetry() {
        JsonApiClient client = new JsonApiClient(new TestNetwork(true), new OkHttpClient());
        RequestBuilder request = RequestBuilder.create(url("/fail"));
        // Three retries are allowed, yet failCalls stays at 1, so a 500 is not retried.
        request.retries = 3;

        assertNull(client.requestJson(request));
        assertEquals(1, failCalls.get());
    }

    @Test
    public void offlineDeviceDownloadsNothing() {
        JsonApiClient client = new JsonApiClient(new TestNetwork(false), new OkHttpClient());
        RequestBuilder request = RequestBuilder.create(url("/offer"));

        assertEquals(HttpClient.DownloadResult.NETWORK_ERROR, client.downloadFileRx(request).blockingGet());
        // seenMethod still being null shows that no request reached /offer.
        assertNull(seenMethod.get());
    }
}
