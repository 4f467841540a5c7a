/*
 * Runs AuthorizedClientImpl against a local HTTP server that answers every request with 401. The
 * session is a proxy SessionService whose token lives in a shared AtomicReference. The handler
 * records each request's authentication and app uid headers. This lets the test see that the first
 * attempt used the old token, that the session was cleared and ensured again, and that one retry
 * went out with the new token before the client returned null.
 */
package com.sysator.common.services.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.session.SessionService;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Requests carry the session's credentials; a refused session is renewed and the request sent once more. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthorizedClientImplTest {

    private HttpServer server;
    /**
     * CopyOnWriteArrayList because the server's handler thread appends while the test thread
     * reads.
     */
    private final List<String> tokensSeen = new CopyOnWriteArrayList<>();
    private final List<String> uids = new CopyOnWriteArrayList<>();
    /**
     * Shared by the session proxy and the assertions: it starts as old, clearSession sets it to
     * null and ensureSession sets it to new.
     */
    private final AtomicReference<String> token = new AtomicReference<>("old");

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free loopback port, which the test reads back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/user", exchange -> {
            tokensSeen.add(exchange.getRequestHeaders().getFirst("X-Authentication"));
            uids.add(exchange.getRequestHeaders().getFirst("X-APP-UID"));
            // this server refuses every session
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aRefusedSessionIsRenewedAndTheRequestSentOnceMore() {
        AuthorizedClientImpl client = new AuthorizedClientImpl(new JsonApiClient(new Online(), new OkHttpClient()), session());

        JSONObject user = client.requestJson(RequestBuilder.create("http://127.0.0.1:" + server.getAddress().getPort() + "/user"));

        // The retry is refused too and no third attempt follows, as the two recorded tokens show.
        assertNull(user);
        // the session was cleared and signed in again, and the second attempt carries its token
        assertEquals("[old, new]", tokensSeen.toString());
        assertEquals("[app-uid, app-uid]", uids.toString());
    }

    /** The backend session: cleared on refusal, then signed in again with a new token. */
    private SessionService session() {
        return (SessionService) Proxy.newProxyInstance(SessionService.class.getClassLoader(), new Class<?>[]{SessionService.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSessionToken": return token.get();
                        case "getUid": return "app-uid";
                        case "clearSession": token.set(null); return null;
                        // ensureSession answers with an rx.Single from RxJava 1, while the rest of
                        // this test uses RxJava 2 types.
                        case "ensureSession": token.set("new"); return rx.Single.just((Void) null);
                        default: return null;
                    }
                });
    }

    /**
     * Reports a connected device whose network type is unknown.
     */
    private static final class Online implements NetworkMonitor {
        @Override public Flowable<Boolean> connectivityChanges() { return Flowable.just(true); }
        @Override public boolean isConnected() { return true; }
        @Override public NetworkType getType() { return null; }
        @Override public Flowable<NetworkType> typeChanges() { return Flowable.empty(); }
    }
}
